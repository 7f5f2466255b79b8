/*
 * Collects query parameters for a search: keyword, query type, count, start, level, bound, point
 * and radius.
 */
package com.wh.cgplatform.model.put;

public class TMApSearchBean {

    private String count;
    private String level;
    private String mapBound;
    /**
     * One string holds both coordinates, like GetSearchLocaBean's lonlat on the reply side.
     */
    private String pointLonlat;
    private String queryType;
    private String start;
    /**
     * queryRadius is the only int field, so when unset it is sent as 0 rather than null.
     */
    private int queryRadius;
    private String keyWord;

    public void setCount(String count) {
        this.count = count;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMapBound(String mapBound) {
        this.mapBound = mapBound;
    }

    public void setPointLonlat(String pointLonlat) {
        this.pointLonlat = pointLonlat;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setQueryRadius(int queryRadius) {
        this.queryRadius = queryRadius;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
