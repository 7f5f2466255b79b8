/*
 * Immutable preset query request passed to ServiceManager.queryPreset. It keeps a reference to the
 * given QueryCondition, which is itself immutable, so the paging cannot change afterwards.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.QueryCondition;

/**
 * 查询预置位参数
 */
public class QueryPresetParam {

    private String cameraCode;
    private QueryCondition queryCondition;

    public QueryPresetParam(String cameraCode, QueryCondition queryCondition) {
        this.cameraCode = cameraCode;
        this.queryCondition = queryCondition;
    }

    public String getCameraCode() {
        return cameraCode;
    }

    public QueryCondition getQueryCondition() {
        return queryCondition;
    }
}
