/*
 * Holds a list of records that each pair an id, a task id, an expected restore time and a claim
 * count with a nested equipment. The equipment carries a type, a name and attachments. The shape
 * mirrors GetMyCarBean, with equipment in place of vehicle and an added count.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class getMyEquipmentBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String id;
        private String expectedRestoreTime;
        private String taskId;
        /**
         * This is an int, so a missing count reads as 0.
         */
        private int claimNum;
        private EquipmentBean equipment;

        public String getId() {
            return id;
        }

        public String getExpectedRestoreTime() {
            return expectedRestoreTime;
        }

        public String getTaskId() {
            return taskId;
        }

        public int getClaimNum() {
            return claimNum;
        }

        public EquipmentBean getEquipment() {
            return equipment;
        }
    }

    /**
     * This is a different class from TaskDetailBean.EquipmentBean, which keeps only the name.
     */
    public static class EquipmentBean {

        private List<String> attachments;
        private String type;
        private String name;

        public List<String> getAttachments() {
            return attachments;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
