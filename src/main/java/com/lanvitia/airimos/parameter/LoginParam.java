/*
 * Mutable login settings filled through setters. Nothing is validated, so port stays 0 and strings
 * stay null until set. The password is held as given, with no hashing in this class.
 */
package com.lanvitia.airimos.parameter;

/**
 * 登录参数：服务器地址、登录端口、用户名、密码
 */
public class LoginParam {

    private String server;
    private int port;
    private String userName;
    private String password;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
