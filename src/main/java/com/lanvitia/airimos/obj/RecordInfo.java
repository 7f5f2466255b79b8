/*
 * Mutable description of one recording, of the type listed in OnQueryReplayListener results and
 * accepted by StartReplayParam.setRecodeInfo. Times stay strings and are never parsed or compared
 * here.
 */
package com.lanvitia.airimos.obj;

/**
 * 录像信息，时间格式 yyyy-MM-dd HH:mm:ss
 */
public class RecordInfo {

    private String beginTime;
    private String endTime;
    private String fileName;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
