/*
 * Mutable control request passed to ServiceManager.ptzCommand. cmd, speed1 and speed2 are plain
 * ints with no range checks and default to 0, and cameraCode stays null until set.
 */
package com.lanvitia.airimos.parameter;

/**
 * 云台控制参数
 */
public class PtzCommandParam {

    private String cameraCode;
    private int cmd;
    private int speed1;
    private int speed2;

    public String getCameraCode() {
        return cameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.cameraCode = cameraCode;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getSpeed1() {
        return speed1;
    }

    public void setSpeed1(int speed1) {
        this.speed1 = speed1;
    }

    public int getSpeed2() {
        return speed2;
    }

    public void setSpeed2(int speed2) {
        this.speed2 = speed2;
    }
}
