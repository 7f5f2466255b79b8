/*
 * Delivers an error code, its description and the list of alarms fetched.
 */
package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.obj.AlarmInfo;

import java.util.List;

public interface OnGetAlarmListener {
    void onGetAlarmResult(long errorCode, String errorDesc, List<AlarmInfo> alarmList);
}
