package com.wh.cgplatform.model.net;

import java.io.Serializable;
import java.util.List;

/**
 * Read-only record: every field has a getter and none has a setter or constructor, so values come
 * only from outside assignment. It implements Serializable, so it can travel through Java
 * serialization. In that case the images and videos lists must be serializable list objects, or
 * writing fails with NotSerializableException.
 */
public class GetIncidentInFoBean implements Serializable {

    private String id;
    private String address;
    private String detailAddress;
    private String createTime;
    private List<String> images;
    private List<String> videos;
    /**
     * Coordinates are doubles that default to 0.0 when absent.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String remark;
    private String status;
    private String type;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getVideos() {
        return videos;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
