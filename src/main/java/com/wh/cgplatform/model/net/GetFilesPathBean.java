/*
 * Read-only path string; getPath returns null until the field is assigned.
 */
package com.wh.cgplatform.model.net;

public class GetFilesPathBean {

    private String path;

    public String getPath() {
        return path;
    }
}
