/*
 * Checks MainActivity's tabs, its home dashboard, its profile tab and its location posting against
 * the backend that AppTestBase starts. Each test follows the same order: sign in with loginAs,
 * arrange data through direct HTTP calls, then launch the screen. The order matters because the
 * screen's first requests use the stored token. A test then reads the views, or the intents the
 * app fires, and waits through waitFor, since replies arrive on the main looper.
 */
package com.wh.cgplatform;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.wh.cgplatform.ui.activity.FinisTaskActivity;
import com.wh.cgplatform.ui.activity.MainActivity;
import com.wh.cgplatform.ui.activity.MapModeActivity;
import com.wh.cgplatform.ui.activity.MessagesListActivity;
import com.wh.cgplatform.ui.activity.MonitorListActivity;
import com.wh.cgplatform.ui.activity.MyCarListActivity;
import com.wh.cgplatform.ui.activity.MyEquipmentsActivity;
import com.wh.cgplatform.ui.activity.OnlineUserActivity;
import com.wh.cgplatform.ui.activity.PlotsListAcitvity;
import com.wh.cgplatform.ui.activity.PutIncidentActivity;
import com.wh.cgplatform.ui.activity.SearchHomeActivity;
import com.wh.cgplatform.ui.activity.TaskHomeActivity;
import com.wh.cgplatform.ui.activity.UserOptionsAcitvity;
import com.wh.cgplatform.ui.fragment.HomeFragment;
import com.wh.cgplatform.ui.fragment.InCidentFragment;
import com.wh.cgplatform.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, the home dashboard, the profile tab and location posting. */
public class HomeTest extends AppTestBase {

    /**
     * Builds a fresh, fully set-up MainActivity each time, so a test must call loginAs before this
     * for its first requests to carry the stored session.
     */
    private static MainActivity main() {
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void homeShowsCountersAndTasks_acceptThenFinish() throws Exception {
        // The same admin token arranges the data and is the app's session. Manager u1 is the id
        // that the position test reads back for this login, so the task lands in the signed-in
        // user's own home list.
        String token = loginAs(USER, PASSWORD);
        String first = newTask(token, "首页任务甲", "u1", "");
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rev_home);
        waitFor(() -> row(list, "首页任务甲") != null);
        // The counters are fetched only after the list shows the new task, so the expected values
        // already include it. The comparison is on strings, so a count of 3 must show exactly as
        // "3".
        JsonObject stat = http("GET", "/api/cgplatform/statistics/home", token, null).getAsJsonObject("data");
        waitFor(() -> stat.get("myTaskCount").getAsString().equals(((TextView) main.findViewById(R.id.tv_mytask)).getText().toString())
                && stat.get("todayIncidentCount").getAsString().equals(((TextView) main.findViewById(R.id.tv_todayin)).getText().toString())
                && stat.get("onlineUserCount").getAsString().equals(((TextView) main.findViewById(R.id.tv_onlineuesr)).getText().toString()));
        waitFor(() -> main.findViewById(R.id.rv_red).getVisibility() == View.VISIBLE); // the new tasks' messages are unread

        // A task made meanwhile shows after a pull to refresh.
        newTask(token, "首页任务乙", "u1", "");
        ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragments)).onRefresh();
        // onRefresh is called directly on the fragment held in main_fragments instead of a pull
        // gesture. The new task only shows if that call reloads the list.
        waitFor(() -> row(list, "首页任务乙") != null);

        // The first click on this button accepts the task. The test checks the backend status
        // rather than the screen, so a row that changes without a request would not pass.
        row(list, "首页任务甲").findViewById(R.id.tv_homesure).performClick();
        waitFor(() -> {
            // BooleanSupplier cannot throw checked exceptions, so the HTTP failure is rethrown
            // unchecked and fails the test at once.
            try {
                return "EXECUTING".equals(http("GET", "/api/cgplatform/tasks/" + first, token, null)
                        .getAsJsonObject("data").get("status").getAsString());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The row is looked up again on every poll because the reload after accepting may bind the
        // task to a different view. The test waits until the button's label becomes the finish
        // text.
        waitFor(() -> row(list, "首页任务甲") != null && texts(row(list, "首页任务甲")).contains("完成任务"));
        row(list, "首页任务甲").findViewById(R.id.tv_homesure).performClick();
        // The same button, now in its finish state, must open FinisTaskActivity with the task id
        // under "taskid", not change the status itself.
        Intent finish = nextStarted();
        assertEquals(FinisTaskActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(first, finish.getStringExtra("taskid"));
    }

    /** Over 40 open tasks: the end of the home list brings page 2, each task once, and the count covers both pages. */
    @Test
    public void homeListLoadsMoreThanFortyTasks() throws Exception {
        // 41 is the smallest count above 40, so these tasks alone need a second page. The second
        // loginAs replaces the stored token and user fields, so the home list loads for wangfang
        // and not for admin.
        String admin = loginAs(USER, PASSWORD);
        for (int i = 0; i < 41; i++) newTask(admin, "首页分页任务" + i, "u4", "");
        String token = loginAs("wangfang", "Wang1234");
        // The expected list is one request of size 100 over both open statuses, in the backend's
        // order. The later equality therefore fails on a missing, repeated or reordered row.
        List<String> open = TasksTest.ids("/api/cgplatform/tasks?current=1&size=100&status=ACCEPTABLE&status=EXECUTING", token);
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rev_home);
        waitFor(() -> row(list, "首页分页任务") != null); // row() lays out every row, so the end is reached
        waitFor(() -> TasksTest.rowIds(list).size() > 40);
        // The extra 300 ms lets a late or repeated page arrive, so an append that runs twice shows
        // up in the equality below.
        idleFor(300);
        assertEquals(open, TasksTest.rowIds(list));
        // The header must count both pages, for example 41 or more, not only the rows of the first
        // page.
        assertEquals("进行中的任务（" + open.size() + "）", ((TextView) main.findViewById(R.id.tv_tasknum)).getText().toString());
    }

    @Test
    public void tabsProfileAndShortcutsOpenTheirScreens() throws Exception {
        loginAs(USER, PASSWORD);
        MainActivity main = main();
        // The idle lets the first fragment and its requests settle before the tab clicks.
        idleFor(300);
        ViewGroup tabs = main.findViewById(R.id.llayout_tab);
        // Child 1 of the tab bar is the incidents tab, and child 0 brings home back, so the
        // shortcut views below exist again.
        tabs.getChildAt(1).performClick();
        idleFor(100);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragments) instanceof InCidentFragment);
        tabs.getChildAt(0).performClick();
        idleFor(100);
        // Pairs of a view id and the activity it must start. Two different shortcuts both lead to
        // TaskHomeActivity.
        Object[][] shortcuts = {{R.id.img_message, MessagesListActivity.class}, {R.id.ll_search, SearchHomeActivity.class},
                {R.id.ll_alltask, TaskHomeActivity.class}, {R.id.ll_task, TaskHomeActivity.class},
                {R.id.ll_dikuai, PlotsListAcitvity.class}, {R.id.ll_jiankong, MonitorListActivity.class},
                {R.id.iv_addin, PutIncidentActivity.class}, {R.id.ll_map, MapModeActivity.class},
                {R.id.ll_people, OnlineUserActivity.class}};
        for (Object[] s : shortcuts) {
            main.findViewById((Integer) s[0]).performClick();
            assertEquals(((Class<?>) s[1]).getName(), nextStarted().getComponent().getClassName());
            // The idle runs the main looper so that ButterKnife's posted re-enable of clicks
            // happens before the next performClick.
            idleFor(50);
        }
        // The avatar opens the profile tab, which shows the stored name and position and opens its four rows.
        main.findViewById(R.id.riv_head).performClick();
        idleFor(100);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragments) instanceof MineFragment);
        // The name and position shown come from "realName" and "position", which loginAs saved
        // from users/current. The full text is the assertion message.
        String shown = texts(main.findViewById(R.id.main_fragments));
        assertTrue(shown, shown.contains("李明") && shown.contains("指挥长"));
        Object[][] rows = {{R.id.ll_mytask, TaskHomeActivity.class}, {R.id.ll_zb, MyEquipmentsActivity.class},
                {R.id.ll_car, MyCarListActivity.class}, {R.id.ll_set, UserOptionsAcitvity.class}};
        for (Object[] s : rows) {
            main.findViewById((Integer) s[0]).performClick();
            assertEquals(((Class<?>) s[1]).getName(), nextStarted().getComponent().getClassName());
            idleFor(50);
        }
    }

    @Test
    public void positionIsPostedShownOnTheMapAndInTheOnlineList() throws Exception {
        String token = loginAs(USER, PASSWORD);
        Context app = RuntimeEnvironment.getApplication();
        // The permission, the enabled provider and the last known fix are all set before
        // launching, so MainActivity finds a position as soon as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5987);
        fix.setLongitude(114.3123);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = main();
        // Polls u1's stored realTimePosition until both coordinates match, as strings, the digits
        // of the fix above.
        waitFor(() -> {
            try {
                JsonObject at = http("GET", "/api/cgplatform/users/u1", token, null).getAsJsonObject("data")
                        .getAsJsonObject("realTimePosition");
                return "30.5987".equals(at.get("latitude").getAsString()) && "114.3123".equals(at.get("longitude").getAsString());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The H5 map gets a marker at the position once its address is known.
        WebView map = main.findViewById(R.id.wv_map);
        // String.valueOf turns "no script yet" into the text "null", so the check keeps waiting
        // instead of throwing.
        waitFor(() -> String.valueOf(shadowOf(map).getLastEvaluatedJavascript()).startsWith("appMarker"));
        assertTrue(shadowOf(map).getLastEvaluatedJavascript().contains("30.5987"));

        OnlineUserActivity online = launch(OnlineUserActivity.class, new Intent(app, OnlineUserActivity.class));
        RecyclerView users = online.findViewById(R.id.rev_online_user);
        waitFor(() -> row(users, "李明") != null);
        // A click on the online user's row must start the map with that user's id and latitude as
        // string extras.
        row(users, "李明").performClick();
        Intent toMap = nextStarted();
        assertEquals("u1", toMap.getStringExtra("id"));
        assertEquals("30.5987", toMap.getStringExtra("lat"));
    }
}
