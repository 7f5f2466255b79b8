/*
 * Holds six independent int counters for incidents, tasks and users, each with a plain getter and
 * setter. Each counter reads 0 until set. No relation between them is enforced: todayIncidentCount
 * may exceed incidentCount, and onlineUserCount may exceed userCount, without any error.
 */
package com.wh.cgplatform.model.net;

public class StatHomeBean {

    private int incidentCount;
    /**
     * myTaskCount and taskCount are stored separately, and neither is derived from the other.
     */
    private int myTaskCount;
    private int onlineUserCount;
    private int taskCount;
    private int todayIncidentCount;
    private int userCount;

    public int getIncidentCount() {
        return incidentCount;
    }

    public void setIncidentCount(int incidentCount) {
        this.incidentCount = incidentCount;
    }

    public int getMyTaskCount() {
        return myTaskCount;
    }

    public void setMyTaskCount(int myTaskCount) {
        this.myTaskCount = myTaskCount;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public void setOnlineUserCount(int onlineUserCount) {
        this.onlineUserCount = onlineUserCount;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getTodayIncidentCount() {
        return todayIncidentCount;
    }

    public void setTodayIncidentCount(int todayIncidentCount) {
        this.todayIncidentCount = todayIncidentCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
