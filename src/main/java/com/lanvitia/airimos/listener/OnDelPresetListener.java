/*
 * Reports the result of a preset deletion as an error code and description.
 */
package com.lanvitia.airimos.listener;

public interface OnDelPresetListener {
    void delPresetListener(long errorCode, String errorDesc);
}
