/*
 * Holds a list of permissions, each a pair of method and path strings. Only getters exist, so they
 * are filled by reflective parsing.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class MenuBean {

    private List<PermissionsBean> permissions;

    public List<PermissionsBean> getPermissions() {
        return permissions;
    }

    public static class PermissionsBean {

        private String method;
        private String path;

        public String getMethod() {
            return method;
        }

        public String getPath() {
            return path;
        }
    }
}
