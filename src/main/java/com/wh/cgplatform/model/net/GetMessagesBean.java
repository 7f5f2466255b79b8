/*
 * Holds a list of message records read from a reply. Only getters exist, so fields are filled by
 * reflection, such as JSON parsing, and otherwise stay null.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class GetMessagesBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String id;
        private String messageType;
        private String resourceId;
        /**
         * This is a primitive, so a record without this field reads as false rather than null.
         */
        private boolean readFlag;
        private String content;
        private String sendTime;

        public String getId() {
            return id;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getResourceId() {
            return resourceId;
        }

        public boolean isReadFlag() {
            return readFlag;
        }

        public String getContent() {
            return content;
        }

        public String getSendTime() {
            return sendTime;
        }
    }
}
