/*
 * Collects a comment plus lists of image and video paths for a request. Only setters exist, so
 * unset lists stay null.
 */
package com.wh.cgplatform.model.put;

import java.util.List;

public class TaskCompleteBean {

    private String comment;
    private List<String> images;
    private List<String> videos;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }
}
