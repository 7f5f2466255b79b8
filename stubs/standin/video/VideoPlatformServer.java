/*
 * Plain stand-in for the device-commanding video platform that the airimos client (com.lanvitia.airimos)
 * talks to; it commands no real camera. On 127.0.0.1 it serves, with the thrift code generated from
 * src/main/thrift/airimos.thrift:
 *  - the login port: imosLogin over TBinaryProtocol on a plain socket (the port given to start, 0 = ephemeral);
 *  - the service port: imos, the same way (ephemeral, handed out in SessionInfo.servicePort);
 *  - the media port: reads a play session (fixed length) and then streams frames of the camera's
 *    bitrate and frame rate (ephemeral, handed out in SessionInfo.mediaPort);
 *  - the talkback data port: reads a talk session and echoes the mu-law audio it receives
 *    (ephemeral, handed out in VoiceInfo.dataPort).
 * It keeps in memory and answers from: the user admin/admin123, login sessions, cameras CAM-001..CAM-003,
 * presets, PTZ commands and locks per camera, play sessions (live, replay with drag), talk sessions and
 * queued alarms; replay lists are cut from the queried time range.
 * Start: java standin.video.VideoPlatformServer [loginPort]
 */
package standin.video;

import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.CameraInfo;
import com.lanvitia.airimos.protocol.PresetInfo;
import com.lanvitia.airimos.protocol.PushMessageInfo;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.SessionInfo;
import com.lanvitia.airimos.protocol.VideoRecordInfo;
import com.lanvitia.airimos.protocol.VoiceInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.protocol.imosLogin;
import com.lanvitia.airimos.util.MD5;

import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TTransportException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class VideoPlatformServer implements imosLogin.Iface, imos.Iface {

    private static final String HOST = "127.0.0.1";
    /** Every session (login, play, talk) is 32 hex characters, so the raw ports read exactly that many bytes. */
    private static final int SESSION_LENGTH = 32;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter FILE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private static class Camera {
        final String code, name, org;
        final TreeMap<Integer, String> presets = new TreeMap<>();
        final List<String> ptzLog = new ArrayList<>();
        String lockOwner;
        long talkBytes;

        Camera(String code, String name, String org) {
            this.code = code;
            this.name = name;
            this.org = org;
        }
    }

    private static class Play {
        final String id, owner;
        final Camera camera;
        final boolean live;
        final LocalDateTime begin, end;
        final int frameBytes, frameMs;
        LocalDateTime position;
        volatile boolean stopped;
        volatile Socket socket;

        Play(String owner, Camera camera, boolean live, LocalDateTime begin, LocalDateTime end, int bitrate, int framerate) {
            this.id = newSession();
            this.owner = owner;
            this.camera = camera;
            this.live = live;
            this.begin = begin;
            this.end = end;
            this.position = begin;
            this.frameBytes = Math.max(64, bitrate * 1000 / 8 / framerate);
            this.frameMs = Math.max(1, 1000 / framerate);
        }
    }

    private static class Talk {
        final String id, owner;
        final Camera device;
        volatile Socket socket;

        Talk(String owner, Camera device) {
            this.id = newSession();
            this.owner = owner;
            this.device = device;
        }
    }

    private final Map<String, String> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, List<PushMessageInfo>> alarms = new HashMap<>();
    private final Map<String, Camera> cameras = new LinkedHashMap<>();
    private final Map<String, Play> plays = new HashMap<>();
    private final Map<String, Talk> talks = new HashMap<>();
    private int eventSeq;

    private final List<TServer> servers = new ArrayList<>();
    private ServerSocket mediaServer, talkServer;
    private int loginPort, servicePort;

    private VideoPlatformServer() {
        users.put("admin", "admin123");
        cameras.put("CAM-001", new Camera("CAM-001", "East Gate", "ORG-01"));
        cameras.put("CAM-002", new Camera("CAM-002", "Main Road", "ORG-01"));
        cameras.put("CAM-003", new Camera("CAM-003", "Parking Lot", "ORG-01-02"));
        // presets 1..3 on every camera, the ones the backend's imos/preset lists for it
        for (Camera camera : cameras.values()) {
            for (int k = 1; k <= 3; k++) {
                camera.presets.put(k, camera.name + " preset " + k);
            }
        }
    }

    public static VideoPlatformServer start(int loginPort) {
        VideoPlatformServer s = new VideoPlatformServer();
        try {
            s.loginPort = s.serve(loginPort, new imosLogin.Processor<imosLogin.Iface>(s));
            s.servicePort = s.serve(0, new imos.Processor<imos.Iface>(s));
            s.mediaServer = s.listen("video-media", s::stream);
            s.talkServer = s.listen("video-talk", s::talk);
        } catch (IOException | TTransportException e) {
            s.stop();
            throw new IllegalStateException("video platform cannot listen", e);
        }
        return s;
    }

    public int loginPort() {
        return loginPort;
    }

    public void stop() {
        for (TServer server : servers) {
            server.stop();
        }
        close(mediaServer);
        close(talkServer);
        synchronized (this) {
            for (Play play : plays.values()) {
                play.stopped = true;
                close(play.socket);
            }
            for (Talk talk : talks.values()) {
                close(talk.socket);
            }
            plays.clear();
            talks.clear();
        }
    }

    /** The PTZ commands ("cmd speed1 speed2") and preset calls ("preset n") a camera received, oldest first. */
    public synchronized List<String> ptzLog(String cameraCode) {
        return new ArrayList<>(cameras.get(cameraCode).ptzLog);
    }

    /** Talkback audio bytes received for a device. */
    public synchronized long talkbackBytes(String deviceCode) {
        return cameras.get(deviceCode).talkBytes;
    }

    public static void main(String[] args) throws InterruptedException {
        VideoPlatformServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("LISTENING " + HOST + ":" + s.loginPort + " (video login; service " + s.servicePort
                + ", media " + s.mediaServer.getLocalPort() + ", talkback " + s.talkServer.getLocalPort() + ")");
        Thread.currentThread().join();
    }

    // ---- imosLogin ----

    @Override
    public synchronized SessionInfo login(String userName, String password, long loginType) throws AirException {
        String known = users.get(userName);
        if (known == null || !MD5.md5(known).equals(password)) {
            throw new AirException(10001, "bad user name or password");
        }
        String session = newSession();
        sessions.put(session, userName);
        alarms.put(session, new ArrayList<PushMessageInfo>());
        return new SessionInfo(session, servicePort, mediaServer.getLocalPort());
    }

    // ---- imos ----

    @Override
    public synchronized void userKeepAlive(String session) throws AirException {
        user(session);
    }

    @Override
    public synchronized void logout(String session) throws AirException {
        user(session);
        sessions.remove(session);
        alarms.remove(session);
        for (Camera camera : cameras.values()) {
            if (session.equals(camera.lockOwner)) {
                camera.lockOwner = null;
            }
        }
        for (Play play : new ArrayList<>(plays.values())) {
            if (play.owner.equals(session)) {
                end(plays.remove(play.id));
            }
        }
        for (Talk talk : new ArrayList<>(talks.values())) {
            if (talk.owner.equals(session)) {
                close(talks.remove(talk.id).socket);
            }
        }
    }

    @Override
    public synchronized List<CameraInfo> queryCameras(String session, String orgCode, String matchString,
                                                      QueryPageInfo pageInfo) throws AirException {
        user(session);
        boolean sub = pageInfo != null && pageInfo.isIsSub();
        String match = matchString == null ? "" : matchString.toLowerCase();
        List<CameraInfo> list = new ArrayList<>();
        for (Camera c : cameras.values()) {
            boolean inOrg = orgCode == null || orgCode.isEmpty() || c.org.equals(orgCode)
                    || (sub && c.org.startsWith(orgCode + "-"));
            boolean matches = c.code.toLowerCase().contains(match) || c.name.toLowerCase().contains(match);
            if (inOrg && matches) {
                list.add(new CameraInfo(c.code, c.name, 1001, 2, false, true));
            }
        }
        return page(list, pageInfo);
    }

    @Override
    public synchronized String startLiveWithTranscode(String session, String cameraCode, boolean useSecondStream,
                                                      int bitrate, int framerate, int resolution) throws AirException {
        user(session);
        Camera camera = camera(cameraCode);
        // useSecondStream and resolution are not read here, and resolution is not read in replay
        // either; only bitrate and framerate shape the frames, so the choice of stream and the
        // picture size never reach the client.
        checkStream(bitrate, framerate);
        Play play = new Play(session, camera, true, null, null, bitrate, framerate);
        plays.put(play.id, play);
        return play.id;
    }

    @Override
    public synchronized void stopLive(String session, String playSession) throws AirException {
        end(plays.remove(play(session, playSession, true).id));
    }

    @Override
    public synchronized List<VideoRecordInfo> queryReplay(String session, String cameraCode, String beginTime,
                                                          String endTime, QueryPageInfo pageInfo) throws AirException {
        user(session);
        Camera camera = camera(cameraCode);
        LocalDateTime begin = time(beginTime);
        LocalDateTime end = time(endTime);
        if (!end.isAfter(begin)) {
            throw new AirException(20003, "end time must be after begin time");
        }
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        if (end.isAfter(now)) {
            end = now;
        }
        // Recording runs without gaps up to now and is kept in files of one clock hour each.
        List<VideoRecordInfo> list = new ArrayList<>();
        for (LocalDateTime from = begin; from.isBefore(end); ) {
            LocalDateTime to = from.truncatedTo(ChronoUnit.HOURS).plusHours(1);
            if (to.isAfter(end)) {
                to = end;
            }
            list.add(new VideoRecordInfo(fileName(camera, from, to), TIME.format(from), TIME.format(to)));
            from = to;
        }
        return page(list, pageInfo);
    }

    @Override
    public synchronized String startReplayWithTranscode(String session, String cameraCode, VideoRecordInfo recordInfo,
                                                        int bitrate, int framerate, int resolution) throws AirException {
        user(session);
        Camera camera = camera(cameraCode);
        LocalDateTime begin = time(recordInfo.getBeginDatetime());
        LocalDateTime end = time(recordInfo.getEndDatetime());
        if (!end.isAfter(begin) || end.isAfter(LocalDateTime.now())
                || !fileName(camera, begin, end).equals(recordInfo.getFilename())) {
            throw new AirException(20005, "no such record: " + recordInfo.getFilename());
        }
        checkStream(bitrate, framerate);
        Play play = new Play(session, camera, false, begin, end, bitrate, framerate);
        plays.put(play.id, play);
        return play.id;
    }

    @Override
    public synchronized void dragReplay(String session, String playSession, String exactTime) throws AirException {
        Play play = play(session, playSession, false);
        LocalDateTime to = time(exactTime);
        if (to.isBefore(play.begin) || !to.isBefore(play.end)) {
            throw new AirException(20003, "time outside the record: " + exactTime);
        }
        synchronized (play) {
            play.position = to;
        }
    }

    @Override
    public synchronized void stopReplay(String session, String playSession) throws AirException {
        end(plays.remove(play(session, playSession, false).id));
    }

    @Override
    public synchronized void ptzCommand(String session, String cameraCode, int cmd, int speed1, int speed2)
            throws AirException {
        Camera camera = ptzCamera(session, cameraCode);
        camera.ptzLog.add(cmd + " " + speed1 + " " + speed2);
    }

    @Override
    public synchronized void lockPtz(String session, String cameraCode) throws AirException {
        ptzCamera(session, cameraCode).lockOwner = session;
    }

    @Override
    public synchronized void unLockPtz(String session, String cameraCode) throws AirException {
        ptzCamera(session, cameraCode).lockOwner = null;
    }

    @Override
    public synchronized List<PresetInfo> queryPresetList(String session, String cameraCode, QueryPageInfo pageInfo)
            throws AirException {
        user(session);
        List<PresetInfo> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : camera(cameraCode).presets.entrySet()) {
            list.add(new PresetInfo(String.valueOf(e.getKey()), e.getValue()));
        }
        return page(list, pageInfo);
    }

    @Override
    public synchronized void setPreset(String session, String cameraCode, PresetInfo presetInfo) throws AirException {
        Camera camera = ptzCamera(session, cameraCode);
        int value;
        try {
            value = Integer.parseInt(presetInfo.getPresetValue());
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value < 1 || value > 255) {
            throw new AirException(30003, "preset value must be 1..255: " + presetInfo.getPresetValue());
        }
        camera.presets.put(value, presetInfo.getPresetDesc() == null ? "" : presetInfo.getPresetDesc());
    }

    @Override
    public synchronized void usePreset(String session, String cameraCode, int presetValue) throws AirException {
        Camera camera = ptzCamera(session, cameraCode);
        preset(camera, presetValue);
        camera.ptzLog.add("preset " + presetValue);
    }

    @Override
    public synchronized void delPreset(String session, String cameraCode, int presetValue) throws AirException {
        Camera camera = ptzCamera(session, cameraCode);
        preset(camera, presetValue);
        camera.presets.remove(presetValue);
    }

    @Override
    public synchronized List<PushMessageInfo> getPushMessages(String session, int timeOut) throws AirException {
        user(session);
        // timeOut in seconds, kept under the client's 15 s socket timeout
        long until = System.currentTimeMillis() + Math.min(Math.max(timeOut, 0), 10) * 1000L;
        List<PushMessageInfo> queue = alarms.get(session);
        while (queue.isEmpty() && System.currentTimeMillis() < until && sessions.containsKey(session)) {
            try {
                wait(Math.max(1, until - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                break;
            }
        }
        List<PushMessageInfo> result = new ArrayList<>(queue);
        queue.clear();
        return result;
    }

    @Override
    public synchronized void sendImperativeEvent(String session, String cameraCode, int alarmType, String alarmDesc)
            throws AirException {
        String user = user(session);
        Camera camera = camera(cameraCode);
        PushMessageInfo info = new PushMessageInfo(1, "EVT-" + (++eventSeq), camera.code, camera.name, user,
                alarmType, 1, TIME.format(LocalDateTime.now()), alarmDesc, camera.code);
        for (List<PushMessageInfo> queue : alarms.values()) {
            queue.add(info);
        }
        notifyAll();
    }

    @Override
    public synchronized VoiceInfo startVoiceToDevice(String session, String deviceCode) throws AirException {
        user(session);
        Camera device = camera(deviceCode);
        for (Talk talk : talks.values()) {
            if (talk.device == device) {
                throw new AirException(40002, "device busy: " + deviceCode);
            }
        }
        Talk talk = new Talk(session, device);
        talks.put(talk.id, talk);
        return new VoiceInfo(talk.id, talkServer.getLocalPort());
    }

    @Override
    public synchronized void stopVoiceToDevice(String session, String talkSession) throws AirException {
        user(session);
        Talk talk = talks.get(talkSession);
        if (talk == null || !talk.owner.equals(session)) {
            throw new AirException(40001, "unknown talk session");
        }
        close(talks.remove(talkSession).socket);
    }

    // ---- checks ----

    private String user(String session) throws AirException {
        String user = session == null ? null : sessions.get(session);
        if (user == null) {
            throw new AirException(10002, "session invalid");
        }
        return user;
    }

    private Camera camera(String code) throws AirException {
        Camera camera = cameras.get(code);
        if (camera == null) {
            throw new AirException(20002, "unknown camera: " + code);
        }
        return camera;
    }

    /** A camera whose PTZ the session may move: not locked by another logged-in session. */
    private Camera ptzCamera(String session, String code) throws AirException {
        user(session);
        Camera camera = camera(code);
        if (camera.lockOwner != null && !camera.lockOwner.equals(session) && sessions.containsKey(camera.lockOwner)) {
            throw new AirException(30002, "PTZ of " + code + " is locked by " + sessions.get(camera.lockOwner));
        }
        return camera;
    }

    private static void preset(Camera camera, int value) throws AirException {
        if (!camera.presets.containsKey(value)) {
            throw new AirException(30001, "unknown preset " + value + " on " + camera.code);
        }
    }

    private Play play(String session, String playSession, boolean live) throws AirException {
        user(session);
        Play play = plays.get(playSession);
        if (play == null || !play.owner.equals(session) || play.live != live) {
            throw new AirException(20001, "unknown play session");
        }
        return play;
    }

    private static void checkStream(int bitrate, int framerate) throws AirException {
        if (bitrate <= 0 || framerate <= 0) {
            throw new AirException(20004, "bitrate and framerate must be positive");
        }
    }

    private static LocalDateTime time(String text) throws AirException {
        try {
            return LocalDateTime.parse(text, TIME);
        } catch (DateTimeParseException | NullPointerException e) {
            throw new AirException(20003, "bad time: " + text);
        }
    }

    private static String fileName(Camera camera, LocalDateTime begin, LocalDateTime end) {
        return camera.code + "_" + FILE_TIME.format(begin) + "_" + FILE_TIME.format(end) + ".mp4";
    }

    private static <T> List<T> page(List<T> all, QueryPageInfo pageInfo) {
        int from = pageInfo == null ? 0 : Math.max(0, pageInfo.getOffset());
        int limit = pageInfo == null || pageInfo.getLimit() <= 0 ? all.size() : pageInfo.getLimit();
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    private static String newSession() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- raw media and talkback ports ----

    /** Streams frames of the play's size and rate, each headed by "camera time sequence\n", until stopped or, for replay, the record's end. */
    private void stream(Socket socket) throws IOException, InterruptedException {
        Play play;
        String id = readSession(socket);
        synchronized (this) {
            play = plays.get(id);
            if (play == null) {
                return;
            }
            close(play.socket);
            play.socket = socket;
        }
        OutputStream out = socket.getOutputStream();
        byte[] frame = new byte[play.frameBytes];
        for (long seq = 0; !play.stopped; seq++) {
            LocalDateTime at;
            synchronized (play) {
                at = play.live ? LocalDateTime.now() : play.position;
                if (!play.live) {
                    if (!at.isBefore(play.end)) {
                        return;
                    }
                    play.position = at.plus(play.frameMs, ChronoUnit.MILLIS);
                }
            }
            byte[] head = (play.camera.code + " " + TIME.format(at) + " " + seq + "\n").getBytes(StandardCharsets.US_ASCII);
            // Every byte of a frame after this text header is zero, so the player gets no picture
            // to decode, unlike a platform that relays the camera's encoded video.
            Arrays.fill(frame, (byte) 0);
            System.arraycopy(head, 0, frame, 0, Math.min(head.length, frame.length));
            out.write(frame);
            out.flush();
            Thread.sleep(play.frameMs);
        }
    }

    /** Counts the uplink audio of a talk session and sends it back at its real-time rate, as a device that hears itself. */
    private void talk(Socket socket) throws IOException, InterruptedException {
        Talk talk;
        String id = readSession(socket);
        synchronized (this) {
            talk = talks.get(id);
            if (talk == null) {
                return;
            }
            talk.socket = socket;
        }
        socket.setSoTimeout(0);
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        byte[] buf = new byte[320];
        for (int n; (n = in.read(buf)) > 0; ) {
            synchronized (this) {
                talk.device.talkBytes += n;
            }
            out.write(buf, 0, n);
            Thread.sleep(n / 8); // a speaker plays 8000 mu-law bytes a second
        }
    }

    private static String readSession(Socket socket) throws IOException {
        socket.setSoTimeout(10000);
        byte[] id = new byte[SESSION_LENGTH];
        new DataInputStream(socket.getInputStream()).readFully(id);
        return new String(id, StandardCharsets.US_ASCII);
    }

    private void end(Play play) {
        play.stopped = true;
        close(play.socket);
    }

    // ---- sockets and threads ----

    private interface Handler {
        void handle(Socket socket) throws Exception;
    }

    private int serve(int port, TProcessor processor) throws TTransportException {
        TServerSocket transport = new TServerSocket(new InetSocketAddress(HOST, port));
        final TServer server = new TThreadPoolServer(new TThreadPoolServer.Args(transport)
                .processor(processor).protocolFactory(new TBinaryProtocol.Factory()));
        servers.add(server);
        daemon("video-thrift", new Runnable() {
            public void run() {
                server.serve();
            }
        });
        return transport.getServerSocket().getLocalPort();
    }

    private ServerSocket listen(final String name, final Handler handler) throws IOException {
        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName(HOST));
        daemon(name, new Runnable() {
            public void run() {
                while (!server.isClosed()) {
                    final Socket socket;
                    try {
                        socket = server.accept();
                    } catch (IOException e) {
                        continue;
                    }
                    daemon(name, new Runnable() {
                        public void run() {
                            try {
                                handler.handle(socket);
                            } catch (Exception e) {
                                // the peer went away or the session was stopped
                            } finally {
                                close(socket);
                            }
                        }
                    });
                }
            }
        });
        return server;
    }

    private static void daemon(String name, Runnable run) {
        Thread t = new Thread(run, name);
        t.setDaemon(true);
        t.start();
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
