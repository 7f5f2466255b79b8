/*
 * Holds a list of user records with contact data, an avatar path, an online flag and a nested
 * real-time position whose latitude and longitude are kept as strings. Apart from address, fields
 * have only getters, so they are set by reflective parsing.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class GetOnlineUsersListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String id;
        private String address;
        private String mobile;
        /**
         * Null when the input lacks it; in that case no coordinates are available for this record.
         */
        private RealTimePositionBean realTimePosition;
        private String realName;
        private String position;
        private String createTime;
        private String avatar;
        private boolean onlineFlag;

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Address is the only field with a setter, so it is the one value a caller can replace
         * after parsing.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public RealTimePositionBean getRealTimePosition() {
            return realTimePosition;
        }

        public String getRealName() {
            return realName;
        }

        public String getPosition() {
            return position;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isOnlineFlag() {
            return onlineFlag;
        }
    }

    public static class RealTimePositionBean {

        /**
         * These are strings, not numbers, so callers must parse them; Double.parseDouble, as used
         * in MapModeActivity.point(), throws on non-numeric text.
         */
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
