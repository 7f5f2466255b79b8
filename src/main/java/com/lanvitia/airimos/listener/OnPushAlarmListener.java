/*
 * Callback that carries the error code and text of an alarm push.
 */
package com.lanvitia.airimos.listener;

public interface OnPushAlarmListener {
    void onPushAlarmResult(long errorCode, String errorDesc);
}
