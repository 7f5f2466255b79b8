/*
 * Callback that carries the error code and text of a ptzCommand request.
 */
package com.lanvitia.airimos.listener;

public interface OnPtzCommandListener {
    void onPtzCommandResult(long errorCode, String errorDesc);
}
