/*
 * Immutable triple fixed in the constructor, of the type OnStartTalkbackListener receives and
 * ServiceManager.stopTalkback takes. The port is stored without a range check.
 */
package com.lanvitia.airimos.obj;

/**
 * 对讲信息：数据服务器地址、端口和对讲会话号
 */
public class TalkbackInfo {

    private String server;
    private int port;
    private String session;

    public TalkbackInfo(String server, int port, String session) {
        this.server = server;
        this.port = port;
        this.session = session;
    }

    public String getServer() {
        return server;
    }

    public int getPort() {
        return port;
    }

    public String getSession() {
        return session;
    }
}
