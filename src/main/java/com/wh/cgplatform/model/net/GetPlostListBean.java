/*
 * Holds a list of records, each with a name, an address, a remark, a reason, a creation time and a
 * list of outline points. Only getters exist, so values come from reflective parsing.
 */
package com.wh.cgplatform.model.net;

import java.io.Serializable;
import java.util.List;

public class GetPlostListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String id;
        private String name;
        private String address;
        private String remark;
        private String createTime;
        private String reason;
        /**
         * Null when the input omits it; each entry is one vertex of the outline, in order.
         */
        private List<PlotPositionsBean> plotPositions;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReason() {
            return reason;
        }

        public List<PlotPositionsBean> getPlotPositions() {
            return plotPositions;
        }
    }

    /**
     * Serializable, so a list of these points can be put in an Intent extra. MapModeActivity reads
     * such an extra back as {latitude, longitude} pairs through a JSON round trip.
     */
    public static class PlotPositionsBean implements Serializable {

        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
