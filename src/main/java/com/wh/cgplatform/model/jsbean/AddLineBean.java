/*
 * The outer class only nests PointBean, whose latitude and longitude doubles are written through
 * setters.
 */
package com.wh.cgplatform.model.jsbean;

public class AddLineBean {

    public static class PointBean {

        private double lat;
        private double lng;

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
