/*
 * Holds one message's id, content, type and send time, exposed through getters only, so values
 * come from reflective parsing.
 */
package com.wh.cgplatform.model.net;

public class GetReadMsg {

    private String id;
    private String content;
    private String messageType;
    private String sendTime;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getSendTime() {
        return sendTime;
    }
}
