/*
 * Immutable request to store a preset. presetValue is a String here, while UseAndDelPresetParam
 * holds it as an int, so converting between the two is up to the caller.
 */
package com.lanvitia.airimos.parameter;

/**
 * 设置预置位参数
 */
public class SetPresetParam {

    private String cameraCode;
    private String presetValue;
    private String presetDesc;

    public SetPresetParam(String cameraCode, String presetValue, String presetDesc) {
        this.cameraCode = cameraCode;
        this.presetValue = presetValue;
        this.presetDesc = presetDesc;
    }

    public String getCameraCode() {
        return cameraCode;
    }

    public String getPresetValue() {
        return presetValue;
    }

    public String getPresetDesc() {
        return presetDesc;
    }
}
