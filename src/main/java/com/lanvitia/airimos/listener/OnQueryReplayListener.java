/*
 * Delivers an error code, its description and the RecordInfo list a replay query returned.
 */
package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.obj.RecordInfo;

import java.util.List;

public interface OnQueryReplayListener {
    void onQueryReplayResult(long errorCode, String errorDesc, List<RecordInfo> recordList);
}
