/*
 * Holds four strings (ip, socket, username and password) read through getters only; none of them
 * is checked here.
 */
package com.wh.cgplatform.model.net;

public class MonitorAppBean {

    private String ip;
    private String password;
    private String socket;
    private String username;

    public String getIp() {
        return ip;
    }

    public String getPassword() {
        return password;
    }

    public String getSocket() {
        return socket;
    }

    public String getUsername() {
        return username;
    }
}
