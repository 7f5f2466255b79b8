package com.wh.cgplatform.model.net;

/**
 * The server's reply: code 0 is success (50000: the login has expired), message a text to show,
 * data the payload and timestamp the server time in ms.
 */
public class HttpResult<T> {

    private int code;
    private String message;
    private T data;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
