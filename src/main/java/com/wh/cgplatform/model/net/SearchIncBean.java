/*
 * Holds one search hit's id, name and type as strings, read through getters only.
 */
package com.wh.cgplatform.model.net;

public class SearchIncBean {

    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
