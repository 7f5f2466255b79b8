/*
 * Mutable description of one resource, of the type listed by OnQueryResourceListener. Setters
 * assign fields with no checks, so codes and names stay null and flags stay false until set.
 */
package com.lanvitia.airimos.obj;

/**
 * 资源（摄像机）信息
 */
public class ResourceInfo {

    /**
     * Identifier string stored as given, with no uniqueness or format check made here.
     */
    private String resCode;
    private String resName;
    private int resType;
    private int resSubType;
    private boolean isShared;
    private boolean isOnline;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public int getResSubType() {
        return resSubType;
    }

    public void setResSubType(int resSubType) {
        this.resSubType = resSubType;
    }

    public void setIsShared(boolean isShared) {
        this.isShared = isShared;
    }

    /**
     * Returns false when setIsOnline was never called, because that is the boolean default.
     */
    public boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }
}
