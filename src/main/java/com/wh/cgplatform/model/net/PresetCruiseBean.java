/*
 * Holds one cruise's id and name as strings, exposed through getters only.
 */
package com.wh.cgplatform.model.net;

public class PresetCruiseBean {

    private String cruiseId;
    private String cruiseName;

    public String getCruiseId() {
        return cruiseId;
    }

    public String getCruiseName() {
        return cruiseName;
    }
}
