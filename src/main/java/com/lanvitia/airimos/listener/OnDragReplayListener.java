/*
 * Callback that carries the error code and text for a dragReplay request.
 */
package com.lanvitia.airimos.listener;

public interface OnDragReplayListener {
    void onDragReplayResult(long errorCode, String errorDesc);
}
