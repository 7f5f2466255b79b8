/*
 * Holds one monitor's details. MapModeActivity fills its card from them and passes the whole
 * object, plus otherSystemId, to the live and playback screens.
 */
package com.wh.cgplatform.model.net;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so the whole bean can go into an Intent extra, as MapModeActivity does.
 */
public class MonitorDetailBean implements Serializable {

    private String accessDate;
    private String address;
    private String ip;
    private String otherSystemId;
    private String name;
    private boolean onlineFlag;
    /**
     * MapModeActivity checks this for null and empty before loading the first image.
     */
    private List<String> images;

    public String getAccessDate() {
        return accessDate;
    }

    public String getAddress() {
        return address;
    }

    public String getIp() {
        return ip;
    }

    public String getOtherSystemId() {
        return otherSystemId;
    }

    public String getName() {
        return name;
    }

    public boolean isOnlineFlag() {
        return onlineFlag;
    }

    public List<String> getImages() {
        return images;
    }
}
