/*
 * Callback that carries the error code and text of a login request.
 */
package com.lanvitia.airimos.listener;

public interface OnLoginListener {
    void onLoginResult(long errorCode, String errorDesc);
}
