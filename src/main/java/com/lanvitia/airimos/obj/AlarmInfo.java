/*
 * Mutable record for one alarm, of the type listed by OnGetAlarmListener.onGetAlarmResult. Every
 * getter and setter copies the field directly with no checks, so strings stay null and ints stay 0
 * until set.
 */
package com.lanvitia.airimos.obj;

/**
 * 告警信息
 */
public class AlarmInfo {

    /**
     * Kept apart from alarmType; nothing here ties the two ints together or limits their ranges.
     */
    private int type;
    private String alarmEventCode;
    private String alarmSrcCode;
    private String alarmSrcName;
    private String activeName;
    private int alarmType;
    /**
     * Any int is accepted, because no level range is enforced.
     */
    private int alarmLevel;
    /**
     * Held as a plain String; this class does no date parsing or format check.
     */
    private String alarmTime;
    private String alarmDesc;
    /**
     * Camera code string stored as given; nothing here checks it against alarmSrcCode.
     */
    private String playCameraCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAlarmEventCode() {
        return alarmEventCode;
    }

    public void setAlarmEventCode(String alarmEventCode) {
        this.alarmEventCode = alarmEventCode;
    }

    public String getAlarmSrcCode() {
        return alarmSrcCode;
    }

    public void setAlarmSrcCode(String alarmSrcCode) {
        this.alarmSrcCode = alarmSrcCode;
    }

    public String getAlarmSrcName() {
        return alarmSrcName;
    }

    public void setAlarmSrcName(String alarmSrcName) {
        this.alarmSrcName = alarmSrcName;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public void setAlarmDesc(String alarmDesc) {
        this.alarmDesc = alarmDesc;
    }

    public String getPlayCameraCode() {
        return playCameraCode;
    }

    public void setPlayCameraCode(String playCameraCode) {
        this.playCameraCode = playCameraCode;
    }
}
