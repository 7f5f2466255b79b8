/*
 * Carries configuration values as one flat object: two strings, a latitude and longitude pair, two
 * query limits and three nested groups of integer settings. Each field is read and written only
 * through its plain getter and setter, with no checks. A value that is never set stays at the Java
 * default: null for the strings and nested beans, 0 for the ints and 0.0 for the coordinates.
 * Callers should test getEquipment, getTask and getVehicle for null before reading their fields.
 */
package com.wh.cgplatform.model.net;

public class GetConfigBean {

    private String appUrl;
    private String appVersion;
    private EquipmentBean equipment;
    /**
     * Latitude and longitude are separate doubles and nothing ties them together, so one may be
     * set while the other still reads 0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * Neither limit has a range check; zero or a negative value is stored as given.
     */
    private int monitorQueryLimit;
    private TaskBean task;
    private int trackQueryLimit;
    private VehicleBean vehicle;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public EquipmentBean getEquipment() {
        return equipment;
    }

    public void setEquipment(EquipmentBean equipment) {
        this.equipment = equipment;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getMonitorQueryLimit() {
        return monitorQueryLimit;
    }

    public void setMonitorQueryLimit(int monitorQueryLimit) {
        this.monitorQueryLimit = monitorQueryLimit;
    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public int getTrackQueryLimit() {
        return trackQueryLimit;
    }

    public void setTrackQueryLimit(int trackQueryLimit) {
        this.trackQueryLimit = trackQueryLimit;
    }

    public VehicleBean getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleBean vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Holds three integer timing settings, and no unit is recorded in the code. VehicleBean has
     * the same three fields and names but is a distinct type, so values are never shared or copied
     * between the two.
     */
    public static class EquipmentBean {

        private int timeAfterExpired;
        private int timeAfterTime;
        private int timeBeforeExpire;

        public int getTimeAfterExpired() {
            return timeAfterExpired;
        }

        public void setTimeAfterExpired(int timeAfterExpired) {
            this.timeAfterExpired = timeAfterExpired;
        }

        public int getTimeAfterTime() {
            return timeAfterTime;
        }

        public void setTimeAfterTime(int timeAfterTime) {
            this.timeAfterTime = timeAfterTime;
        }

        public int getTimeBeforeExpire() {
            return timeBeforeExpire;
        }

        public void setTimeBeforeExpire(int timeBeforeExpire) {
            this.timeBeforeExpire = timeBeforeExpire;
        }
    }

    /**
     * Holds five independent integer settings; no ordering between notifyBeforeStart,
     * notifyBeforeEnd and the other values is checked here.
     */
    public static class TaskBean {

        private int interval;
        private int notifyAfterCreated;
        private int notifyBeforeEnd;
        private int notifyBeforeStart;
        private int time;

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getNotifyAfterCreated() {
            return notifyAfterCreated;
        }

        public void setNotifyAfterCreated(int notifyAfterCreated) {
            this.notifyAfterCreated = notifyAfterCreated;
        }

        public int getNotifyBeforeEnd() {
            return notifyBeforeEnd;
        }

        public void setNotifyBeforeEnd(int notifyBeforeEnd) {
            this.notifyBeforeEnd = notifyBeforeEnd;
        }

        public int getNotifyBeforeStart() {
            return notifyBeforeStart;
        }

        public void setNotifyBeforeStart(int notifyBeforeStart) {
            this.notifyBeforeStart = notifyBeforeStart;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Mirrors EquipmentBean field for field, so a change to one type's fields must be repeated on
     * the other if both are to keep the same shape.
     */
    public static class VehicleBean {

        private int timeAfterExpired;
        private int timeAfterTime;
        private int timeBeforeExpire;

        public int getTimeAfterExpired() {
            return timeAfterExpired;
        }

        public void setTimeAfterExpired(int timeAfterExpired) {
            this.timeAfterExpired = timeAfterExpired;
        }

        public int getTimeAfterTime() {
            return timeAfterTime;
        }

        public void setTimeAfterTime(int timeAfterTime) {
            this.timeAfterTime = timeAfterTime;
        }

        public int getTimeBeforeExpire() {
            return timeBeforeExpire;
        }

        public void setTimeBeforeExpire(int timeBeforeExpire) {
            this.timeBeforeExpire = timeBeforeExpire;
        }
    }
}
