/*
 * Marker record with id, address and poi strings plus a nested point. point has a getter but no
 * setter, so it stays null unless assigned from outside.
 */
package com.wh.cgplatform.model.jsbean;

public class MarkerDataBean {

    private String id;
    private String address;
    private String poi;
    private PointBean point;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public PointBean getPoint() {
        return point;
    }

    /**
     * Coordinates are strings here, unlike the doubles in OverLatLngDoubleBean, so readers must
     * parse them.
     */
    public static class PointBean {

        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
