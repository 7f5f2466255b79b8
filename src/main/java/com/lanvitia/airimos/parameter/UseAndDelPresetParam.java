/*
 * Immutable camera code and int preset number, shared by the preset use and delete requests. The
 * number is not range checked.
 */
package com.lanvitia.airimos.parameter;

/**
 * 调用/删除预置位参数
 */
public class UseAndDelPresetParam {

    private String cameraCode;
    private int presetValue;

    public UseAndDelPresetParam(String cameraCode, int presetValue) {
        this.cameraCode = cameraCode;
        this.presetValue = presetValue;
    }

    public String getCameraCode() {
        return cameraCode;
    }

    public int getPresetValue() {
        return presetValue;
    }
}
