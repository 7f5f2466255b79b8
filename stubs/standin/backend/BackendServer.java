/*
 * Stand-in for the platform backend the app talks to over HTTP (httputils/Api.java), which cannot be had here:
 * the usercenter login / SMS-code / password API, the cgplatform REST API (users, dictionaries, config,
 * incidents, tasks, vehicles, equipments and their use-records, statistics, messages, monitors, plots,
 * positions, search), the file center (upload) and file server (/file/**), the video platform's imos
 * preset / cruise / channel queries, the H5 pages loaded in WebViews (/cgplatform-h5/**) and the map
 * search / geocoder API (/tianditu/search, /tianditu/geocoder) when the setting points the map API here.
 *
 * A small working replacement on 127.0.0.1 (com.sun.net.httpserver + Gson), with its state in memory,
 * seeded at start (see seed()). Replies are HttpResult {code, message, data, timestamp} with success code 0;
 * a cgplatform error is an HTTP 4xx carrying such a JSON body (401 with code 50000 for a missing or unknown
 * token); a usercenter business failure is HTTP 200 with {code: 1, message}. Double slashes in paths are
 * folded before routing.
 *
 * Start: java -cp gson-2.8.9.jar:<classes> standin.backend.BackendServer <port> [videoLoginPort]
 * (port 0 = ephemeral; videoLoginPort defaults to port + 1) prints "LISTENING http://127.0.0.1:<port>".
 * Test hook (loopback only): GET /__test/sms?mobile=... answers the unused SMS code of that mobile as plain text.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {

    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String ID = "([^/]+)";
    static final String C = "/api/cgplatform";
    static final long SMS_TTL_MS = 5 * 60 * 1000L;
    static final long ONLINE_MS = 30 * 60 * 1000L;
    static final int MAX_BODY = 50 * 1024 * 1024;
    static final String TOTASK_PERMISSION = "/incidents/*/totask";

    // ------------------------------------------------------------------ state
    static final class User {
        String id, username, mobile, password, realName, position, avatar, activation, group, createTime, lat, lng;
        List<String[]> permissions = new ArrayList<>();
        boolean deleted;
        long lastActive;
    }

    static final class Incident {
        String id, code, name, type, remark, status, address, detailAddress, reporterId, createTime, taskId;
        double latitude, longitude;
        List<String> images = new ArrayList<>(), videos = new ArrayList<>();
        boolean deleted;
    }

    static final class Task {
        String id, code, name, type, remarks, status, managerId, startTime, endTime, createTime, acceptedDateTime,
                completedComment, completedTime, incidentId;
        List<String> assistants = new ArrayList<>(), images = new ArrayList<>(), videos = new ArrayList<>(),
                completedImages = new ArrayList<>(), completedVideos = new ArrayList<>();
        List<Map<String, Object>> positions = new ArrayList<>();
    }

    static final class Vehicle { String id, type, code; List<String> attachments; }

    static final class Equipment { String id, type, name; int stock; List<String> attachments; }

    /** A claim of a vehicle (claimNum 1) or of some pieces of one equipment, for a task, by a user. */
    static final class UseRecord {
        String id, kind, itemId, taskId, claimerId, expectedRestoreTime, createTime, restoreTime;
        int claimNum;
        boolean restored;
    }

    static final class Plot {
        String id, name, address, remark, reason, createTime;
        List<Map<String, Object>> plotPositions = new ArrayList<>();
        boolean deleted;
    }

    static final class Monitor {
        String id, name, ip, address, createTime, accessDate, cameraCode;
        boolean online, deleted;
        List<String> images = new ArrayList<>();
        List<String[]> presets = new ArrayList<>(), cruises = new ArrayList<>();
    }

    static final class Message {
        String id, userId, messageType, resourceId, content, sendTime; // userId null = broadcast
        Set<String> readBy = new HashSet<>();
    }

    static final class Position { String userId, latitude, longitude, createTime; }

    static final class Place { String name, address; double lat, lng; }

    static final class StoredFile { byte[] data; String type; }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new LinkedHashMap<>(); // mobile -> {code, expiry ms}
    private final Map<String, List<String>> dictionaries = new LinkedHashMap<>();
    private final Map<String, Object> config = new LinkedHashMap<>();
    private final Map<String, Incident> incidents = new LinkedHashMap<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    private final Map<String, Equipment> equipments = new LinkedHashMap<>();
    private final Map<String, UseRecord> useRecords = new LinkedHashMap<>();
    private final Map<String, Plot> plots = new LinkedHashMap<>();
    private final Map<String, Monitor> monitors = new LinkedHashMap<>();
    private final Map<String, Message> messages = new LinkedHashMap<>();
    private final List<Position> positions = new ArrayList<>();
    private final List<Place> places = new ArrayList<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final int videoLoginPort;
    private HttpServer server;
    private ExecutorService executor;
    private long seq = 100;

    // ------------------------------------------------------------------ lifecycle
    public static BackendServer start(int port, int videoLoginPort) throws IOException {
        BackendServer b = new BackendServer(videoLoginPort);
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int video = args.length > 1 ? Integer.parseInt(args[1]) : (port == 0 ? 0 : port + 1);
        BackendServer b = start(port, video);
        System.out.println("LISTENING http://127.0.0.1:" + b.port());
    }

    BackendServer(int videoLoginPort) {
        this.videoLoginPort = videoLoginPort;
        seed();
        routes();
    }

    // ------------------------------------------------------------------ routing
    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        String method; Pattern pattern; boolean auth; Handler handler;
    }

    /** A reply not wrapped in HttpResult (usercenter, map API). */
    static final class Bare { final Object body; Bare(Object body) { this.body = body; } }

    /** A reply with its own bytes and content type (files, pages, test hook). */
    static final class Raw {
        final int status; final String type; final byte[] data;
        Raw(int status, String type, byte[] data) { this.status = status; this.type = type; this.data = data; }
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, code;
        ApiError(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    static ApiError bad(String m) { return new ApiError(400, 400, m); }
    static ApiError notFound(String m) { return new ApiError(404, 404, m); }
    static ApiError forbidden(String m) { return new ApiError(403, 403, m); }
    static ApiError conflict(String m) { return new ApiError(409, 409, m); }

    static final class Part { String name, filename, type; byte[] data; }

    final class Req {
        HttpExchange ex; String method, path; Map<String, List<String>> query; byte[] body; Matcher match; User user;

        String p(int i) { return match.group(i); }
        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String k) { List<String> v = query.get(k); return v == null ? Collections.<String>emptyList() : v; }
        Boolean flag(String k) { String v = q(k); return v == null || v.isEmpty() ? null : Boolean.valueOf(v); }
        int qi(String k, int def) {
            String v = q(k);
            try { return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim()); }
            catch (NumberFormatException e) { throw bad("参数 " + k + " 不是数字"); }
        }
        JsonElement json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e == null || e.isJsonNull()) throw bad("请求体为空");
                return e;
            } catch (RuntimeException e) {
                if (e instanceof ApiError) throw e;
                throw bad("请求体不是合法的 JSON");
            }
        }
        JsonObject obj() { JsonElement e = json(); if (!e.isJsonObject()) throw bad("请求体应为对象"); return e.getAsJsonObject(); }
        JsonArray arr() { JsonElement e = json(); if (!e.isJsonArray()) throw bad("请求体应为数组"); return e.getAsJsonArray(); }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        List<Part> parts() { return multipart(header("Content-Type"), body); }
        Map<String, String> form() {
            Map<String, String> f = new LinkedHashMap<>();
            String ct = header("Content-Type");
            if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                for (Part p : parts()) if (p.name != null && p.filename == null) f.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            } else {
                for (Map.Entry<String, List<String>> e : query(new String(body, StandardCharsets.UTF_8)).entrySet()) f.put(e.getKey(), e.getValue().get(0));
            }
            return f;
        }
    }

    private void on(String method, String regex, boolean auth, Handler h) {
        Route r = new Route();
        r.method = method; r.pattern = Pattern.compile(regex); r.auth = auth; r.handler = h;
        routes.add(r);
    }

    private void routes() {
        String U = "/api/usercenter/open";
        on("POST", U + "/mobile/sms/code", false, this::sendSmsCode);
        on("POST", U + "/login/token", false, this::loginToken);
        on("PUT", U + "/mobile/password", false, this::forgetPassword);
        on("GET", "/__test/sms", false, this::testSms);

        on("POST", "/api/filecenter/files", true, this::upload);
        on("GET", "/file(/.+)", false, this::download);
        on("GET", "/cgplatform-h5(/.*)?", false, this::h5);
        on("GET", "/tianditu/search", false, this::mapSearch);
        on("GET", "/tianditu/geocoder", false, this::mapGeocoder);

        on("GET", "/api/imos/preset", true, r -> presetsOf(r, true));
        on("GET", "/api/imos/presetCruise", true, r -> presetsOf(r, false));
        on("GET", "/api/imos/channel", true, this::channels);

        on("GET", C + "/users/current", true, r -> userInfo(r.user));
        on("PUT", C + "/users/" + ID + "/password", true, this::resetPassword);
        on("POST", C + "/users/positions", true, this::postPosition);
        on("GET", C + "/users/list", true, this::userSelectList);
        on("GET", C + "/users", true, this::usersPage);
        on("GET", C + "/users/" + ID, true, r -> userDetail(user(r.p(1))));
        on("GET", C + "/positions", true, this::positionsOf);
        on("GET", C + "/dictionaries/" + ID, false, this::dictionary);
        on("GET", C + "/config", false, r -> config);
        on("GET", C + "/menuOperators", true, this::menu);
        on("GET", C + "/statistics/home", true, this::statistics);
        on("GET", C + "/search", true, this::search);

        on("GET", C + "/incidents", true, this::incidentsPage);
        on("POST", C + "/incidents", true, this::createIncident);
        on("GET", C + "/incidents/" + ID, true, r -> incidentDetail(incident(r.p(1))));
        on("GET", C + "/incidents/" + ID + "/totask", true, r -> incidentDetail(incident(r.p(1))));
        on("PUT", C + "/incidents/" + ID + "/totask", true, this::incidentToTask);

        on("GET", C + "/tasks", true, this::tasksPage);
        on("GET", C + "/tasks/" + ID, true, r -> taskDetail(task(r.p(1))));
        on("PUT", C + "/tasks/" + ID + "/accept", true, this::acceptTask);
        on("PUT", C + "/tasks/" + ID + "/complete", true, this::completeTask);
        on("PUT", C + "/tasks/" + ID + "/claimvehicles", true, this::claimVehicles);
        on("PUT", C + "/tasks/" + ID + "/claimequipments", true, this::claimEquipments);
        on("PUT", C + "/(?:routes|tasks)/" + ID + "/assistants", true, this::assistants);

        on("GET", C + "/vehicles/list", true, this::vehicleList);
        on("GET", C + "/vehicles/useRecords", true, r -> useRecordsPage(r, "VEHICLE"));
        on("PUT", C + "/vehicles/(?:useRecords/)?" + ID + "/restore", true, r -> restore(r, "VEHICLE"));
        on("GET", C + "/equipments/list", true, this::equipmentList);
        on("GET", C + "/equipments/useRecords", true, r -> useRecordsPage(r, "EQUIPMENT"));
        on("PUT", C + "/equipments/useRecords/" + ID + "/restore", true, r -> restore(r, "EQUIPMENT"));

        on("GET", C + "/messages", true, this::messagesPage);
        on("PUT", C + "/messages/read", true, this::readMessages);
        on("PUT", C + "/messages/" + ID + "/read", true, this::readMessage);

        on("GET", C + "/monitors", true, this::monitorsPage);
        on("GET", C + "/monitors/apps", true, r -> m("ip", "127.0.0.1", "socket", String.valueOf(videoLoginPort),
                "username", "admin", "password", "admin123"));
        on("GET", C + "/monitors/" + ID, true, r -> monitorDetail(monitor(r.p(1))));

        on("GET", C + "/plots", true, this::plotsPage);
        on("GET", C + "/plots/" + ID, true, r -> plotRow(plot(r.p(1))));
    }

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            r.path = path == null || path.isEmpty() ? "/" : path.replaceAll("/{2,}", "/");
            r.query = query(ex.getRequestURI().getRawQuery());
            r.body = read(ex.getRequestBody());
            Object out = null;
            boolean pathKnown = false, served = false;
            synchronized (this) {
                for (Route rt : routes) {
                    Matcher mt = rt.pattern.matcher(r.path);
                    if (!mt.matches()) continue;
                    pathKnown = true;
                    if (!rt.method.equals(r.method)) continue;
                    r.match = mt;
                    if (rt.auth) r.user = authenticate(r);
                    out = rt.handler.handle(r);
                    served = true;
                    break;
                }
            }
            if (!served) throw pathKnown ? new ApiError(405, 405, "不支持的请求方法 " + r.method) : notFound("接口不存在: " + r.path);
            if (out instanceof Raw) send(ex, ((Raw) out).status, ((Raw) out).type, ((Raw) out).data);
            else if (out instanceof Bare) sendJson(ex, 200, ((Bare) out).body);
            else sendJson(ex, 200, result(0, "success", out));
        } catch (ApiError e) {
            sendJson(ex, e.status, result(e.code, e.getMessage(), null));
        } catch (Exception e) {
            sendJson(ex, 500, result(500, "服务器内部错误: " + e, null));
        }
    }

    private User authenticate(Req r) {
        String h = r.header("Authorization");
        String token = h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : "";
        String uid = tokens.get(token);
        User u = uid == null ? null : users.get(uid);
        if (u == null || u.deleted) throw new ApiError(401, 50000, "登录已失效，请重新登录");
        u.lastActive = System.currentTimeMillis();
        return u;
    }

    static Map<String, Object> result(int code, String message, Object data) {
        return m("code", code, "message", message, "data", data, "timestamp", System.currentTimeMillis());
    }

    private void sendJson(HttpExchange ex, int status, Object body) {
        send(ex, status, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            if (data.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(data); }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) throw new ApiError(413, 413, "文件过大");
        }
        return out.toByteArray();
    }

    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = decode(e < 0 ? kv : kv.substring(0, e)), v = e < 0 ? "" : decode(kv.substring(e + 1));
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    static List<Part> multipart(String contentType, byte[] body) {
        int bi = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (bi < 0) throw bad("请求不是 multipart 表单");
        String b = contentType.substring(bi + 9);
        if (b.indexOf(';') >= 0) b = b.substring(0, b.indexOf(';'));
        byte[] delim = ("--" + b.replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition:")) { p.name = attr(line, "name"); p.filename = attr(line, "filename"); }
                else if (l.startsWith("content-type:")) p.type = line.substring(13).trim();
            }
            p.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    static String attr(String line, String key) {
        Matcher mt = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(line);
        return mt.find() ? mt.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ small helpers
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static List<String> list(String... a) { return new ArrayList<>(Arrays.asList(a)); }

    static String now() { return LocalDateTime.now().format(FMT); }

    static String at(long minutesFromNow) { return LocalDateTime.now().plusMinutes(minutesFromNow).withNano(0).format(FMT); }

    static String time(String s, String field) {
        try { return LocalDateTime.parse(s == null ? "" : s.trim(), FMT).format(FMT); }
        catch (Exception e) { throw bad(field + " 应为 yyyy-MM-dd HH:mm:ss"); }
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static boolean contains(String hay, String needle) { return blank(needle) || (hay != null && hay.contains(needle.trim())); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double num(JsonObject o, String k) {
        try { String s = str(o, k); return blank(s) ? null : Double.valueOf(s.trim()); }
        catch (NumberFormatException e) { throw bad(k + " 不是数字"); }
    }

    /** Strings of a JSON array, empty entries (the client's add-tile placeholder) dropped. */
    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray())
            if (x != null && !x.isJsonNull() && !blank(x.getAsString())) out.add(x.getAsString().trim());
        return out;
    }

    private String nextId(String prefix) { return prefix + (++seq); }

    private String nextCode(String prefix, java.util.Collection<?> existing) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%03d", existing.size() + 1);
    }

    /** The paged list shape {records, total, size, current, pages}; current is 1-based, past the end gives []. */
    static Map<String, Object> page(List<?> all, Req r) {
        int size = r.qi("size", Math.max(all.size(), 1));
        if (size <= 0) size = 10;
        int current = Math.max(1, r.qi("current", 1));
        long from = (long) (current - 1) * size;
        List<?> rec = from >= all.size() ? Collections.emptyList() : all.subList((int) from, (int) Math.min(all.size(), from + size));
        return m("records", new ArrayList<>(rec), "total", all.size(), "size", size, "current", current,
                "pages", (all.size() + size - 1) / size);
    }

    static <T> List<T> filter(java.util.Collection<T> c, Predicate<T> p) {
        return c.stream().filter(p).collect(Collectors.toList());
    }

    static boolean deleteMatches(Req r, boolean deleted) {
        Boolean f = r.flag("deleteFlag");
        return f == null ? !deleted : f == deleted;
    }

    static boolean validPassword(String p) {
        if (p == null || p.length() < 6 || p.length() > 12) return false;
        int kinds = (p.matches(".*[a-z].*") ? 1 : 0) + (p.matches(".*[A-Z].*") ? 1 : 0) + (p.matches(".*\\d.*") ? 1 : 0);
        return kinds >= 2;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dx = (lng1 - lng2) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), dy = lat1 - lat2;
        return Math.sqrt(dx * dx + dy * dy);
    }

    private Place nearestPlace(double lat, double lng) {
        return places.stream().min(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng))).orElse(null);
    }

    // ------------------------------------------------------------------ lookups
    private User user(String id) {
        User u = users.get(id);
        if (u == null || u.deleted) throw notFound("用户不存在");
        return u;
    }

    private User userByMobile(String mobile) {
        for (User u : users.values()) if (!u.deleted && u.mobile.equals(mobile)) return u;
        return null;
    }

    private Incident incident(String id) {
        Incident i = incidents.get(id);
        if (i == null || i.deleted) throw notFound("事件不存在");
        return i;
    }

    private Task task(String id) {
        Task t = tasks.get(id);
        if (t == null) throw notFound("任务不存在");
        return t;
    }

    private Monitor monitor(String id) {
        Monitor mo = monitors.get(id);
        if (mo == null || mo.deleted) throw notFound("监控不存在");
        return mo;
    }

    private Plot plot(String id) {
        Plot p = plots.get(id);
        if (p == null || p.deleted) throw notFound("地块不存在");
        return p;
    }

    private boolean online(User u) { return !u.deleted && System.currentTimeMillis() - u.lastActive < ONLINE_MS; }

    private static boolean member(Task t, User u) { return u.id.equals(t.managerId) || t.assistants.contains(u.id); }

    private static boolean open(Task t) { return "ACCEPTABLE".equals(t.status) || "EXECUTING".equals(t.status); }

    private static boolean timeout(Task t) { return open(t) && t.endTime.compareTo(now()) < 0; }

    private static boolean hasPermission(User u, String method, String path) {
        for (String[] p : u.permissions) if (p[0].equals(method) && p[1].equals(path)) return true;
        return false;
    }

    private List<UseRecord> held(String kind, String taskId) {
        return filter(useRecords.values(), x -> !x.restored && x.kind.equals(kind) && (taskId == null || taskId.equals(x.taskId)));
    }

    // ------------------------------------------------------------------ views (JSON shapes the app parses)
    private Map<String, Object> userInfo(User u) {
        return m("id", u.id, "username", u.username, "mobile", u.mobile, "realName", u.realName, "position", u.position,
                "avatar", u.avatar, "activation", u.activation);
    }

    private Map<String, Object> userRow(User u) {
        return m("id", u.id, "realName", u.realName, "position", u.position, "createTime", u.createTime, "avatar", u.avatar,
                "mobile", u.mobile, "onlineFlag", online(u), "group", m("name", u.group),
                "realTimePosition", u.lat == null ? null : m("latitude", u.lat, "longitude", u.lng));
    }

    private Map<String, Object> userDetail(User u) {
        Map<String, Object> d = userRow(u);
        Place p = u.lat == null ? null : nearestPlace(Double.parseDouble(u.lat), Double.parseDouble(u.lng));
        d.put("address", p == null ? null : p.address);
        d.put("username", u.username);
        return d;
    }

    private Map<String, Object> userRef(String id) {
        User u = users.get(id);
        return m("id", id, "realName", u == null ? null : u.realName);
    }

    private static Map<String, Object> incidentRow(Incident i) {
        return m("id", i.id, "code", i.code, "type", i.type, "name", i.name, "status", i.status, "createTime", i.createTime,
                "remark", i.remark, "address", i.address, "images", i.images);
    }

    private static Map<String, Object> incidentDetail(Incident i) {
        Map<String, Object> d = incidentRow(i);
        d.put("detailAddress", i.detailAddress);
        d.put("latitude", i.latitude);
        d.put("longitude", i.longitude);
        d.put("videos", i.videos);
        d.put("reporterId", i.reporterId);
        d.put("taskId", i.taskId);
        return d;
    }

    private Map<String, Object> taskRow(Task t) {
        List<Map<String, Object>> assistants = new ArrayList<>();
        for (String a : t.assistants) assistants.add(userRef(a));
        return m("id", t.id, "code", t.code, "name", t.name, "type", t.type, "status", t.status, "remarks", t.remarks,
                "createTime", t.createTime, "startTime", t.startTime, "endTime", t.endTime,
                "acceptedDateTime", t.acceptedDateTime, "timeout", timeout(t), "incidentId", t.incidentId,
                "manager", userRef(t.managerId), "assistants", assistants, "positions", t.positions);
    }

    private Map<String, Object> taskDetail(Task t) {
        Map<String, Object> d = taskRow(t);
        d.put("images", t.images);
        d.put("videos", t.videos);
        d.put("completedComment", t.completedComment);
        d.put("completedTime", t.completedTime);
        d.put("completedImages", t.completedImages);
        d.put("completedVideos", t.completedVideos);
        List<Map<String, Object>> vs = new ArrayList<>();
        for (UseRecord x : held("VEHICLE", t.id)) {
            Vehicle v = vehicles.get(x.itemId);
            vs.add(m("id", v.id, "code", v.code, "type", v.type, "useRecordId", x.id));
        }
        Map<String, Integer> claimed = new LinkedHashMap<>();
        for (UseRecord x : held("EQUIPMENT", t.id)) claimed.merge(x.itemId, x.claimNum, Integer::sum);
        List<Map<String, Object>> es = new ArrayList<>();
        for (Map.Entry<String, Integer> e : claimed.entrySet()) {
            Equipment q = equipments.get(e.getKey());
            es.add(m("equipmentId", q.id, "claimNum", e.getValue(), "equipment", m("id", q.id, "name", q.name, "type", q.type)));
        }
        d.put("vehicles", vs);
        d.put("equipments", es);
        return d;
    }

    private static Map<String, Object> plotRow(Plot p) {
        return m("id", p.id, "name", p.name, "address", p.address, "remark", p.remark, "createTime", p.createTime,
                "reason", p.reason, "plotPositions", p.plotPositions);
    }

    private static Map<String, Object> monitorRow(Monitor mo) {
        return m("id", mo.id, "name", mo.name, "ip", mo.ip, "address", mo.address, "createTime", mo.createTime,
                "onlineFlag", mo.online, "images", mo.images, "cameraCode", mo.cameraCode, "otherSystemId", mo.cameraCode);
    }

    private static Map<String, Object> monitorDetail(Monitor mo) {
        Map<String, Object> d = monitorRow(mo);
        d.put("accessDate", mo.accessDate);
        return d;
    }

    private static Map<String, Object> messageRow(Message x, String uid) {
        return m("id", x.id, "messageType", x.messageType, "resourceId", x.resourceId, "readFlag", x.readBy.contains(uid),
                "content", x.content, "sendTime", x.sendTime);
    }

    private Map<String, Object> useRecordRow(UseRecord x) {
        Map<String, Object> row = m("id", x.id, "taskId", x.taskId, "claimerId", x.claimerId, "claimNum", x.claimNum,
                "expectedRestoreTime", x.expectedRestoreTime, "createTime", x.createTime, "restoredFlag", x.restored,
                "restoreTime", x.restoreTime);
        if ("VEHICLE".equals(x.kind)) {
            Vehicle v = vehicles.get(x.itemId);
            row.put("vehicle", m("id", v.id, "type", v.type, "code", v.code, "attachments", v.attachments));
        } else {
            Equipment q = equipments.get(x.itemId);
            row.put("equipment", m("id", q.id, "type", q.type, "name", q.name, "attachments", q.attachments));
        }
        return row;
    }

    // ------------------------------------------------------------------ usercenter (bare replies)
    static Bare reply(int code, String message) { return new Bare(m("code", code, "message", message)); }

    private Object sendSmsCode(Req r) {
        String mobile = r.q("mobile");
        if (blank(mobile)) return reply(1, "请填写手机号");
        if (userByMobile(mobile.trim()) == null) return reply(1, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        // No text message is sent: the code only lands in this map, where login or password reset
        // can take it and the loopback test route can read it, unlike a real SMS-code service,
        // which delivers it to the phone.
        smsCodes.put(mobile.trim(), new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL_MS)});
        return reply(0, "验证码已发送");
    }

    /** Checks an SMS code and uses it up. */
    private boolean takeCode(String mobile, String code) {
        String[] c = mobile == null ? null : smsCodes.get(mobile);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        if (!c[0].equals(code == null ? "" : code.trim())) return false;
        smsCodes.remove(mobile);
        return true;
    }

    private Object loginToken(Req r) {
        Map<String, String> f = r.form();
        String name = f.get("username") == null ? "" : f.get("username").trim(), pw = f.get("password");
        User u;
        if ("code".equals(f.get("loginType"))) {
            u = userByMobile(name);
            if (u == null || !takeCode(name, pw)) return reply(1, "验证码错误或已过期");
        } else if ("password".equals(f.get("loginType"))) {
            u = null;
            for (User x : users.values()) if (!x.deleted && (x.username.equals(name) || x.mobile.equals(name))) u = x;
            if (u == null || !u.password.equals(pw)) return reply(1, "账号或密码错误");
        } else {
            return reply(1, "不支持的登录方式");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        u.lastActive = System.currentTimeMillis();
        return new Bare(m("code", 0, "message", "登录成功", "data", m("access_token", token, "token_type", "bearer")));
    }

    private Object forgetPassword(Req r) {
        JsonObject b = r.obj();
        String mobile = str(b, "mobile"), pw = str(b, "newPassword");
        User u = userByMobile(mobile);
        if (u == null) return reply(1, "该手机号未注册");
        if (!validPassword(pw)) return reply(1, "密码须为6-12位，由大写字母、小写字母、数字中的至少两种组成");
        if (!takeCode(mobile, str(b, "code"))) return reply(1, "验证码错误或已过期");
        u.password = pw;
        return reply(0, "密码修改成功");
    }

    private Object testSms(Req r) {
        if (!r.ex.getRemoteAddress().getAddress().isLoopbackAddress()) throw forbidden("仅限本机");
        String[] c = smsCodes.get(r.q("mobile"));
        if (c == null) throw notFound("没有该手机号的验证码");
        return new Raw(200, "text/plain;charset=UTF-8", c[0].getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ users, positions, dictionaries, menu, statistics
    private Object resetPassword(Req r) {
        User u = user(r.p(1));
        if (!u.id.equals(r.user.id)) throw forbidden("只能修改自己的密码");
        String pw = str(r.obj(), "password");
        if (!validPassword(pw)) throw bad("密码须为6-12位，由大写字母、小写字母、数字中的至少两种组成");
        u.password = pw;
        u.activation = "ACTIVATED";
        return userInfo(u);
    }

    private Object postPosition(Req r) {
        String uid = r.q("userId");
        if (uid != null && !uid.equals(r.user.id)) throw forbidden("只能上报自己的位置");
        JsonObject b = r.obj();
        Double lat = num(b, "latitude"), lng = num(b, "longitude");
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw bad("经纬度无效");
        Position p = new Position();
        p.userId = r.user.id; p.latitude = str(b, "latitude").trim(); p.longitude = str(b, "longitude").trim(); p.createTime = now();
        positions.add(p);
        r.user.lat = p.latitude;
        r.user.lng = p.longitude;
        return p.createTime;
    }

    private Object positionsOf(Req r) {
        String uid = blank(r.q("userId")) ? r.user.id : r.q("userId");
        user(uid);
        int limit = (Integer) config.get("trackQueryLimit");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = positions.size() - 1; i >= 0 && out.size() < limit; i--) {
            Position p = positions.get(i);
            if (p.userId.equals(uid)) out.add(m("userId", p.userId, "latitude", p.latitude, "longitude", p.longitude, "createTime", p.createTime));
        }
        return out;
    }

    private Object userSelectList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (User u : users.values()) if (!u.deleted)
            out.add(m("id", u.id, "realName", u.realName, "position", u.position, "avatar", u.avatar, "group", m("name", u.group)));
        return out;
    }

    private Object usersPage(Req r) {
        Boolean onlineFlag = r.flag("onlineFlag");
        String name = r.q("realName");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : users.values()) {
            if (!deleteMatches(r, u.deleted) || !contains(u.realName, name)) continue;
            if (onlineFlag != null && onlineFlag != (online(u) && u.lat != null)) continue;
            rows.add(userRow(u));
        }
        return page(rows, r);
    }

    private Object dictionary(Req r) {
        List<String> d = dictionaries.get(r.p(1));
        if (d == null) throw notFound("字典不存在: " + r.p(1));
        return d;
    }

    private Object menu(Req r) {
        List<Map<String, Object>> ps = new ArrayList<>();
        for (String[] p : r.user.permissions) ps.add(m("method", p[0], "path", p[1]));
        return m("permissions", ps);
    }

    private Object statistics(Req r) {
        User who = users.containsKey(r.q("userId")) ? users.get(r.q("userId")) : r.user;
        String today = now().substring(0, 10);
        List<Incident> live = filter(incidents.values(), i -> !i.deleted);
        return m("incidentCount", live.size(),
                "todayIncidentCount", filter(live, i -> i.createTime.startsWith(today)).size(),
                "userCount", filter(users.values(), u -> !u.deleted).size(),
                "onlineUserCount", filter(users.values(), this::online).size(),
                "taskCount", tasks.size(),
                "myTaskCount", filter(tasks.values(), t -> open(t) && member(t, who)).size());
    }

    private Object search(Req r) {
        String q = r.q("name");
        List<Map<String, Object>> inc = new ArrayList<>(), pl = new ArrayList<>(), us = new ArrayList<>();
        for (Incident i : incidents.values())
            if (!i.deleted && (contains(i.name, q) || contains(i.code, q)))
                inc.add(m("id", i.id, "name", i.name, "type", i.type, "code", i.code, "status", i.status));
        for (Plot p : plots.values())
            if (!p.deleted && (contains(p.name, q) || contains(p.address, q)))
                pl.add(m("id", p.id, "name", p.name, "address", p.address, "plotPositions", p.plotPositions));
        for (User u : users.values())
            if (!u.deleted && (contains(u.realName, q) || contains(u.mobile, q)))
                us.add(m("id", u.id, "realName", u.realName, "mobile", u.mobile, "avatar", u.avatar, "onlineFlag", online(u)));
        return m("incidents", inc, "plots", pl, "users", us);
    }

    // ------------------------------------------------------------------ incidents
    private Object incidentsPage(Req r) {
        String status = r.q("status"), type = r.q("type"), name = r.q("name");
        List<Incident> sel = filter(incidents.values(), i -> deleteMatches(r, i.deleted)
                && (blank(status) || status.equals(i.status)) && (blank(type) || type.equals(i.type))
                && (contains(i.name, name) || contains(i.code, name)));
        sel.sort(Comparator.comparing((Incident i) -> i.createTime).reversed());
        return page(sel.stream().map(BackendServer::incidentRow).collect(Collectors.toList()), r);
    }

    private Object createIncident(Req r) {
        JsonObject b = r.obj();
        Incident i = new Incident();
        i.name = str(b, "name");
        i.type = str(b, "type");
        if (blank(i.name)) throw bad("请填写事件标题");
        if (blank(i.type) || !dictionaries.get("INCIDENT_TYPE").contains(i.type)) throw bad("事件类型无效");
        i.images = strings(b.get("images"));
        if (i.images.isEmpty()) throw bad("请至少上传一张图片");
        Double lat = num(b, "latitude"), lng = num(b, "longitude");
        i.latitude = lat == null ? 0 : lat;
        i.longitude = lng == null ? 0 : lng;
        i.videos = strings(b.get("videos"));
        i.remark = str(b, "remark");
        i.address = str(b, "address");
        i.detailAddress = str(b, "detailAddress");
        i.id = nextId("inc");
        i.code = nextCode("SJ", incidents.values());
        i.status = "HANDLEABLE";
        i.reporterId = r.user.id;
        i.createTime = now();
        incidents.put(i.id, i);
        return m("id", i.id);
    }

    private Object incidentToTask(Req r) {
        if (!hasPermission(r.user, "PUT", TOTASK_PERMISSION)) throw forbidden("没有转为任务的权限");
        Incident i = incident(r.p(1));
        if (!"HANDLEABLE".equals(i.status)) throw conflict("该事件已处理，不能再转为任务");
        JsonObject b = r.obj();
        Task t = new Task();
        t.name = str(b, "name");
        t.type = str(b, "type");
        t.managerId = str(b, "managerId");
        if (blank(t.name)) throw bad("请填写任务名称");
        if (blank(t.type) || !dictionaries.get("TASK_TYPE").contains(t.type)) throw bad("任务类型无效");
        if (t.managerId == null || !users.containsKey(t.managerId) || users.get(t.managerId).deleted) throw bad("负责人无效");
        t.startTime = time(str(b, "startTime"), "startTime");
        t.endTime = time(str(b, "endTime"), "endTime");
        if (t.endTime.compareTo(t.startTime) <= 0) throw bad("结束时间须晚于开始时间");
        t.remarks = str(b, "remarks");
        t.images = strings(b.get("images"));
        t.videos = strings(b.get("videos"));
        t.positions.add(m("address", i.address, "detailAddress", i.detailAddress,
                "latitude", String.valueOf(i.latitude), "longitude", String.valueOf(i.longitude)));
        t.id = nextId("task");
        t.code = nextCode("RW", tasks.values());
        t.status = "ACCEPTABLE";
        t.createTime = now();
        t.incidentId = i.id;
        tasks.put(t.id, t);
        i.status = "TASKED";
        i.taskId = t.id;
        message(t.managerId, "TASK", t.id, "您有新的任务：" + t.name);
        return taskDetail(t);
    }

    // ------------------------------------------------------------------ tasks
    private Object tasksPage(Req r) {
        Set<String> statuses = new HashSet<>(filter(r.qs("status"), s -> !blank(s)));
        List<Task> sel = filter(tasks.values(), t -> member(t, r.user) && (statuses.isEmpty() || statuses.contains(t.status)));
        sel.sort(Comparator.comparing((Task t) -> t.createTime).reversed());
        return page(sel.stream().map(this::taskRow).collect(Collectors.toList()), r);
    }

    private Task managedTask(Req r) {
        Task t = task(r.p(1));
        if (!r.user.id.equals(t.managerId)) throw forbidden("只有任务负责人可以操作");
        return t;
    }

    private Object acceptTask(Req r) {
        Task t = managedTask(r);
        if (!"ACCEPTABLE".equals(t.status)) throw conflict("任务当前状态不能接受");
        t.status = "EXECUTING";
        t.acceptedDateTime = now();
        return taskRow(t);
    }

    private Object completeTask(Req r) {
        Task t = managedTask(r);
        if (!"EXECUTING".equals(t.status)) throw conflict("只有执行中的任务可以完成");
        JsonObject b = r.obj();
        t.completedComment = str(b, "comment");
        t.completedImages = strings(b.get("images"));
        t.completedVideos = strings(b.get("videos"));
        t.completedTime = now();
        t.status = "COMPLETED";
        Incident i = t.incidentId == null ? null : incidents.get(t.incidentId);
        if (i != null) i.status = "CLOSED";
        return taskDetail(t);
    }

    private Task openTaskOfMember(Req r) {
        Task t = task(r.p(1));
        if (!member(t, r.user)) throw forbidden("不是该任务的成员");
        if (!open(t)) throw conflict("任务已结束，不能修改");
        return t;
    }

    private UseRecord claim(String kind, String itemId, int num, Task t, User u) {
        UseRecord x = new UseRecord();
        x.id = nextId("ur");
        x.kind = kind; x.itemId = itemId; x.claimNum = num; x.taskId = t.id; x.claimerId = u.id;
        x.expectedRestoreTime = t.endTime;
        x.createTime = now();
        useRecords.put(x.id, x);
        return x;
    }

    private static void restoreRecord(UseRecord x) {
        x.restored = true;
        x.restoreTime = now();
    }

    private Object claimVehicles(Req r) {
        Task t = openTaskOfMember(r);
        Set<String> want = new LinkedHashSet<>(strings(r.arr()));
        for (String id : want) {
            Vehicle v = vehicles.get(id);
            if (v == null) throw bad("车辆不存在: " + id);
            for (UseRecord x : held("VEHICLE", null))
                if (x.itemId.equals(id) && !t.id.equals(x.taskId)) throw conflict("车辆 " + v.code + " 已被其他任务领用");
        }
        Set<String> have = new HashSet<>();
        for (UseRecord x : held("VEHICLE", t.id)) {
            if (want.contains(x.itemId)) have.add(x.itemId);
            else restoreRecord(x);
        }
        for (String id : want) if (!have.contains(id)) claim("VEHICLE", id, 1, t, r.user);
        return "任务车辆已更新，共" + want.size() + "辆";
    }

    private int available(Equipment q, String taskId) {
        int out = 0;
        for (UseRecord x : held("EQUIPMENT", null)) if (x.itemId.equals(q.id) && !x.taskId.equals(taskId)) out += x.claimNum;
        return q.stock - out;
    }

    private Object claimEquipments(Req r) {
        Task t = openTaskOfMember(r);
        Map<String, Integer> want = new LinkedHashMap<>();
        for (JsonElement e : r.arr()) {
            if (!e.isJsonObject()) throw bad("装备项无效");
            String id = str(e.getAsJsonObject(), "equipmentId");
            Double n = num(e.getAsJsonObject(), "claimNum");
            Equipment q = id == null ? null : equipments.get(id);
            if (q == null) throw bad("装备不存在: " + id);
            if (n == null || n < 1 || n != Math.floor(n)) throw bad("领用数量无效: " + q.name);
            want.merge(id, n.intValue(), Integer::sum);
        }
        for (Map.Entry<String, Integer> e : want.entrySet()) {
            Equipment q = equipments.get(e.getKey());
            if (e.getValue() > available(q, t.id)) throw conflict(q.name + " 库存不足，可领 " + available(q, t.id));
        }
        Map<String, Integer> have = new LinkedHashMap<>();
        for (UseRecord x : held("EQUIPMENT", t.id)) have.merge(x.itemId, x.claimNum, Integer::sum);
        for (UseRecord x : held("EQUIPMENT", t.id)) if (!want.getOrDefault(x.itemId, -1).equals(have.get(x.itemId))) restoreRecord(x);
        for (Map.Entry<String, Integer> e : want.entrySet())
            if (!e.getValue().equals(have.get(e.getKey()))) claim("EQUIPMENT", e.getKey(), e.getValue(), t, r.user);
        return "任务装备已更新，共" + want.size() + "种";
    }

    private Object assistants(Req r) {
        Task t = managedTask(r);
        if (!open(t)) throw conflict("任务已结束，不能修改");
        List<String> want = new ArrayList<>(new LinkedHashSet<>(strings(r.arr())));
        for (String id : want) {
            if (!users.containsKey(id) || users.get(id).deleted) throw bad("人员不存在: " + id);
            if (id.equals(t.managerId)) throw bad("负责人不能同时作为协助人员");
        }
        for (String id : want) if (!t.assistants.contains(id)) message(id, "TASK", t.id, "您被指派协助任务：" + t.name);
        t.assistants = want;
        return "任务人员已更新，共" + want.size() + "人";
    }

    // ------------------------------------------------------------------ vehicles, equipments, use-records
    private Object vehicleList(Req r) {
        String taskId = r.q("taskAvailableId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Vehicle v : vehicles.values()) {
            boolean free = true;
            for (UseRecord x : held("VEHICLE", null)) if (x.itemId.equals(v.id) && !x.taskId.equals(taskId)) free = false;
            if (free) out.add(m("id", v.id, "type", v.type, "code", v.code, "attachments", v.attachments));
        }
        return out;
    }

    private Object equipmentList(Req r) {
        String taskId = r.q("taskAvailableId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Equipment q : equipments.values())
            out.add(m("id", q.id, "name", q.name, "type", q.type, "inboundNum", available(q, taskId), "attachments", q.attachments));
        return out;
    }

    private Object useRecordsPage(Req r, String kind) {
        String claimer = blank(r.q("claimerId")) ? r.user.id : r.q("claimerId");
        Boolean restored = r.flag("restoredFlag");
        List<UseRecord> sel = filter(useRecords.values(), x -> x.kind.equals(kind) && x.claimerId.equals(claimer)
                && (restored == null || restored == x.restored));
        sel.sort(Comparator.comparing((UseRecord x) -> x.createTime).reversed());
        return page(sel.stream().map(this::useRecordRow).collect(Collectors.toList()), r);
    }

    private Object restore(Req r, String kind) {
        UseRecord x = useRecords.get(r.p(1));
        if (x == null || !x.kind.equals(kind)) throw notFound("领用记录不存在");
        if (!x.claimerId.equals(r.user.id)) throw forbidden("只能归还自己领用的物品");
        if (x.restored) throw conflict("该物品已归还");
        restoreRecord(x);
        return "归还成功";
    }

    // ------------------------------------------------------------------ messages
    private void message(String userId, String type, String resourceId, String content) {
        Message x = new Message();
        x.id = nextId("msg");
        x.userId = userId; x.messageType = type; x.resourceId = resourceId; x.content = content; x.sendTime = now();
        messages.put(x.id, x);
    }

    private List<Message> messagesOf(User u) {
        List<Message> sel = filter(messages.values(), x -> x.userId == null || x.userId.equals(u.id));
        Collections.reverse(sel);
        sel.sort(Comparator.comparing((Message x) -> x.sendTime).reversed());
        return sel;
    }

    private Object messagesPage(Req r) {
        Boolean system = r.flag("messageFlag"), read = r.flag("readFlag");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Message x : messagesOf(r.user)) {
            if (system != null && system == "ANNOUNCEMENT".equals(x.messageType)) continue;
            if (read != null && read != x.readBy.contains(r.user.id)) continue;
            rows.add(messageRow(x, r.user.id));
        }
        return page(rows, r);
    }

    private Object readMessages(Req r) {
        List<Message> mine = messagesOf(r.user);
        int n = 0;
        for (String id : strings(r.arr()))
            for (Message x : mine) if (x.id.equals(id) && x.readBy.add(r.user.id)) n++;
        return n;
    }

    private Object readMessage(Req r) {
        for (Message x : messagesOf(r.user))
            if (x.id.equals(r.p(1))) {
                x.readBy.add(r.user.id);
                return m("id", x.id, "content", x.content, "messageType", x.messageType, "sendTime", x.sendTime, "resourceId", x.resourceId);
            }
        throw notFound("消息不存在");
    }

    // ------------------------------------------------------------------ monitors, video platform queries, plots
    private Object monitorsPage(Req r) {
        return page(filter(monitors.values(), mo -> deleteMatches(r, mo.deleted)).stream()
                .map(BackendServer::monitorRow).collect(Collectors.toList()), r);
    }

    private Monitor camera(Req r) {
        String pan = r.q("panId");
        for (Monitor mo : monitors.values()) if (!mo.deleted && mo.cameraCode.equals(pan)) return mo;
        throw notFound("摄像机不存在: " + pan);
    }

    private Object presetsOf(Req r, boolean presets) {
        Monitor mo = camera(r);
        String ch = r.q("channelId");
        if (!blank(ch) && !"1".equals(ch)) throw notFound("通道不存在: " + ch);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] p : presets ? mo.presets : mo.cruises)
            out.add(presets ? m("presetId", p[0], "presetName", p[1]) : m("cruiseId", p[0], "cruiseName", p[1]));
        return out;
    }

    private Object channels(Req r) {
        Monitor mo = camera(r);
        int max = r.qi("MaxChlCount", 1);
        List<Map<String, Object>> out = new ArrayList<>();
        if (max > 0) out.add(m("channelId", "1", "enStatus", mo.online ? "ONLINE" : "OFFLINE", "szChnName", mo.name));
        return out;
    }

    private Object plotsPage(Req r) {
        String reason = r.q("reason"), name = r.q("name"), address = r.q("address");
        return page(filter(plots.values(), p -> deleteMatches(r, p.deleted) && contains(p.reason, reason)
                && contains(p.name, name) && contains(p.address, address)).stream()
                .map(BackendServer::plotRow).collect(Collectors.toList()), r);
    }

    // ------------------------------------------------------------------ files
    private Object upload(Req r) {
        String module = blank(r.q("module")) ? "cgplatform" : r.q("module").replaceAll("[^A-Za-z0-9_-]", "_");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Part p : r.parts()) {
            if (p.filename == null || !"files".equals(p.name)) continue;
            if (p.data.length == 0) throw bad("文件为空: " + p.filename);
            String safe = p.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "/" + module + "/" + UUID.randomUUID().toString().substring(0, 8) + "-" + safe;
            StoredFile f = new StoredFile();
            f.data = p.data;
            f.type = contentType(safe, p.type);
            files.put(path, f);
            out.add(m("path", path, "name", p.filename, "size", p.data.length));
        }
        if (out.isEmpty()) throw bad("没有名为 files 的文件");
        return out;
    }

    private Object download(Req r) {
        String path = r.p(1);
        if (path.contains("..")) throw bad("非法路径");
        StoredFile f = files.get(path);
        if (f == null) throw notFound("文件不存在: " + path);
        return new Raw(200, f.type, f.data);
    }

    static String contentType(String name, String given) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return given == null || given.startsWith("multipart/") ? "application/octet-stream" : given;
    }

    /** A solid-colour PNG (RGB, 8 bit), for seeded pictures. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(9))) {
                byte[] row = new byte[1 + 3 * w];
                for (int x = 0; x < w; x++) { row[1 + 3 * x] = (byte) (rgb >> 16); row[2 + 3 * x] = (byte) (rgb >> 8); row[3 + 3 * x] = (byte) rgb; }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private String seedImage(String path, int rgb) {
        StoredFile f = new StoredFile();
        f.data = png(64, 64, rgb);
        f.type = "image/png";
        files.put(path, f);
        return path;
    }

    /** The package offered by config.appUrl: a zip holding a note (the update path downloads it). */
    private void seedApk(String path, String version) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(out)) {
                z.putNextEntry(new ZipEntry("assets/version.txt"));
                z.write(("cgplatform " + version + " (stand-in package)\n").getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            StoredFile f = new StoredFile();
            f.data = out.toByteArray();
            f.type = contentType(path, null);
            files.put(path, f);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ H5 pages and the map API
    static final String PRIVACY_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>隐私保护协议</title></head><body><h2>隐私保护协议</h2>"
            + "<p>本应用在您使用事件上报、任务处置、车辆装备领用和视频监控等功能时，收集您的账号、手机号、位置信息以及您上传的图片和视频，"
            + "仅用于平台业务办理。</p><p>位置信息用于在地图上显示您的当前位置和巡查轨迹；图片和视频用于事件与任务的记录。</p>"
            + "<p>我们不会向第三方提供您的个人信息，法律法规另有规定的除外。您可以联系管理员查询、更正或删除您的信息。</p></body></html>";

    static final String MAP_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>地图</title><style>body{margin:0;font:14px sans-serif}#map{background:#dfe9d8;min-height:100vh;padding:8px}"
            + "li{cursor:pointer;margin:4px 0}</style></head><body><div id=\"map\"><div id=\"center\"></div><ul id=\"marks\"></ul></div><script>"
            + "var marks=[],lines=[];function show(){document.getElementById('marks').innerHTML=marks.map(function(m,i){"
            + "return '<li onclick=\"tap('+i+')\">'+(m.labelText||m.id||'标记')+' ('+m.lat+', '+m.lng+')</li>'}).join('')"
            + "+lines.map(function(l){return '<li>路线 '+l.length+' 点</li>'}).join('');}"
            + "function tap(i){var m=marks[i];if(window.dsBridge&&m&&m.clickFlag!==false)dsBridge.call('clickLog',m.id||'');}"
            + "var api={init:function(p){p=typeof p=='string'?JSON.parse(p):p;document.getElementById('center').textContent="
            + "'中心 '+p.lat+', '+p.lng;return 'ok'},appMarker:function(l){marks=marks.concat(typeof l=='string'?JSON.parse(l):l);show();return 'ok'},"
            + "addLine:function(l){lines.push(typeof l=='string'?JSON.parse(l):l);show();return 'ok'},clear:function(){marks=[];lines=[];show();return 'ok'}};"
            + "if(window.dsBridge){dsBridge.register('init',api.init);dsBridge.register('appMarker',api.appMarker);"
            + "dsBridge.register('addLine',api.addLine);dsBridge.register('clear',api.clear);}window.mapApi=api;</script></body></html>";

    private Object h5(Req r) {
        String rest = r.p(1) == null ? "/" : r.p(1);
        String page = rest.equals("/") || rest.equals("/index.html") ? MAP_PAGE : rest.equals("/yinsixieyi.html") ? PRIVACY_PAGE : null;
        if (page == null) throw notFound("页面不存在: " + rest);
        return new Raw(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject postStr(Req r) {
        try { return JsonParser.parseString(r.q("postStr") == null ? "" : r.q("postStr")).getAsJsonObject(); }
        catch (RuntimeException e) { throw bad("postStr 不是合法的 JSON"); }
    }

    static double[] pair(String s) {
        if (blank(s)) return null;
        String[] a = s.trim().split("[,\\s]+");
        try {
            double[] d = new double[a.length];
            for (int i = 0; i < a.length; i++) d[i] = Double.parseDouble(a[i]);
            return d;
        } catch (NumberFormatException e) {
            throw bad("坐标无效: " + s);
        }
    }

    private Object mapSearch(Req r) {
        JsonObject p = postStr(r);
        String kw = str(p, "keyWord") == null ? "" : str(p, "keyWord").trim();
        double[] pt = pair(str(p, "pointLonlat")), bound = pair(str(p, "mapBound"));
        // Only the eight places seeded in seed() are searched, unlike the public Tianditu search
        // service, which looks through its own map data; an empty keyword matches nothing here, so
        // the bounds fallback below then decides.
        List<Place> sel = filter(places, pl -> !kw.isEmpty() && (pl.name.contains(kw) || pl.address.contains(kw) || kw.contains(pl.name)));
        if (sel.isEmpty() && bound != null && bound.length == 4)
            sel = filter(places, pl -> pl.lng >= bound[0] && pl.lat >= bound[1] && pl.lng <= bound[2] && pl.lat <= bound[3]);
        if (pt != null && pt.length == 2) sel.sort(Comparator.comparingDouble(pl -> distance(pt[1], pt[0], pl.lat, pl.lng)));
        int start = (int) Math.max(0, num(p, "start") == null ? 0 : num(p, "start"));
        int count = (int) (num(p, "count") == null ? 10 : num(p, "count"));
        List<Map<String, Object>> pois = new ArrayList<>();
        for (int i = start; i < sel.size() && pois.size() < count; i++)
            pois.add(m("name", sel.get(i).name, "address", sel.get(i).address, "lonlat", sel.get(i).lng + " " + sel.get(i).lat));
        return new Bare(m("count", String.valueOf(sel.size()), "pois", pois));
    }

    private Object mapGeocoder(Req r) {
        JsonObject p = postStr(r);
        Double lat = num(p, "lat"), lon = num(p, "lon");
        if (lat == null || lon == null) throw bad("缺少 lat/lon");
        // The answer is the nearest seeded place, not a real reverse geocode as from the Tianditu
        // geocoder service, so any coordinate, however far away, gets an address from the seeded
        // area.
        Place pl = nearestPlace(lat, lon);
        return new Bare(m("status", "0", "msg", "ok", "result", m("formatted_address", pl.address + pl.name + "附近",
                "location", m("lat", lat, "lon", lon), "addressComponent", m("address", pl.address, "poi", pl.name))));
    }

    // ------------------------------------------------------------------ seed
    private User seedUser(String id, String username, String mobile, String password, String realName, String position,
                          String group, String activation, boolean online, String lat, String lng, int avatarRgb) {
        User u = new User();
        u.id = id; u.username = username; u.mobile = mobile; u.password = password; u.realName = realName;
        u.position = position; u.group = group; u.activation = activation; u.lat = lat; u.lng = lng;
        u.avatar = seedImage("/avatar/" + id + ".png", avatarRgb);
        u.createTime = at(-60 * 24 * 90);
        u.lastActive = online ? System.currentTimeMillis() : 0;
        users.put(id, u);
        return u;
    }

    private void place(String name, String address, double lat, double lng) {
        Place p = new Place();
        p.name = name; p.address = address; p.lat = lat; p.lng = lng;
        places.add(p);
    }

    private Incident seedIncident(String id, String code, String name, String type, String status, int placeIndex, long minutesAgo, int rgb) {
        Place p = places.get(placeIndex);
        Incident i = new Incident();
        i.id = id; i.code = code; i.name = name; i.type = type; i.status = status;
        i.remark = name + "，请尽快处理。";
        i.address = p.address; i.detailAddress = p.name; i.latitude = p.lat; i.longitude = p.lng;
        i.images = list(seedImage("/seed/" + id + ".png", rgb));
        i.reporterId = "u3";
        i.createTime = at(-minutesAgo);
        incidents.put(id, i);
        return i;
    }

    private Task seedTask(String id, String code, String name, String type, String status, String manager,
                          long startMin, long endMin, int... placeIndexes) {
        Task t = new Task();
        t.id = id; t.code = code; t.name = name; t.type = type; t.status = status; t.managerId = manager;
        t.remarks = name + "，按要求完成并上报结果。";
        t.createTime = at(startMin - 60);
        if (!"ACCEPTABLE".equals(status)) t.acceptedDateTime = t.createTime;
        t.startTime = at(startMin);
        t.endTime = at(endMin);
        t.images = list(seedImage("/seed/" + id + ".png", 0x5b8def));
        for (int k : placeIndexes) {
            Place p = places.get(k);
            t.positions.add(m("address", p.address, "detailAddress", p.name, "latitude", String.valueOf(p.lat), "longitude", String.valueOf(p.lng)));
        }
        tasks.put(id, t);
        return t;
    }

    private void seedVehicle(String id, String type, String code, int rgb) {
        Vehicle v = new Vehicle();
        v.id = id; v.type = type; v.code = code; v.attachments = list(seedImage("/seed/" + id + ".png", rgb));
        vehicles.put(id, v);
    }

    private void seedEquipment(String id, String type, String name, int stock, int rgb) {
        Equipment q = new Equipment();
        q.id = id; q.type = type; q.name = name; q.stock = stock; q.attachments = list(seedImage("/seed/" + id + ".png", rgb));
        equipments.put(id, q);
    }

    private void seedPlot(String id, String name, String reason, int placeIndex) {
        Place c = places.get(placeIndex);
        Plot p = new Plot();
        p.id = id; p.name = name; p.reason = reason; p.address = c.address; p.remark = name + "，定期巡查。";
        p.createTime = at(-60 * 24 * 30);
        double[][] corners = {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}};
        for (double[] k : corners)
            p.plotPositions.add(m("latitude", String.valueOf(Math.round((c.lat + k[0] * 0.0012) * 1e6) / 1e6),
                    "longitude", String.valueOf(Math.round((c.lng + k[1] * 0.0015) * 1e6) / 1e6)));
        plots.put(id, p);
    }

    private void seedMonitor(String id, String name, String cameraCode, int placeIndex, boolean online, int rgb) {
        Monitor mo = new Monitor();
        mo.id = id; mo.name = name; mo.cameraCode = cameraCode; mo.online = online; mo.ip = "127.0.0.1";
        mo.address = places.get(placeIndex).address;
        mo.createTime = at(-60 * 24 * 60);
        mo.accessDate = at(-60 * 24 * 60 + 30);
        mo.images = list(seedImage("/seed/" + id + ".png", rgb));
        for (int k = 1; k <= 3; k++) mo.presets.add(new String[]{String.valueOf(k), name + " 预置位" + k});
        mo.cruises.add(new String[]{"1", name + " 巡航路线1"});
        mo.cruises.add(new String[]{"2", name + " 巡航路线2"});
        monitors.put(id, mo);
    }

    private void seedMessage(String userId, String type, String resourceId, String content, long minutesAgo, boolean read) {
        message(userId, type, resourceId, content);
        Message x = messages.get("msg" + seq);
        x.sendTime = at(-minutesAgo);
        if (read) x.readBy.add("u1");
    }

    private void seed() {
        dictionaries.put("INCIDENT_TYPE", list("占道经营", "违章停车", "乱堆乱放", "井盖破损", "违法建设"));
        dictionaries.put("TASK_TYPE", list("日常巡查", "现场处置", "专项整治", "应急保障"));

        place("市民广场", "示范区中山路88号", 30.5928, 114.3055);
        place("人民公园", "示范区解放路12号", 30.5861, 114.2987);
        place("东湖菜市场", "示范区东湖路45号", 30.5983, 114.3152);
        place("火车站南广场", "示范区站前大道1号", 30.6069, 114.2911);
        place("滨江步行街", "示范区滨江路200号", 30.5792, 114.3108);
        place("实验小学", "示范区学府路7号", 30.5897, 114.3221);
        place("区政务中心", "示范区建设大道300号", 30.6012, 114.3019);
        place("南湖停车场", "示范区南湖路16号", 30.5746, 114.2943);

        config.put("appVersion", "0.9.0");
        config.put("appUrl", "/apk/cgplatform-0.9.0.apk");
        config.put("latitude", 30.5928);
        config.put("longitude", 114.3055);
        config.put("monitorQueryLimit", 100);
        config.put("trackQueryLimit", 200);
        config.put("equipment", m("timeAfterExpired", 30, "timeAfterTime", 60, "timeBeforeExpire", 30));
        config.put("vehicle", m("timeAfterExpired", 30, "timeAfterTime", 60, "timeBeforeExpire", 30));
        config.put("task", m("interval", 10, "notifyAfterCreated", 5, "notifyBeforeEnd", 30, "notifyBeforeStart", 30, "time", 60));
        seedApk("/apk/cgplatform-0.9.0.apk", "0.9.0");

        User admin = seedUser("u1", "admin", "13800000001", "Admin123", "李明", "指挥长", "指挥中心", "ACTIVATED", true, "30.5931", "114.3049", 0x3f7fbf);
        admin.permissions.add(new String[]{"PUT", TOTASK_PERMISSION});
        admin.permissions.add(new String[]{"POST", "/incidents"});
        admin.permissions.add(new String[]{"PUT", "/tasks/*/accept"});
        seedUser("u2", "newuser", "13800000002", "Init1234", "赵新", "巡查员", "巡查一组", "INACTIVATION", false, null, null, 0x8f8f8f);
        seedUser("u3", "zhangwei", "13800000003", "Zhang123", "张伟", "巡查员", "巡查一组", "ACTIVATED", true, "30.5866", "114.2991", 0x4caf50);
        seedUser("u4", "wangfang", "13800000004", "Wang1234", "王芳", "执法队员", "巡查二组", "ACTIVATED", true, "30.5987", "114.3149", 0xe91e63);
        seedUser("u5", "liuqiang", "13800000005", "Liu12345", "刘强", "执法队员", "巡查二组", "ACTIVATED", false, "30.5750", "114.2950", 0xff9800);
        seedUser("u6", "chenjing", "13800000006", "Chen1234", "陈静", "巡查员", "巡查一组", "ACTIVATED", false, null, null, 0x9c27b0).deleted = true;
        String[][] track = {{"30.5901", "114.3012"}, {"30.5915", "114.3030"}, {"30.5931", "114.3049"}};
        for (int k = 0; k < track.length; k++) {
            Position p = new Position();
            p.userId = "u1"; p.latitude = track[k][0]; p.longitude = track[k][1]; p.createTime = at(-30 + 10L * k);
            positions.add(p);
        }

        seedIncident("inc1", "SJ0001", "东湖菜市场门口占道经营", "占道经营", "HANDLEABLE", 2, 40, 0xef5350);
        seedIncident("inc2", "SJ0002", "学府路井盖破损", "井盖破损", "HANDLEABLE", 5, 60 * 26, 0xffa726);
        seedIncident("inc3", "SJ0003", "火车站南广场违章停车", "违章停车", "TASKED", 3, 60 * 30, 0x42a5f5).taskId = "task2";
        seedIncident("inc4", "SJ0004", "人民公园乱堆乱放", "乱堆乱放", "TASKED", 1, 60 * 50, 0x66bb6a).taskId = "task3";
        seedIncident("inc5", "SJ0005", "滨江步行街违法搭建", "违法建设", "CLOSED", 4, 60 * 24 * 5, 0xab47bc).taskId = "task4";

        seedTask("task1", "RW0001", "市民广场日常巡查", "日常巡查", "ACCEPTABLE", "u1", 60, 60 * 8, 0);
        Task t2 = seedTask("task2", "RW0002", "火车站南广场车辆整治", "专项整治", "EXECUTING", "u1", -120, 60 * 6, 3, 6, 0);
        t2.assistants.add("u3");
        t2.incidentId = "inc3";
        seedTask("task3", "RW0003", "人民公园杂物清理", "现场处置", "EXECUTING", "u1", -60 * 10, -60, 1).incidentId = "inc4";
        Task t4 = seedTask("task4", "RW0004", "滨江步行街违建拆除", "现场处置", "COMPLETED", "u1", -60 * 24 * 4, -60 * 24 * 3, 4);
        t4.incidentId = "inc5";
        t4.completedComment = "违建已拆除，现场已清理。";
        t4.completedImages = list(seedImage("/seed/task4-done.png", 0x26a69a));
        t4.completedTime = at(-60 * 24 * 3 - 30);
        seedTask("task5", "RW0005", "南湖停车场秩序保障", "应急保障", "CLOSED", "u1", -60 * 24 * 10, -60 * 24 * 9, 7);
        seedTask("task6", "RW0006", "实验小学周边巡查", "日常巡查", "ACCEPTABLE", "u3", 30, 60 * 5, 5).assistants.add("u1");

        seedVehicle("v1", "巡逻车", "CG-V001", 0x1976d2);
        seedVehicle("v2", "巡逻车", "CG-V002", 0x1565c0);
        seedVehicle("v3", "执法车", "CG-V003", 0xc62828);
        seedVehicle("v4", "工程车", "CG-V004", 0xf9a825);
        seedVehicle("v5", "工程车", "CG-V005", 0xf57f17);
        seedEquipment("e1", "记录设备", "执法记录仪", 10, 0x455a64);
        seedEquipment("e2", "通讯设备", "对讲机", 8, 0x00897b);
        seedEquipment("e3", "防护装备", "反光背心", 20, 0xfbc02d);
        seedEquipment("e4", "防护装备", "警示锥", 30, 0xff7043);
        claim("VEHICLE", "v2", 1, t2, admin);
        claim("EQUIPMENT", "e1", 2, t2, admin);
        claim("EQUIPMENT", "e2", 1, t2, users.get("u3"));
        claim("VEHICLE", "v4", 1, tasks.get("task3"), admin);
        claim("EQUIPMENT", "e3", 3, tasks.get("task3"), admin);
        restoreRecord(claim("VEHICLE", "v1", 1, t4, admin));
        for (UseRecord x : useRecords.values()) x.createTime = tasks.get(x.taskId).startTime;

        seedPlot("p1", "市民广场管控区", "人流密集", 0);
        seedPlot("p2", "东湖菜市场周边", "占道经营多发", 2);
        seedPlot("p3", "火车站南广场停车区", "违章停车多发", 3);

        seedMonitor("m1", "市民广场1号摄像机", "CAM-001", 0, true, 0x37474f);
        seedMonitor("m2", "火车站南广场摄像机", "CAM-002", 3, true, 0x263238);
        seedMonitor("m3", "人民公园东门摄像机", "CAM-003", 1, false, 0x546e7a);

        seedMessage("u1", "TASK", "task1", "您有新的任务：市民广场日常巡查", 50, false);
        seedMessage("u1", "TIMEOUT", "task3", "任务已超时：人民公园杂物清理", 45, false);
        seedMessage("u1", "SYSTEM", null, "系统将于今晚23:00进行维护，请提前保存数据。", 60 * 5, true);
        seedMessage("u1", "TASK", "task6", "您被指派协助任务：实验小学周边巡查", 20, false);
        seedMessage(null, "ANNOUNCEMENT", null, "关于开展市容环境专项整治的通知", 60 * 24, true);
        seedMessage(null, "ANNOUNCEMENT", null, "本周末全员参加安全培训", 60 * 3, false);
    }
}
