/*
 * Callback that carries the error code and text of a stopTalkback request.
 */
package com.lanvitia.airimos.listener;

public interface OnStopTalkbackListener {
    void onStopTalkbackResult(long errorCode, String errorDesc);
}
