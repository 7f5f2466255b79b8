/*
 * Delivers the error code, its description and the TalkbackInfo of a startTalkback request.
 */
package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.obj.TalkbackInfo;

public interface OnStartTalkbackListener {
    void onStartTalkbackResult(long errorCode, String errorDesc, TalkbackInfo talkbackInfo);
}
