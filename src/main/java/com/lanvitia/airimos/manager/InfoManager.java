/*
 * Holds the server address and the login session in static fields read by the request tasks. Until
 * setSessionInfo stores a session, the getters return "" for the session and -1 for either port.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.protocol.SessionInfo;

public class InfoManager {

	private static String mServer;

	private static SessionInfo mSessionInfo;

	public static String getUserSession() {
		if (mSessionInfo == null) {
			return "";
		}
		return mSessionInfo.getSession();
	}
	/**服务端口号
	 * */
	public static int getServicePort() {
		if (mSessionInfo == null) {
			return -1;
		}
		return mSessionInfo.getServicePort();
	}
	
	/**媒体端口号
	 * */
	public static int getMediaPort() {
		if (mSessionInfo == null) {
			return -1;
		}
		return mSessionInfo.getMediaPort();
	}

	protected static void setSessionInfo(SessionInfo sessionInfo){
		mSessionInfo = sessionInfo;
	}

	public static String getServer() {
		return mServer;
	}

	public static void setServer(String server) {
		mServer = server;
	}
     
	/**
	 * 是否登录
	 */
	public static boolean isLogin() {
		return mSessionInfo != null;
	}

	/**
	 * 注销
	 */
	public static void clear() {
		// Only the session is dropped. The server address stays set, so isLogin becomes false
		// while getServer keeps returning the old value.
		mSessionInfo = null;
	}

}
