/*
 * Wraps a single useRecordId string, null until set, with a plain getter and setter.
 */
package com.wh.cgplatform.model.put;

public class CarRestoreBean {

    private String useRecordId;

    public String getUseRecordId() {
        return useRecordId;
    }

    public void setUseRecordId(String useRecordId) {
        this.useRecordId = useRecordId;
    }
}
