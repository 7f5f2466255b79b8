/*
 * Callback that carries the error code and text of a usePreset request.
 */
package com.lanvitia.airimos.listener;

public interface OnUsePresetListener {
    void usePresetResult(long errorCode, String errorDesc);
}
