/*
 * Immutable alarm push request fixed in the constructor. alarmType can be any int and both strings
 * can be null, because nothing is checked before they are stored.
 */
package com.lanvitia.airimos.parameter;

/**
 * 推送告警参数：告警源编号、告警类型、告警描述
 */
public class PushAlarmParam {

    private String cameraCode;
    private int alarmType;
    private String alarmDesc;

    public PushAlarmParam(String cameraCode, int alarmType, String alarmDesc) {
        this.cameraCode = cameraCode;
        this.alarmType = alarmType;
        this.alarmDesc = alarmDesc;
    }

    public String getCameraCode() {
        return cameraCode;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }
}
