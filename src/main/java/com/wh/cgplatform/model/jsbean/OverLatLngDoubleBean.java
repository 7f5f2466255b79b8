/*
 * Coordinate record that holds latitude and longitude as doubles plus an int type. Both
 * coordinates default to 0.0 until set, and id can only be read, never set, through this class.
 */
package com.wh.cgplatform.model.jsbean;

public class OverLatLngDoubleBean {

    private String id;
    private double latitude;
    private double longitude;
    private int type;

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
