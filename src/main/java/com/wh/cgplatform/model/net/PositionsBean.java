/*
 * Holds a latitude and longitude pair as settable strings. MapModeActivity converts plot point
 * lists into this type through Gson before drawing an outline.
 */
package com.wh.cgplatform.model.net;

import java.io.Serializable;

public class PositionsBean implements Serializable {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
