/*
 * Holds one preset's id and name, both strings with getters only.
 */
package com.wh.cgplatform.model.net;

public class MonitorPresetBean {

    private String presetId;
    private String presetName;

    public String getPresetId() {
        return presetId;
    }

    public String getPresetName() {
        return presetName;
    }
}
