/*
 * The outer class only nests RecordsBean. There, id, type, code and the attachment list are
 * read-only, while isselect is the one flag with a setter and defaults to false.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class CarBean {

    public static class RecordsBean {

        private String id;
        private String type;
        private String code;
        /**
         * Mutable selection flag; isIsselect returns false until setIsselect(true) is called.
         */
        private boolean isselect;
        private List<String> attachments;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }

        public List<String> getAttachments() {
            return attachments;
        }
    }
}
