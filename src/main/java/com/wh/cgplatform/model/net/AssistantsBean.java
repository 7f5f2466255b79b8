/*
 * Record whose realName string is exposed through a read-only getter.
 */
package com.wh.cgplatform.model.net;

public class AssistantsBean {

    private String id;
    private String realName;

    public String getRealName() {
        return realName;
    }
}
