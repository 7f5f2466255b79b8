/*
 * Each static entry point wraps one request in a newly built task object and starts it with
 * execute(). The caller's parameter object and listener go straight into the task's constructor.
 * The class keeps no fields, so calls share no state here. Every method returns void, and results
 * come back only through the listener. Each call builds a fresh task, so no task object is
 * executed twice.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnDragReplayListener;
import com.lanvitia.airimos.listener.OnKeepaliveListener;
import com.lanvitia.airimos.listener.OnLoginListener;
import com.lanvitia.airimos.listener.OnLogoutListener;
import com.lanvitia.airimos.listener.OnPtzCommandListener;
import com.lanvitia.airimos.listener.OnQueryPresetListener;
import com.lanvitia.airimos.listener.OnQueryReplayListener;
import com.lanvitia.airimos.listener.OnQueryResourceListener;
import com.lanvitia.airimos.listener.OnStartLiveListener;
import com.lanvitia.airimos.listener.OnStartReplayListener;
import com.lanvitia.airimos.listener.OnStartTalkbackListener;
import com.lanvitia.airimos.listener.OnStopLiveListener;
import com.lanvitia.airimos.listener.OnStopReplayListener;
import com.lanvitia.airimos.listener.OnStopTalkbackListener;
import com.lanvitia.airimos.listener.OnUsePresetListener;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.parameter.LoginParam;
import com.lanvitia.airimos.parameter.PtzCommandParam;
import com.lanvitia.airimos.parameter.QueryPresetParam;
import com.lanvitia.airimos.parameter.QueryReplayParam;
import com.lanvitia.airimos.parameter.QueryResourceParam;
import com.lanvitia.airimos.parameter.StartLiveParam;
import com.lanvitia.airimos.parameter.StartReplayParam;
import com.lanvitia.airimos.parameter.UseAndDelPresetParam;

/**
 * 业务入口：每个方法启动对应的异步任务，结果通过监听器在 UI 线程回调
 */
public class ServiceManager {

    public static void login(LoginParam param, OnLoginListener listener) {
        new LoginTask(param, listener).execute();
    }

    public static void keepalive(OnKeepaliveListener listener) {
        new KeepaliveTask(listener).execute();
    }

    public static void logout(OnLogoutListener listener) {
        new LogoutTask(listener).execute();
    }

    public static void queryResource(QueryResourceParam param, OnQueryResourceListener listener) {
        new QueryResourceTask(param, listener).execute();
    }

    /**
     * StartLiveParam fields default to 0 and false unless set, and they are passed on as they are.
     */
    public static void startLive(StartLiveParam param, OnStartLiveListener listener) {
        new StartLiveTask(param, listener).execute();
    }

    /**
     * Takes the play session as a String, the same type that OnStartLiveListener.onStartLiveResult
     * reports for a started live stream.
     */
    public static void stopLive(String playSession, OnStopLiveListener listener) {
        new StopLiveTask(playSession, listener).execute();
    }

    public static void queryReplay(QueryReplayParam param, OnQueryReplayListener listener) {
        new QueryReplayTask(param, listener).execute();
    }

    public static void startReplay(StartReplayParam param, OnStartReplayListener listener) {
        new StartReplayTask(param, listener).execute();
    }

    /**
     * No parsing or format check happens here, so both strings reach the task unchanged.
     */
    public static void dragReplay(String playSession, String time, OnDragReplayListener listener) {
        new DragReplayTask(playSession, time, listener).execute();
    }

    public static void stopReplay(String playSession, OnStopReplayListener listener) {
        new StopReplayTask(playSession, listener).execute();
    }

    public static void ptzCommand(PtzCommandParam param, OnPtzCommandListener listener) {
        new PtzCommandTask(param, listener).execute();
    }

    public static void queryPreset(QueryPresetParam param, OnQueryPresetListener listener) {
        new QueryPresetTask(param, listener).execute();
    }

    /**
     * UseAndDelPresetParam carries the preset number as an int, whereas SetPresetParam carries it
     * as a String.
     */
    public static void usePreset(UseAndDelPresetParam param, OnUsePresetListener listener) {
        new UsePresetTask(param, listener).execute();
    }

    public static void startTalkback(String deviceCode, OnStartTalkbackListener listener) {
        new StartTalkbackTask(deviceCode, listener).execute();
    }

    /**
     * Takes a TalkbackInfo, the type that OnStartTalkbackListener hands back, so the server, port
     * and session from startTalkback can be passed here as one object.
     */
    public static void stopTalkback(TalkbackInfo talkbackInfo, OnStopTalkbackListener listener) {
        new StopTalkbackTask(talkbackInfo, listener).execute();
    }
}
