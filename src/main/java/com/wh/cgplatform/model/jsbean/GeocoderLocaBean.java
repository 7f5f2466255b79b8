/*
 * Nested read-only holders: the outer result wraps a formatted address and an address component.
 * With no setters or constructors, each getter returns null unless something outside assigns the
 * private fields.
 */
package com.wh.cgplatform.model.jsbean;

public class GeocoderLocaBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String formatted_address;
        private AddressComponentBean addressComponent;

        public String getFormatted_address() {
            return formatted_address;
        }

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }
    }

    public static class AddressComponentBean {

        private String address;

        public String getAddress() {
            return address;
        }
    }
}
