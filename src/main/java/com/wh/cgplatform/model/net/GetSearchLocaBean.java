/*
 * Holds a list of place results, each with a name, an address and a single lonlat string.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class GetSearchLocaBean {

    private List<PoisBean> pois;

    public List<PoisBean> getPois() {
        return pois;
    }

    public static class PoisBean {

        /**
         * Both coordinates come in this one string; nothing here splits or validates it.
         */
        private String lonlat;
        private String address;
        private String name;

        public String getLonlat() {
            return lonlat;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }
    }
}
