/*
 * Callback that carries the error code and text of a logout request.
 */
package com.lanvitia.airimos.listener;

public interface OnLogoutListener {
    void onLogoutResult(long errorCode, String errorDesc);
}
