/*
 * Holds a list of records that each pair an id, a task id and an expected restore time with a
 * nested vehicle. The vehicle carries a type, a code and an attachment list. Only getters exist,
 * so values come from reflective parsing.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class GetMyCarBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String id;
        private String expectedRestoreTime;
        private String taskId;
        /**
         * This nested object is null when the record has none, so callers of getVehicle() must
         * check before reading the type or code.
         */
        private VehicleBean vehicle;

        public String getId() {
            return id;
        }

        public String getExpectedRestoreTime() {
            return expectedRestoreTime;
        }

        public String getTaskId() {
            return taskId;
        }

        public VehicleBean getVehicle() {
            return vehicle;
        }
    }

    public static class VehicleBean {

        private List<String> attachments;
        private String type;
        private String code;

        public List<String> getAttachments() {
            return attachments;
        }

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }
    }
}
