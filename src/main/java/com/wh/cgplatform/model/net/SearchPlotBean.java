/*
 * Holds one plot search hit with an id, a name, an address and outline points.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class SearchPlotBean {

    private String id;
    private String name;
    private String address;
    /**
     * Null when the input omits it; the points are in outline order.
     */
    private List<PlotPositionsBean> plotPositions;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public List<PlotPositionsBean> getPlotPositions() {
        return plotPositions;
    }

    /**
     * Latitude and longitude are strings, so code that draws them must parse first.
     */
    public static class PlotPositionsBean {

        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
