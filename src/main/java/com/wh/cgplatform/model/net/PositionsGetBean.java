/*
 * Holds one track point's latitude and longitude as strings, read through getters only.
 */
package com.wh.cgplatform.model.net;

public class PositionsGetBean {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
