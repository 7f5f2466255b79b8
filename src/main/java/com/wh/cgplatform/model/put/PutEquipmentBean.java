/*
 * Carries an equipment id with two counts, claimNum and addnum, each starting at 0. The two counts
 * are stored independently, so setting one never changes the other.
 */
package com.wh.cgplatform.model.put;

public class PutEquipmentBean {

    private int claimNum;
    private String equipmentId;
    private int addnum=0;

    public int getAddnum() {
        return addnum;
    }

    public void setAddnum(int addnum) {
        this.addnum = addnum;
    }

    public int getClaimNum() {
        return claimNum;
    }

    public void setClaimNum(int claimNum) {
        this.claimNum = claimNum;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }
}
