/*
 * Holds a list of monitor records, each with an id, a time, an IP, a name, an address, an online
 * flag and image paths. Only getters exist, so values come from reflective parsing and missing
 * ones stay null.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class GetMonitorListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String id;
        private String createTime;
        private String ip;
        private String name;
        private String address;
        /**
         * This is a primitive, so absent input leaves it false.
         */
        private boolean onlineFlag;
        /**
         * Null when the input omits it, so check before indexing.
         */
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIp() {
            return ip;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public boolean isOnlineFlag() {
            return onlineFlag;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
