/*
 * Holds a user's id, position, real name, avatar path and activation value, read through getters
 * only.
 */
package com.wh.cgplatform.model.net;

public class GetUserInfo {

    private String id;
    private String position;
    private String realName;
    private String avatar;
    /**
     * This is a string, not a boolean, so callers compare its text.
     */
    private String activation;

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getRealName() {
        return realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getActivation() {
        return activation;
    }
}
