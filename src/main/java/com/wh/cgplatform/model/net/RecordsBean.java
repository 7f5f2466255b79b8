/*
 * Holds one task record: code, name, type, status, times, a timeout flag, the manager's id,
 * assistants and positions. TaskListBean keeps a list of these. Positions reuse
 * TaskDetailBean.PositionsBeanX, so list and detail share one point shape.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class RecordsBean {

    private String id;
    private String code;
    private String createTime;
    private String startTime;
    private String endTime;
    private String name;
    private String remarks;
    private String status;
    private String type;
    /**
     * This is a primitive, so a record without it reads as not timed out.
     */
    private boolean timeout;
    private ManagerBean manager;
    private List<AssistantsBean> assistants;
    /**
     * Null when the input omits it; each entry carries an address, a detail address and string
     * coordinates.
     */
    private List<TaskDetailBean.PositionsBeanX> positions;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public ManagerBean getManager() {
        return manager;
    }

    public List<AssistantsBean> getAssistants() {
        return assistants;
    }

    public List<TaskDetailBean.PositionsBeanX> getPositions() {
        return positions;
    }

    /**
     * A separate class from TaskDetailBean.ManagerBean with the same single id field, so the two
     * types cannot be swapped in code.
     */
    public static class ManagerBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
