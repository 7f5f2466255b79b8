/*
 * Callback that carries the error code and text of a lockPtz request.
 */
package com.lanvitia.airimos.listener;

public interface OnLockPtzListener {
    void onLockPtzResult(long errorCode, String errorDesc);
}
