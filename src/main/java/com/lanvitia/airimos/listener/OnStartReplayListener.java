/*
 * Delivers the error code, its description and the session string of a startReplay request.
 */
package com.lanvitia.airimos.listener;

public interface OnStartReplayListener {
    void onStartReplayResult(long errorCode, String errorDesc, String session);
}
