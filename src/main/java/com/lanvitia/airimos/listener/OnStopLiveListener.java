/*
 * Callback that carries the error code and text of a stopLive request.
 */
package com.lanvitia.airimos.listener;

public interface OnStopLiveListener {
    void onStopLiveResult(long errorCode, String errorDesc);
}
