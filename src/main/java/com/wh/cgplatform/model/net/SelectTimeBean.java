/*
 * Pairs a time string with a selection flag that starts false, so a new bean reads as unselected
 * until setIsselect(true) is called.
 */
package com.wh.cgplatform.model.net;

public class SelectTimeBean {

    private String times;
    private boolean isselect=false;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
