/*
 * Record with read-only id, name, type, inboundNum and attachments. Only number has a setter, so
 * it is the one value callers can change after the object is filled.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class EquipSelectBean {

    private List<String> attachments;
    private String id;
    private int inboundNum;
    private String name;
    private int number;
    private String type;

    public List<String> getAttachments() {
        return attachments;
    }

    public String getId() {
        return id;
    }

    public int getInboundNum() {
        return inboundNum;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }
}
