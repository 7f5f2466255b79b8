/*
 * Holds one user search hit: an id, a real name and an online flag that defaults to false when
 * absent.
 */
package com.wh.cgplatform.model.net;

public class SearchUserBean {

    private String id;
    private String realName;
    private boolean onlineFlag;

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public boolean isOnlineFlag() {
        return onlineFlag;
    }
}
