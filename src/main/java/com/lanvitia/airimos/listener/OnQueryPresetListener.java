/*
 * Delivers an error code, its description and the PresetInfo list a preset query returned.
 */
package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.protocol.PresetInfo;

import java.util.List;

public interface OnQueryPresetListener {
    void onQueryPresetResult(long errorCode, String errorDesc, List<PresetInfo> presetInfoList);
}
