/*
 * Holds a login reply: a code, a message and a data object with the access_token string.
 */
package com.wh.cgplatform.model.net;

public class WHLoginBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The underscore spelling matches the input key by field name.
         */
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
