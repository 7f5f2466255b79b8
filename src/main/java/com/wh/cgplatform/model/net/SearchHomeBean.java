/*
 * Groups three result lists, incidents, plots and users, each of its own bean type. The setters
 * store the list reference as given and the getters return it, so each list is null until set and
 * is shared with the caller.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class SearchHomeBean {

    private List<SearchIncBean> incidents;
    private List<SearchPlotBean> plots;
    private List<SearchUserBean> users;

    public List<SearchIncBean> getIncidents() {
        return incidents;
    }

    public void setIncidents(List<SearchIncBean> incidents) {
        this.incidents = incidents;
    }

    public List<SearchPlotBean> getPlots() {
        return plots;
    }

    public void setPlots(List<SearchPlotBean> plots) {
        this.plots = plots;
    }

    public List<SearchUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<SearchUserBean> users) {
        this.users = users;
    }

}
