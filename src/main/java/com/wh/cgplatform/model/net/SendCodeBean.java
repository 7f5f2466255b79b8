/*
 * Holds a bare code and message reply, without the data payload that HttpResult carries.
 */
package com.wh.cgplatform.model.net;

public class SendCodeBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
