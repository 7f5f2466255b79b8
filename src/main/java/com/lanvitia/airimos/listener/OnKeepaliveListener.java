/*
 * Callback that carries the error code and text of a keepalive request.
 */
package com.lanvitia.airimos.listener;

public interface OnKeepaliveListener {
    void onKeepaliveResult(long errorCode, String errorDesc);
}
