/*
 * Holds three independent strings, channelId, enStatus and szChnName, with plain getters and
 * setters and no checks. Each reads null until its setter runs.
 */
package com.wh.cgplatform.model.net;

public class MonitorChannelBean {
    private String channelId;
    private String enStatus;
    private String szChnName;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getEnStatus() {
        return enStatus;
    }

    public void setEnStatus(String enStatus) {
        this.enStatus = enStatus;
    }

    public String getSzChnName() {
        return szChnName;
    }

    public void setSzChnName(String szChnName) {
        this.szChnName = szChnName;
    }
}
