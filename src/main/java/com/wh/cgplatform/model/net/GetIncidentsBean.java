/*
 * Wraps a list of RecordsBean entries returned by getRecords, which is null until assigned. The
 * class has no setters, so callers only read it.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class GetIncidentsBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Each entry carries id, code, type, name, createTime, remark and an images list. createTime
     * stays a string, with no parsing done here.
     */
    public static class RecordsBean {

        private String id;
        private String code;
        private String type;
        private String name;
        private String createTime;
        private String remark;
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
