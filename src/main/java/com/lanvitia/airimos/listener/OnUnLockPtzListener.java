/*
 * Callback that carries the error code and text of an unlock Ptz request.
 */
package com.lanvitia.airimos.listener;

public interface OnUnLockPtzListener {
    void onUnLockPtzResult(long errorCode, String errorDesc);
}
