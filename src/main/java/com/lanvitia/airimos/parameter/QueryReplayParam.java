/*
 * Immutable replay query request passed to ServiceManager.queryReplay. The begin and end times are
 * kept as strings, so nothing here checks their format or that begin comes before end. The
 * QueryCondition reference can be null, because the constructor stores whatever it gets.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.QueryCondition;

/**
 * 查询录像参数，时间格式 yyyy-MM-dd HH:mm:ss
 */
public class QueryReplayParam {

    private String cameraCode;
    private String beginTime;
    private String endTime;
    private QueryCondition queryCondition;

    public QueryReplayParam(String cameraCode, String beginTime, String endTime, QueryCondition queryCondition) {
        this.cameraCode = cameraCode;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.queryCondition = queryCondition;
    }

    public String getCameraCode() {
        return cameraCode;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public QueryCondition getQueryCondition() {
        return queryCondition;
    }
}
