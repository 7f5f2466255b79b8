/*
 * Callback that carries the error code and text of a stopReplay request.
 */
package com.lanvitia.airimos.listener;

public interface OnStopReplayListener {
    void onStopReplayResult(long errorCode, String errorDesc);
}
