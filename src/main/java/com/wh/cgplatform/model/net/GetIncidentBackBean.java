/*
 * Read-only id string; getId returns null until the field is assigned.
 */
package com.wh.cgplatform.model.net;

public class GetIncidentBackBean {

    private String id;

    public String getId() {
        return id;
    }
}
