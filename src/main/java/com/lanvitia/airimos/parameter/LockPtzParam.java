/*
 * Immutable holder of a single camera code string, stored unchecked, which can be null.
 */
package com.lanvitia.airimos.parameter;

/**
 * 锁定/解锁云台参数
 */
public class LockPtzParam {

    private String cameraCode;

    public LockPtzParam(String cameraCode) {
        this.cameraCode = cameraCode;
    }

    public String getCameraCode() {
        return cameraCode;
    }
}
