/*
 * Immutable resource query request passed to ServiceManager.queryResource. orgCode, matchString
 * and the paging QueryCondition are stored exactly as given, with no null or empty check, so any
 * filtering rules belong to the code that reads them.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.QueryCondition;

/**
 * 查询资源参数：组织编码、匹配字符串、分页条件
 */
public class QueryResourceParam {

    private String orgCode;
    private String matchString;
    private QueryCondition queryCondition;

    public QueryResourceParam(String orgCode, String matchString, QueryCondition queryCondition) {
        this.orgCode = orgCode;
        this.matchString = matchString;
        this.queryCondition = queryCondition;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getMatchString() {
        return matchString;
    }

    public QueryCondition getQueryCondition() {
        return queryCondition;
    }
}
