/*
 * Delivers the error code, its description and the session string of a startLive request.
 */
package com.lanvitia.airimos.listener;

public interface OnStartLiveListener {
    void onStartLiveResult(long errorCode, String errorDesc, String session);
}
