/*
 * Holds one plot's name, address, remark, reason and creation time. MapModeActivity.getPlotDetail
 * copies these into the plot card and puts the reason into its state field.
 */
package com.wh.cgplatform.model.net;

public class ModelPlotDetailBean {

    private String name;
    private String address;
    private String remark;
    private String reason;
    private String createTime;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getReason() {
        return reason;
    }

    public String getCreateTime() {
        return createTime;
    }
}
