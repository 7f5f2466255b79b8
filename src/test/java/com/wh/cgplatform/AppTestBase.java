package com.wh.cgplatform;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.utils.SpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.video.VideoPlatformServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in backend and video platform, started once per JVM
 * on the ports that the build reserved (system properties cgplatform.server and standin.video.port).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String USER = "admin";
    public static final String PASSWORD = "Admin123";
    public static final String MOBILE = "13800000001";
    /** The stand-in video platform, to read what its cameras received. */
    public static VideoPlatformServer video;

    @Before
    public void startStandIns() throws Exception {
        // ButterKnife re-enables clicks by a post to the main looper; a test that ended before it ran leaves clicks off.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        synchronized (System.class) {
            if (System.getProperty("standin.started") == null) {
                int videoPort = Integer.getInteger("standin.video.port", 0);
                video = VideoPlatformServer.start(videoPort);
                String server = System.getProperty("cgplatform.server");
                int port = server == null ? 0 : new URL(server).getPort();
                BackendServer backend = BackendServer.start(port, video.loginPort());
                if (server == null) System.setProperty("cgplatform.server", "http://127.0.0.1:" + backend.port());
                System.setProperty("standin.started", "true");
            }
        }
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds (network replies arrive on
     * it), or fails after 15 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** An activity that the app started, once one is (Robolectric hands them back newest first). */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Every text the view tree shows, joined by " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A direct call to the stand-in backend (JSON in, JSON out), for what a test must read or arrange. */
    public static JsonObject http(String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("cgplatform.server") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /**
     * Signs in as a seeded user through the backend and stores what LoginActivity stores (token, id, names), so a
     * test can start at a screen behind the login.
     */
    public static String loginAs(String user, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("cgplatform.server")
                + "/api/usercenter/open/login/token").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("loginType=password&username=" + user + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        String token = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8),
                JsonObject.class).getAsJsonObject("data").get("access_token").getAsString();
        JsonObject me = http("GET", "/api/cgplatform/users/current", token, null).getAsJsonObject("data");
        android.content.Context context = RuntimeEnvironment.getApplication();
        SpUtils.saveData(context, "access_token", token);
        for (String key : new String[]{"id", "position", "realName", "avatar"}) {
            if (me.has(key) && !me.get(key).isJsonNull()) SpUtils.saveData(context, key, me.get(key).getAsString());
        }
        BasePresenter.token = token;
        return token;
    }

    /** A new ACCEPTABLE task managed by manager (an incident converted by admin); extra adds JSON fields. */
    public static String newTask(String adminToken, String name, String manager, String extra) throws Exception {
        String inc = http("POST", "/api/cgplatform/incidents", adminToken, "{\"name\":\"" + name + "\",\"type\":\"占道经营\","
                + "\"images\":[\"/x.png\"],\"address\":\"" + name + "路口\"}").getAsJsonObject("data").get("id").getAsString();
        return http("PUT", "/api/cgplatform/incidents/" + inc + "/totask", adminToken, "{\"name\":\"" + name + "\",\"type\":\"日常巡查\","
                + "\"managerId\":\"" + manager + "\",\"startTime\":\"2030-01-01 08:00:00\",\"endTime\":\"2030-01-01 18:00:00\""
                + extra + "}").getAsJsonObject("data").get("id").getAsString();
    }

    /** The row of the list that shows text, after laying the list out tall enough to hold every row; null if none. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 30000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Binds a row again, as a recycled row is bound to another item, once its picture has come and the item's are dropped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ImageView rebound(View row, RecyclerView list, int imageId, Runnable dropPictures) {
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        ImageView picture = row.findViewById(imageId);
        waitFor(() -> picture.getDrawable() != null);
        dropPictures.run();
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, holder.getAdapterPosition());
        return picture;
    }
}
