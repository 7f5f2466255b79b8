/*
 * Collects a new incident for upload: name, type, remark, address and detail address, coordinates,
 * and lists of image and video paths. Only address has a getter, so callers can read back an
 * address they set earlier.
 */
package com.wh.cgplatform.model.put;

import java.util.List;

public class PutIncidentBean {

    private String address;
    private String name;
    private String remark;
    private String type;
    /**
     * Coordinates are doubles here, while the reply beans keep them as strings, so callers must
     * parse before setting. When unset they are 0.0, not null.
     */
    private double latitude;
    private double longitude;
    private List<String> images;
    private List<String> videos;
    private String detailAddress;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
