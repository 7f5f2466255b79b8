/*
 * These tests cover the monitor list reached from the home screen, the live view of camera m1, and
 * the duration popup on its own. liveView, player and row are static helpers that
 * MonitorHistoryTest also uses. liveView fetches a monitor from the backend and builds the intent
 * the map card would send; player reads the screen's private mPlayer. The live-view tests build
 * the activity with an ActivityController so they can drive pause, stop and destroy. Camera moves
 * and presets are checked through the PTZ log of video; teardown is checked through InfoManager's
 * login state and the receive thread.
 */
package com.wh.cgplatform;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lanvitia.airimos.Player;
import com.lanvitia.airimos.manager.InfoManager;
import com.wh.cgplatform.model.net.GetMonitorListBean;
import com.wh.cgplatform.model.net.MonitorDetailBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.activity.MainActivity;
import com.wh.cgplatform.ui.activity.MapModeActivity;
import com.wh.cgplatform.ui.activity.MonitorActivity;
import com.wh.cgplatform.ui.activity.MonitorListActivity;
import com.wh.cgplatform.ui.view.SelectTimePopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The monitor list and the live view, against the stand-in backend and video platform. */
public class MonitorTest extends AppTestBase {

    /** What the map's monitor card puts in the intent of the live view (MapModeActivity, layout_monitor). */
    static Intent liveView(Class<?> screen, String monitorId) throws Exception {
        // Relies on an earlier login having set BasePresenter.token. Gson maps the data object
        // onto MonitorDetailBean, and its otherSystemId becomes cameraCode.
        MonitorDetailBean bean = new Gson().fromJson(http("GET", "/api/cgplatform/monitors/" + monitorId,
                BasePresenter.token, null).get("data"), MonitorDetailBean.class);
        // The whole bean also travels as a serializable extra, which MonitorHistoryTest reads
        // back.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("cameraCode", bean.getOtherSystemId()).putExtra("monitorDetailBean", bean);
    }

    static Player player(Object screen) {
        // Reads the private mPlayer field by reflection; callers wait until it is non-null.
        return ReflectionHelpers.getField(screen, "mPlayer");
    }

    static View row(RecyclerView list, int position) {
        // Returns the row's view only if it is laid out; otherwise the null view holder fails here
        // with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the button once its list has come, and gives the popup it opens, showing the expected text. */
    private static PopupWindow popupShowing(View button, String expected) {
        // The popup from before the tap is remembered. The click is repeated inside the condition,
        // and success means the latest popup is a different one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> {
            button.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        idleFor(200);
        assertTrue(popup.isShowing() && texts(popup.getContentView()).contains(expected));
        return popup;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void homeShortcutListsTheMonitorsPagedAndARowLeadsToItsLiveView() throws Exception {
        String token = loginAs(USER, PASSWORD);
        JsonArray monitors = http("GET", "/api/cgplatform/monitors?current=1&size=10", token, null)
                .getAsJsonObject("data").getAsJsonArray("records");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idleFor(200);
        main.findViewById(R.id.ll_jiankong).performClick();
        Intent next = nextStarted();
        assertEquals(MonitorListActivity.class.getName(), next.getComponent().getClassName());

        MonitorListActivity list = launch(MonitorListActivity.class, next);
        RecyclerView rows = list.findViewById(R.id.rev_monitor_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == monitors.size());
        // Walking from the last row to the first scrolls each into view, so every monitor's name
        // is checked against a bound row, not just the rows first on screen.
        for (int i = monitors.size() - 1; i >= 0; i--) {
            rows.scrollToPosition(i);
            idleFor(50);
            assertTrue(texts(rows).contains(monitors.get(i).getAsJsonObject().get("name").getAsString()));
        }
        // a row bound again to a monitor without pictures shows none
        GetMonitorListBean.RecordsBean first = ((BaseQuickAdapter<GetMonitorListBean.RecordsBean, ?>) rows.getAdapter()).getData().get(0);
        assertNull(rebound(row(rows, 0), rows, R.id.iv_img, () -> first.getImages().clear()).getDrawable());
        // the backend holds fewer than a page: asking for the next one keeps the list and says so
        ((BGARefreshLayout) list.findViewById(R.id.rl_refresh_monitor_list)).beginLoadingMore();
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The count must be unchanged after the no-more-data toast.
        assertEquals(monitors.size(), rows.getAdapter().getItemCount());

        row(rows, 0).performClick();
        next = nextStarted();
        assertEquals(MapModeActivity.class.getName(), next.getComponent().getClassName());
        MapModeActivity map = launch(MapModeActivity.class, next);
        waitFor(() -> map.findViewById(R.id.ll_inmon).getVisibility() == View.VISIBLE);
        map.findViewById(R.id.layout_monitor).performClick();
        next = nextStarted();
        assertEquals(MonitorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CAM-001", next.getStringExtra("cameraCode"));
    }

    @Test
    public void liveViewStreamsMovesTheCameraUsesAPresetAndLogsOutOnLeave() throws Exception {
        loginAs(USER, PASSWORD);
        ActivityController<MonitorActivity> controller =
                Robolectric.buildActivity(MonitorActivity.class, liveView(MonitorActivity.class, "m1")).setup();
        MonitorActivity live = controller.get();
        waitFor(() -> player(live) != null && player(live).getPlaySession() != null);
        // The receive thread is captured now, so its end can still be checked after the screen is
        // destroyed.
        Thread stream = ReflectionHelpers.getField(live, "mRecvStreamThread");
        idleFor(300);
        assertTrue(stream.isAlive());

        // up on the round pad, then lift: move up, then stop
        View pad = live.findViewById(R.id.dl_rmv);
        // The log length before the gesture is saved, so the check below only compares the two
        // entries added after it.
        int sent = video.ptzLog("CAM-001").size();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Each event is placed at the pad's horizontal centre, a tenth of its height from the
            // top, with zero times and meta state.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pad.getWidth() / 2f, pad.getHeight() * 0.1f, 0));
        }
        waitFor(() -> video.ptzLog("CAM-001").size() == sent + 2);
        assertEquals(Arrays.asList("1026 5 5", "2305 5 5"), video.ptzLog("CAM-001").subList(sent, sent + 2));

        // the preset popup lists the backend's presets of the camera; the chosen one is called on the camera
        JsonArray presets = http("GET", "/api/imos/preset?panId=CAM-001", BasePresenter.token, null).getAsJsonArray("data");
        // Index 1 is used, so the backend must hold at least two presets for this camera.
        String second = presets.get(1).getAsJsonObject().get("presetName").getAsString();
        PopupWindow popup = popupShowing(live.findViewById(R.id.iv_yuzhiwei), second);
        idleFor(100);
        row(popup.getContentView().findViewById(R.id.rv_list), 1).performClick();
        String id = presets.get(1).getAsJsonObject().get("presetId").getAsString();
        // The chosen preset reaches the camera as a log entry "preset" followed by its id.
        waitFor(() -> video.ptzLog("CAM-001").contains("preset " + id));
        popup.dismiss();
        JsonArray cruises = http("GET", "/api/imos/presetCruise?panId=CAM-001", BasePresenter.token, null).getAsJsonArray("data");
        // The cruise popup is only checked to list the first cruise's name.
        popupShowing(live.findViewById(R.id.iv_xunhang), cruises.get(0).getAsJsonObject().get("cruiseName").getAsString());

        live.findViewById(R.id.img_voice).performClick();
        // The mute state is read from the screen's private field.
        assertTrue(ReflectionHelpers.<Boolean>getField(live, "mute"));
        idleFor(100);
        live.findViewById(R.id.img_fangda).performClick();
        assertEquals(View.GONE, live.findViewById(R.id.my_toolbar).getVisibility());
        // The first tap hides the toolbar and asks for landscape; the second tap restores both.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        idleFor(100);
        live.findViewById(R.id.img_fangda).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.my_toolbar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());

        // leaving logs out of the platform, which ends the live stream
        controller.pause().stop().destroy();
        waitFor(() -> !InfoManager.isLogin() && !stream.isAlive());
    }

    @Test
    public void leavingBeforeTheLiveStreamAnswersClosesQuietly() throws Exception {
        loginAs(USER, PASSWORD);
        ActivityController<MonitorActivity> controller =
                Robolectric.buildActivity(MonitorActivity.class, liveView(MonitorActivity.class, "m1")).setup();
        // one main-thread task at a time until the platform login has answered: the live start is on its way
        long end = System.currentTimeMillis() + 15000;
        while (player(controller.get()) == null && System.currentTimeMillis() < end) {
            // The loop sleeps only when the main looper is idle, leaving background replies time
            // to post. Otherwise it runs a single task, so nothing past the platform login's
            // answer runs before teardown.
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        controller.pause().stop().destroy();
        waitFor(() -> !InfoManager.isLogin());
        // The final pause lets any late reply reach the destroyed screen while this test still
        // runs.
        idleFor(300);
    }

    /** The duration popup keeps one option chosen at a time. */
    @Test
    public void durationPopupKeepsOneChoice() {
        // A plain Activity hosts the popup, so it is tested without any app screen.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SelectTimePopup popup = new SelectTimePopup.Builder(screen).create();
        popup.showPopup(screen.getWindow().getDecorView());
        RecyclerView options = popup.getContentView().findViewById(R.id.rv_selecttime);
        row(options, "最近30分钟").performClick();
        row(options, "最近1小时").performClick();
        // After the second tap only the newer option stays checked; the first one's box is
        // cleared.
        assertTrue(((CheckBox) row(options, "最近1小时").findViewById(R.id.cb_time)).isChecked());
        assertFalse(((CheckBox) row(options, "最近30分钟").findViewById(R.id.cb_time)).isChecked());
    }
}
