/*
 * Collects a new task for upload: name, type, remarks, start and end times as strings, the manager
 * id, and lists of image and video paths. Only setters exist; the object is read reflectively when
 * serialized, and unset fields stay null.
 */
package com.wh.cgplatform.model.put;

import java.util.List;

public class PutToTaskBean {

    /**
     * Times are plain strings; no format, and no order between start and end, is checked here.
     */
    private String endTime;
    private String startTime;
    private String managerId;
    private String type;
    private String name;
    private String remarks;
    private List<String> images;
    private List<String> videos;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }
}
