/*
 * Mutable replay request passed to ServiceManager.startReplay; fields are assigned without checks.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.RecordInfo;

/**
 * 开启回放参数
 */
public class StartReplayParam {

    private String cameraCode;
    /**
     * Holds the same RecordInfo reference the caller passes, not a copy, so later changes to that
     * RecordInfo show through here.
     */
    private RecordInfo recodeInfo;
    /**
     * bitrate, framerate and resolution default to 0, and this class gives them no range checks or
     * units.
     */
    private int bitrate;
    private int framerate;
    private int resolution;

    public String getCameraCode() {
        return cameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.cameraCode = cameraCode;
    }

    public RecordInfo getRecodeInfo() {
        return recodeInfo;
    }

    public void setRecodeInfo(RecordInfo recodeInfo) {
        this.recodeInfo = recodeInfo;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getFramerate() {
        return framerate;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }
}
