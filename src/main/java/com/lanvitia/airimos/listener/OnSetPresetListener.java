/*
 * Callback that carries the error code and text of a preset store.
 */
package com.lanvitia.airimos.listener;

public interface OnSetPresetListener {
    void setPresetResult(long errorCode, String errorDesc);
}
