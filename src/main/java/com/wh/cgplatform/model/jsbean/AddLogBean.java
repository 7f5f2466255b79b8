/*
 * Holds a click flag, an id and a list of PositionsBean points. The setters keep the given
 * references and the getters hand them back, so the caller and this bean share one list.
 */
package com.wh.cgplatform.model.jsbean;

import com.wh.cgplatform.model.net.PositionsBean;

import java.util.List;

public class AddLogBean {

    private boolean clickFlag;
    private String id;
    private List<PositionsBean> points;

    public List<PositionsBean> getPoints() {
        return points;
    }

    public void setPoints(List<PositionsBean> points) {
        this.points = points;
    }

    public boolean isClickFlag() {
        return clickFlag;
    }

    public void setClickFlag(boolean clickFlag) {
        this.clickFlag = clickFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
