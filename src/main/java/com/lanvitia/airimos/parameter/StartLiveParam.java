/*
 * Mutable live stream request passed to ServiceManager.startLive; setters assign fields with no
 * checks.
 */
package com.lanvitia.airimos.parameter;

/**
 * 开启实况参数
 */
public class StartLiveParam {

    private String cameraCode;
    /**
     * Defaults to false until setUseSecondStream(true) is called.
     */
    private boolean useSecondStream;
    /**
     * bitrate, framerate and resolution are plain ints that default to 0. This class defines no
     * units or ranges for them, so callers must supply values the receiving side accepts.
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

    public boolean getUseSecondStream() {
        return useSecondStream;
    }

    public void setUseSecondStream(boolean useSecondStream) {
        this.useSecondStream = useSecondStream;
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
