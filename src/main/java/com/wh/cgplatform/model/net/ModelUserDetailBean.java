/*
 * Holds one user's name, avatar path, mobile, creation time and address. MapModeActivity.getUser
 * shows these on the user card and keeps the mobile for the phone button.
 */
package com.wh.cgplatform.model.net;

public class ModelUserDetailBean {

    private String realName;
    private String avatar;
    private String mobile;
    private String createTime;
    private String address;

    public String getRealName() {
        return realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAddress() {
        return address;
    }
}
