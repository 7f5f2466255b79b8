/*
 * Collects lat and lon strings and an int ver for a request. Only setters exist, and the fields
 * are read reflectively when serialized.
 */
package com.wh.cgplatform.model.put;

public class PostStrBean {

    private String lat;
    private String lon;
    private int ver;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
