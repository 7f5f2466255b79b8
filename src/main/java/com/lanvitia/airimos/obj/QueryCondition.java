/*
 * Immutable paging settings shared by the preset, replay and resource query parameters. Values are
 * stored unchecked, so a negative offset or limit passes through.
 */
package com.lanvitia.airimos.obj;

/**
 * 分页查询条件
 */
public class QueryCondition {

    private int offset;
    private int limit;
    private boolean isQuerySub;

    public QueryCondition(int offset, int limit, boolean isQuerySub) {
        this.offset = offset;
        this.limit = limit;
        this.isQuerySub = isQuerySub;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public boolean getIsQuerySub() {
        return isQuerySub;
    }
}
