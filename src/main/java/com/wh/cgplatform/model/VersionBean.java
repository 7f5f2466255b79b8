/*
 * Mutable holder of a file URL, content text and version string, each with a plain getter and
 * setter. The version stays a string and is never compared or parsed here.
 */
package com.wh.cgplatform.model;

public class VersionBean {

    private String fileUrl;
    private String content;
    private String version;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
