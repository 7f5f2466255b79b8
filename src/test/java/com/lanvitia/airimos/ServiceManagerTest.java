/*
 * Exercises the airimos client end to end. Before each test, it fetches the monitor app's platform
 * address and account from the backend and logs in with them. Each library call is asynchronous.
 * call() runs it and polls until the listener, through done(), stores its arguments in the shared
 * got array: [0] the error code, [1] the description, and [2] the result when there is one. Live
 * and replay sessions are checked by feeding a RecvStreamThread into a Player that records the
 * received bytes as text. PTZ locking is checked through a second raw Thrift session.
 */
package com.lanvitia.airimos;

import android.media.AudioRecord;

import com.google.gson.JsonObject;
import com.lanvitia.airimos.manager.DelPresetTask;
import com.lanvitia.airimos.manager.GetAlarmMessageTask;
import com.lanvitia.airimos.manager.InfoManager;
import com.lanvitia.airimos.manager.LockPtzTask;
import com.lanvitia.airimos.manager.PushAlarmMessageTask;
import com.lanvitia.airimos.manager.ServiceManager;
import com.lanvitia.airimos.manager.SetPresetTask;
import com.lanvitia.airimos.manager.TalkbackManager;
import com.lanvitia.airimos.manager.UnLockPtzTask;
import com.lanvitia.airimos.obj.AlarmInfo;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.RecordInfo;
import com.lanvitia.airimos.obj.ResourceInfo;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.parameter.LockPtzParam;
import com.lanvitia.airimos.parameter.LoginParam;
import com.lanvitia.airimos.parameter.PtzCommandParam;
import com.lanvitia.airimos.parameter.PushAlarmParam;
import com.lanvitia.airimos.parameter.QueryPresetParam;
import com.lanvitia.airimos.parameter.QueryReplayParam;
import com.lanvitia.airimos.parameter.QueryResourceParam;
import com.lanvitia.airimos.parameter.SetPresetParam;
import com.lanvitia.airimos.parameter.StartLiveParam;
import com.lanvitia.airimos.parameter.StartReplayParam;
import com.lanvitia.airimos.parameter.UseAndDelPresetParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.PresetInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.protocol.imosLogin;
import com.lanvitia.airimos.thread.RecvStreamThread;
import com.lanvitia.airimos.util.MD5;
import com.wh.cgplatform.AppTestBase;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The airimos library's public calls (ServiceManager and the public tasks) against the stand-in video platform,
 * signed in as the monitor screens are, with the platform address and account the backend hands them.
 */
@SuppressWarnings("unchecked")
public class ServiceManagerTest extends AppTestBase {
    /**
     * Platform times are compared as text, so query times and expected record times must use this
     * exact pattern.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private JsonObject app;
    /**
     * Written by done() from the listener and read by call(), with one call in flight at a time.
     */
    private Object[] got;

    @Before
    public void signIn() throws Exception {
        // The data object supplies ip, socket, username and password, which login() and
        // anotherUserStopsPtz read.
        app = http("GET", "/api/cgplatform/monitors/apps", loginAs(USER, PASSWORD), null).getAsJsonObject("data");
        // Error code 0 means the login succeeded. Every test relies on this session.
        assertEquals(0L, login(app.get("password").getAsString())[0]);
    }

    @Test
    public void keepsAliveRefusesABadPasswordAndLogsOut() {
        assertEquals(0L, call(() -> ServiceManager.keepalive((e, d) -> done(e, d)))[0]);
        // A wrong password is refused with 10001 and the platform's message.
        Object[] bad = login("admin124");
        assertEquals(10001L, bad[0]);
        assertEquals("bad user name or password", bad[1]);
        assertEquals(0L, call(() -> ServiceManager.logout((e, d) -> done(e, d)))[0]);
        // A successful logout leaves the library reporting that it is not logged in.
        assertFalse(InfoManager.isLogin());
    }

    @Test
    public void listsCameras() {
        // With empty filters, all three cameras come back in code order, each with type 1001.
        List<ResourceInfo> all = cameras(new QueryResourceParam("", "", new QueryCondition(0, 200, true)));
        assertEquals("CAM-001 East Gate 1001, CAM-002 Main Road 1001, CAM-003 Parking Lot 1001", all.stream()
                .map(c -> c.getResCode() + " " + c.getResName() + " " + c.getResType()).collect(Collectors.joining(", ")));
        // The ORG-01 query with this condition returns just CAM-002.
        List<ResourceInfo> page = cameras(new QueryResourceParam("ORG-01", "", new QueryCondition(1, 10, false)));
        assertEquals(1, page.size());
        assertEquals("CAM-002", page.get(0).getResCode());
    }

    @Test
    public void playsLiveVideoUntilStopped() throws Exception {
        StartLiveParam param = new StartLiveParam();
        param.setCameraCode("CAM-001");
        param.setUseSecondStream(true);
        param.setBitrate(256);
        param.setFramerate(12);
        param.setResolution(2);
        // The third listener argument is the play session string. play(), stopLive and the second
        // stopLive all use it.
        Object[] live = call(() -> ServiceManager.startLive(param, (e, d, s) -> done(e, d, s)));
        assertEquals(0L, live[0]);
        StringBuffer stream = new StringBuffer();
        Thread recv = play((String) live[2], stream);
        // The received text carries the camera code, so seeing "CAM-001 " proves bytes arrived for
        // this camera.
        waitFor(() -> stream.indexOf("CAM-001 ") >= 0);
        assertEquals(0L, call(() -> ServiceManager.stopLive((String) live[2], (e, d) -> done(e, d)))[0]);
        recv.join(5000);
        // Stopping on the platform must also end the receiving thread within the 5 s join.
        assertFalse(recv.isAlive());
        // Stopping the same session a second time is refused with 20001.
        assertEquals(20001L, call(() -> ServiceManager.stopLive((String) live[2], (e, d) -> done(e, d)))[0]);
    }

    @Test
    public void queriesStartsDragsAndStopsReplay() throws Exception {
        // The query starts at 30 minutes past the hour, two hours back. For example, at 14:17 it
        // gives 12:30, and the window runs to 13:15.
        LocalDateTime begin = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS).minusHours(2).plusMinutes(30);
        List<RecordInfo> records = (List<RecordInfo>) call(() -> ServiceManager.queryReplay(new QueryReplayParam("CAM-002",
                TIME.format(begin), TIME.format(begin.plusMinutes(45)), new QueryCondition(0, 100, true)),
                (e, d, l) -> done(e, d, l)))[2];
        assertEquals(2, records.size());
        // With the 12:30 example, the first record runs from 12:30 to 13:00, and the second ends
        // at 13:15, the window's end.
        assertEquals(TIME.format(begin) + " " + TIME.format(begin.plusMinutes(30)),
                records.get(0).getBeginTime() + " " + records.get(0).getEndTime());
        assertEquals(TIME.format(begin.plusMinutes(45)), records.get(1).getEndTime());
        StartReplayParam param = new StartReplayParam();
        param.setCameraCode("CAM-002");
        param.setRecodeInfo(records.get(0));
        param.setBitrate(512);
        param.setFramerate(20);
        param.setResolution(2);
        Object[] replay = call(() -> ServiceManager.startReplay(param, (e, d, s) -> done(e, d, s)));
        assertEquals(0L, replay[0]);
        StringBuffer stream = new StringBuffer();
        Thread recv = play((String) replay[2], stream);
        // The replay text carries the camera code and the playback time, so the stream must start
        // at the record's begin time.
        waitFor(() -> stream.indexOf("CAM-002 " + TIME.format(begin)) >= 0);
        String at = TIME.format(begin.plusMinutes(20));
        // Dragging to begin+20 min, 12:50 in the example, must make that time show up in the
        // stream.
        assertEquals(0L, call(() -> ServiceManager.dragReplay((String) replay[2], at, (e, d) -> done(e, d)))[0]);
        waitFor(() -> stream.indexOf("CAM-002 " + at) >= 0);
        assertEquals(0L, call(() -> ServiceManager.stopReplay((String) replay[2], (e, d) -> done(e, d)))[0]);
        recv.join(5000);
        assertFalse(recv.isAlive());
    }

    @Test
    public void movesPtzAndLocksItAgainstOtherUsers() throws Exception {
        PtzCommandParam param = new PtzCommandParam();
        param.setCameraCode("CAM-003");
        param.setCmd(1026);
        param.setSpeed1(5);
        param.setSpeed2(4);
        assertEquals(0L, call(() -> ServiceManager.ptzCommand(param, (e, d) -> done(e, d)))[0]);
        // The device's PTZ log gets the command and both speeds, in that order.
        assertEquals("1026 5 4", last(video.ptzLog("CAM-003")));
        assertEquals(0L, call(() -> new LockPtzTask(new LockPtzParam("CAM-003"), (e, d) -> done(e, d)).execute())[0]);
        // While this session holds the lock, a command from another session fails with 30002.
        // After the unlock it succeeds with 0.
        assertEquals(30002L, anotherUserStopsPtz("CAM-003"));
        assertEquals(0L, call(() -> new UnLockPtzTask(new LockPtzParam("CAM-003"), (e, d) -> done(e, d)).execute())[0]);
        assertEquals(0L, anotherUserStopsPtz("CAM-003"));
    }

    @Test
    public void setsListsUsesAndDeletesPresetsAndRefusesAnUnknownOne() {
        assertEquals(0L, call(() -> new SetPresetTask(new SetPresetParam("CAM-002", "201", "Gate view"),
                (e, d) -> done(e, d)).execute())[0]);
        // presets() maps each preset value to its description, so the new preset is found by its
        // value "201".
        assertEquals("Gate view", presets("CAM-002").get("201"));
        UseAndDelPresetParam preset = new UseAndDelPresetParam("CAM-002", 201);
        assertEquals(0L, call(() -> ServiceManager.usePreset(preset, (e, d) -> done(e, d)))[0]);
        // Using a preset records "preset 201" in the camera's PTZ log.
        assertEquals("preset 201", last(video.ptzLog("CAM-002")));
        assertEquals(0L, call(() -> new DelPresetTask(preset, (e, d) -> done(e, d)).execute())[0]);
        assertFalse(presets("CAM-002").containsKey("201"));
        Object[] unknown = call(() -> ServiceManager.usePreset(preset, (e, d) -> done(e, d)));
        // Once deleted, the preset is refused with 30001, and the message names both the preset
        // and the camera.
        assertEquals(30001L, unknown[0]);
        assertEquals("unknown preset 201 on CAM-002", unknown[1]);
    }

    @Test
    public void talksToADeviceThroughTalkbackManager() {
        Object[] started = call(() -> ServiceManager.startTalkback("CAM-001", (e, d, t) -> done(e, d, t)));
        assertEquals(0L, started[0]);
        TalkbackInfo info = (TalkbackInfo) started[2];
        // The byte count is taken before start, so the wait below sees only audio sent by this
        // session.
        long heard = video.talkbackBytes("CAM-001");
        // TalkbackManager.start reports one boolean, so done() gets a one-element array here.
        assertEquals(true, call(() -> TalkbackManager.start(info, ok -> done(ok)))[0]);
        waitFor(() -> video.talkbackBytes("CAM-001") > heard);
        // A second talkback to the same camera while one is running is refused with 40002.
        assertEquals(40002L, call(() -> ServiceManager.startTalkback("CAM-001", (e, d, t) -> done(e, d, t)))[0]);
        // The local sender stops before the platform session is closed.
        TalkbackManager.stop();
        assertEquals(0L, call(() -> ServiceManager.stopTalkback(info, (e, d) -> done(e, d)))[0]);
    }

    @Test
    public void talkbackEndsAndFreesTheMicrophoneWhenThePlatformDropsIt() {
        AudioRecord[] mic = new AudioRecord[1];
        // Captures the AudioRecord that TalkbackManager creates and gives it a default source, so
        // its state can be checked afterwards.
        ShadowAudioRecord.setSourceProvider(record -> {
            mic[0] = record;
            return new ShadowAudioRecord.AudioRecordSource() {};
        });
        TalkbackInfo info = (TalkbackInfo) call(() -> ServiceManager.startTalkback("CAM-001", (e, d, t) -> done(e, d, t)))[2];
        assertEquals(true, call(() -> TalkbackManager.start(info, ok -> done(ok)))[0]);
        // The recording thread is read by reflection from the static field mRecordThread.
        Thread recording = ReflectionHelpers.getStaticField(TalkbackManager.class, "mRecordThread");
        // Waiting until the microphone exists makes sure recording has begun before the platform
        // ends the talkback.
        waitFor(() -> mic[0] != null);
        assertEquals(0L, call(() -> ServiceManager.stopTalkback(info, (e, d) -> done(e, d)))[0]);
        waitFor(() -> !recording.isAlive());
        // The recorder must be released when the platform stops the talkback, which leaves it in
        // STATE_UNINITIALIZED.
        assertEquals(AudioRecord.STATE_UNINITIALIZED, mic[0].getState());
        // The local stop still runs, so later tests start from a stopped TalkbackManager.
        TalkbackManager.stop();
    }

    @Test
    public void pushesAnAlarmAndGetsItBack() {
        assertEquals(0L, call(() -> new PushAlarmMessageTask(new PushAlarmParam("CAM-002", 3, "smoke at the gate"),
                (e, d) -> done(e, d)).execute())[0]);
        List<AlarmInfo> alarms = (List<AlarmInfo>) call(() -> new GetAlarmMessageTask(5,
                (e, d, l) -> done(e, d, l)).execute())[2];
        // The pushed alarm is expected to be the list's last entry.
        AlarmInfo alarm = alarms.get(alarms.size() - 1);
        // Source code and name, type 3, description and the camera to play must all match the
        // push.
        assertEquals("CAM-002 Main Road 3 smoke at the gate CAM-002", alarm.getAlarmSrcCode() + " " + alarm.getAlarmSrcName()
                + " " + alarm.getAlarmType() + " " + alarm.getAlarmDesc() + " " + alarm.getPlayCameraCode());
    }

    /** Runs a call and waits for what its listener hands back (error code, description, result). */
    private Object[] call(Runnable start) {
        // Cleared first, so an earlier result cannot satisfy the wait.
        got = null;
        start.run();
        waitFor(() -> got != null);
        return got;
    }

    /**
     * The varargs array is stored as passed, so its length depends on the listener: 1, 2 or 3
     * elements.
     */
    private void done(Object... result) {
        got = result;
    }

    /** Signs in to the platform as the monitor screens do, with the backend's address and user name. */
    private Object[] login(String password) {
        LoginParam param = new LoginParam();
        param.setServer(app.get("ip").getAsString());
        // The backend sends the port as a string, so it is parsed here. A non-numeric value fails
        // with NumberFormatException.
        param.setPort(Integer.parseInt(app.get("socket").getAsString()));
        param.setUserName(app.get("username").getAsString());
        param.setPassword(password);
        return call(() -> ServiceManager.login(param, (e, d) -> done(e, d)));
    }

    /**
     * Returns result [2] of the resource query, the list of cameras.
     */
    private List<ResourceInfo> cameras(QueryResourceParam param) {
        return (List<ResourceInfo>) call(() -> ServiceManager.queryResource(param, (e, d, l) -> done(e, d, l)))[2];
    }

    private Map<String, String> presets(String cameraCode) {
        List<PresetInfo> list = (List<PresetInfo>) call(() -> ServiceManager.queryPreset(new QueryPresetParam(cameraCode,
                new QueryCondition(0, 100, true)), (e, d, l) -> done(e, d, l)))[2];
        // Keys are preset values. Collectors.toMap throws IllegalStateException if two presets
        // share a value.
        return list.stream().collect(Collectors.toMap(PresetInfo::getPresetValue, PresetInfo::getPresetDesc));
    }

    /** Plays a session into a player as the monitor screens do; the player keeps what it is handed. */
    private static Thread play(String playSession, StringBuffer seen) {
        // StringBuffer is synchronized, so the receive thread can append while the test thread
        // reads it in waitFor.
        Player player = new Player() {
            @Override
            public void AVStreaming(byte[] data, int length) {
                // Bytes are read as US-ASCII text, so the stream markers can be found with
                // indexOf.
                seen.append(new String(data, 0, length, StandardCharsets.US_ASCII));
            }
        };
        // The session and AVStartPlay come before the thread starts, so the player is ready for
        // the first bytes.
        player.setPlaySession(playSession);
        player.AVStartPlay();
        Thread recv = new RecvStreamThread(player, playSession);
        recv.start();
        return recv;
    }

    /** Another user, on a session of his own, stops the camera's PTZ: the platform's error code, or 0. */
    private long anotherUserStopsPtz(String cameraCode) throws Exception {
        // A fresh socket on the login port gives a session separate from the one ServiceManager
        // holds.
        TSocket socket = new TSocket(InfoManager.getServer(), Integer.parseInt(app.get("socket").getAsString()));
        socket.open();
        // This raw login takes the MD5 of the password, unlike LoginParam, which is given the
        // plain password.
        String session = new imosLogin.Client(new TBinaryProtocol(socket)).login(app.get("username").getAsString(),
                MD5.md5(app.get("password").getAsString()), 1L).getSession();
        // Only the session string is kept. The service calls go to the service port that
        // InfoManager recorded at sign-in.
        socket.close();
        socket = new TSocket(InfoManager.getServer(), InfoManager.getServicePort());
        socket.open();
        try {
            new imos.Client(new TBinaryProtocol(socket)).ptzCommand(session, cameraCode, 2305, 5, 5);
            return 0;
        } catch (AirException e) {
            // The platform's refusal arrives as AirException, and its code is what the test
            // compares.
            return e.getErrorCode();
        } finally {
            socket.close();
        }
    }

    private static String last(List<String> log) {
        // Fails with a clear assertion rather than an index error when the log is empty.
        assertTrue(log.size() > 0);
        return log.get(log.size() - 1);
    }
}
