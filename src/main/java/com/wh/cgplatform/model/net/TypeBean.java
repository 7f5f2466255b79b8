/*
 * Pairs a type string with an isselect flag, both settable, so a caller can mark one entry as
 * chosen and clear it again.
 */
package com.wh.cgplatform.model.net;

public class TypeBean {

    private String type;
    private boolean isselect;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
