/*
 * Checks the incident screens against the backend's own data. It seeds incidents over HTTP, then
 * compares the ids held by each status list's AllFragmentAdapter with the ids the backend pages
 * return. It also checks the incident detail screen's text, map script, photo and video launches.
 * It drives IncidentToTaskActivity's form through its dialogs and ReportIncidentTest's picker
 * helpers, then checks the incident and the new task on the backend. create, ids and rowIds turn
 * both sides into ordered id lists that can be compared directly.
 */
package com.wh.cgplatform;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.net.GetIncidentsBean;
import com.wh.cgplatform.ui.activity.CheckPhotoActivity;
import com.wh.cgplatform.ui.activity.IncidentToTaskActivity;
import com.wh.cgplatform.ui.activity.MainActivity;
import com.wh.cgplatform.ui.activity.PutIncidentSucceedActivity;
import com.wh.cgplatform.ui.activity.TaskDetailActivity;
import com.wh.cgplatform.ui.activity.TaskInFoActivity;
import com.wh.cgplatform.ui.activity.VideoActivity;
import com.wh.cgplatform.ui.adapter.AllFragmentAdapter;
import com.wh.cgplatform.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.wh.cgplatform.ReportIncidentTest.choose;
import static com.wh.cgplatform.ReportIncidentTest.field;
import static com.wh.cgplatform.ReportIncidentTest.find;
import static com.wh.cgplatform.ReportIncidentTest.media;
import static com.wh.cgplatform.ReportIncidentTest.pickerReturns;
import static com.wh.cgplatform.ReportIncidentTest.png;
import static com.wh.cgplatform.ReportIncidentTest.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The incident lists and the incident detail; converting an incident into a task. */
public class IncidentsTest extends AppTestBase {
    /**
     * Base path for the incident endpoints. ids appends query parameters to it and create posts to
     * it.
     */
    private static final String INCIDENTS = "/api/cgplatform/incidents";

    @Test
    public void listsByStatusLoadMoreAndRefreshOnNewReport() throws Exception {
        String token = loginAs(USER, PASSWORD);
        // The backend lives for the whole JVM, so this loop only adds what earlier tests left
        // missing. Twelve is more than the first page of 10 checked below, so page 2 is never
        // empty.
        while (ids(token, "TASKED", 1, 100).size() < 12) {
            String id = create(token, "待转事件", "[]");
            // Converting an incident marks it TASKED. Manager u5 and the fixed times just satisfy
            // the conversion request.
            http("PUT", INCIDENTS + "/" + id + "/totask", token, "{\"name\":\"转办\",\"type\":\"日常巡查\",\"managerId\":\"u5\","
                    + "\"startTime\":\"2030-01-01 08:00:00\",\"endTime\":\"2030-01-01 10:00:00\"}");
        }
        while (ids(token, "CLOSED", 1, 100).size() < 12) { // a completed task closes its incident
            String task = newTask(token, "待关闭事件", "u1", "");
            // Accepting and then completing the task created by newTask is what moves its incident
            // to CLOSED.
            http("PUT", "/api/cgplatform/tasks/" + task + "/accept", token, null);
            http("PUT", "/api/cgplatform/tasks/" + task + "/complete", token, "{\"comment\":\"已处理\"}");
        }
        MainActivity main = launch(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.llayout_tab)).getChildAt(1).performClick();
        idleFor(100);
        TabLayout tabs = main.findViewById(R.id.my_tablayout);
        // statuses[t] and lists[t] belong together by index. Tab t shows the list lists[t], and
        // that list must equal the backend's first page of 10 for statuses[t].
        String[] statuses = {"HANDLEABLE", "TASKED", "CLOSED"};
        int[] lists = {R.id.rev_allfgm, R.id.rev_run, R.id.rev_closedfgm};
        for (int t = 0; t < 3; t++) {
            tabs.getTabAt(t).select();
            List<String> expected = ids(token, statuses[t], 1, 10);
            RecyclerView list = main.findViewById(lists[t]);
            waitFor(() -> rowIds(list).equals(expected));
        }

        // In progress: pull up for page 2, then open its last row.
        tabs.getTabAt(1).select();
        RecyclerView running = main.findViewById(R.id.rev_run);
        // Page 1 of size 20 equals pages 1 and 2 of size 10 together. With at least 12 TASKED
        // incidents it holds between 12 and 20 ids.
        List<String> twoPages = ids(token, "TASKED", 1, 20);
        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) running.getParent()).beginLoadingMore();
        waitFor(() -> rowIds(running).size() > 10);
        // The idle gives a second append time to arrive, so the exact equality below catches a
        // page added twice.
        idleFor(300);
        assertEquals(twoPages, rowIds(running));
        int last = twoPages.size() - 1;
        // Scrolling first makes the last position bound, because findViewHolderForAdapterPosition
        // returns null for a row that has no view.
        running.scrollToPosition(last);
        idleFor(100);
        running.findViewHolderForAdapterPosition(last).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(TaskInFoActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen takes the incident id under "itemId", and it must be the id of the row
        // clicked.
        assertEquals(twoPages.get(last), detail.getStringExtra("itemId"));

        // Closed: page 2 is appended once too.
        tabs.getTabAt(2).select();
        RecyclerView closed = main.findViewById(R.id.rev_closedfgm);
        List<String> closedPages = ids(token, "CLOSED", 1, 20);
        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) closed.getParent()).beginLoadingMore();
        waitFor(() -> rowIds(closed).size() > 10);
        idleFor(300);
        assertEquals(closedPages, rowIds(closed));

        // A report made elsewhere: closing its success screen reloads "all".
        tabs.getTabAt(0).select();
        // The incident is made over HTTP, not in the app, so only the success screen's close can
        // bring it into the "all" list.
        String id = create(token, "新上报事件", "[]");
        ActivityController<PutIncidentSucceedActivity> done = Robolectric.buildActivity(PutIncidentSucceedActivity.class,
                new Intent().putExtra("id", id).putExtra("type", 0)).setup();
        // Destroying the success screen built with type 0 is what must trigger the reload of
        // "all".
        done.pause().stop().destroy();
        RecyclerView all = main.findViewById(R.id.rev_allfgm);
        waitFor(() -> rowIds(all).contains(id));
    }

    @Test
    public void detailShowsIncidentMarkerPhotosAndVideo() throws Exception {
        String token = loginAs(USER, PASSWORD);
        String id = create(token, "路灯不亮", "[\"/cgplatform/v.mp4\"]");
        // The frame is registered under exactly the URL the app builds, Api.Image_BaseUrl plus the
        // stored path. Any other URL yields no thumbnail.
        String videoUrl = Api.Image_BaseUrl + "/cgplatform/v.mp4";
        ShadowMediaMetadataRetriever.addFrame(videoUrl, new HashMap<>(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        TaskInFoActivity info = launch(TaskInFoActivity.class, new Intent().putExtra("itemId", id));
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("路灯不亮"));
        String shown = texts(info.getWindow().getDecorView());
        // The remark is the name plus the fixed suffix from create. The type must show wrapped in
        // #, and the status as its pending label.
        assertTrue(shown, shown.contains("#井盖破损#") && shown.contains("待处理") && shown.contains("市民广场")
                && shown.contains("路灯不亮，夜间无照明"));
        String js = shadowOf((WebView) info.findViewById(R.id.web_map)).getLastEvaluatedJavascript();
        // The map script must carry create's coordinates as JSON strings, for example "30.5928",
        // not as numbers.
        assertTrue(js, js.startsWith("appMarker(") && js.contains("\"lat\":\"30.5928\"") && js.contains("\"lng\":\"114.3055\""));

        ViewGroup grid = info.findViewById(R.id.gv_pic);
        idleFor(100);
        // Child 1 of the grid is the second of create's two images, so the photo viewer must get
        // its path and open at page 1.
        grid.getChildAt(1).findViewById(R.id.item_img).performClick();
        Intent photos = nextStarted();
        assertEquals("/seed/inc2.png", photos.getStringExtra("url"));
        CheckPhotoActivity check = launch(CheckPhotoActivity.class, photos);
        assertEquals(1, ((ViewPager) check.findViewById(R.id.vp_image)).getCurrentItem());

        info.findViewById(R.id.img_play).performClick();
        Intent play = nextStarted();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(videoUrl, play.getStringExtra("videoUrl"));
        // The player must stay open with the given URL, which the frame registered above makes
        // readable.
        assertFalse(launch(VideoActivity.class, play).isFinishing());

        String bare = create(token, "无帧视频", "[\"/cgplatform/bare.mp4\"]"); // a video with no frame to show
        TaskInFoActivity plain = launch(TaskInFoActivity.class, new Intent().putExtra("itemId", bare));
        // With no frame for this URL, the screen must still finish loading. Setting the grid's
        // adapter marks that point.
        waitFor(() -> ((android.widget.AdapterView<?>) plain.findViewById(R.id.gv_pic)).getAdapter() != null);
    }

    @Test
    public void convertsAnIncidentIntoATask() throws Exception {
        String token = loginAs(USER, PASSWORD);
        String id = create(token, "排水口堵塞", "[]");
        // The home screen saves "intotaskmenu" as "1" for a user allowed to convert incidents. The
        // detail screen only shows its action bar once that flag is stored, so the wait comes
        // before the launch.
        launch(MainActivity.class, new Intent()); // home reads the operations this user may do
        waitFor(() -> "1".equals(SpUtils.getData(RuntimeEnvironment.getApplication(), "intotaskmenu", "")));
        TaskInFoActivity info = launch(TaskInFoActivity.class, new Intent().putExtra("itemId", id));
        waitFor(() -> info.findViewById(R.id.ll_sure).getVisibility() == View.VISIBLE);
        info.findViewById(R.id.tv_totask).performClick();
        IncidentToTaskActivity convert = launch(IncidentToTaskActivity.class, nextStarted());

        ((EditText) convert.findViewById(R.id.et_taskname)).setText("疏通排水口");
        ((EditText) convert.findViewById(R.id.et_remarks)).setText("今天完成");
        // choose opens the picker behind the given row and takes the option at that index.
        choose(convert, R.id.ll_tasktype, 2);
        choose(convert, R.id.ll_manager, 4); // 刘强, u5
        convert.findViewById(R.id.ll_starttime).performClick();
        idleFor(50);
        // Confirming the start-time dialog without changes keeps its default time.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        idleFor(50);
        convert.findViewById(R.id.ll_endtime).performClick();
        idleFor(50);
        View endPicker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker hour = hourWheel(endPicker);
        // The listener is fired by reflection because NumberPicker.setValue does not call it.
        // Moving the hour from v to v+2 sets the end two hours after the dialog's default.
        ReflectionHelpers.<NumberPicker.OnValueChangeListener>getField(hour, "mOnValueChangeListener")
                .onValueChange(hour, hour.getValue(), hour.getValue() + 2);
        find(endPicker, TextView.class, "确定").performClick();
        idleFor(50);

        // A video with no bitrate cannot be compressed: the loading dialog closes and the user is told.
        convert.findViewById(R.id.add_video).performClick();
        // A PNG renamed to .mp4 has no bitrate, so compression fails, the loading dialog must
        // close, and the failure toast must show.
        pickerReturns(convert, media(png("bad.mp4"), "video/mp4"));
        waitFor(() -> "视频处理失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(850); // PictureSelector refuses a second open within 800 ms
        convert.findViewById(R.id.add_video).performClick();
        pickerReturns(convert, media(video("site.mp4"), "video/mp4"));
        // vediolist is the activity's private list of chosen videos, read by reflection.
        waitFor(() -> ((List<?>) field(convert, "vediolist")).size() == 1);
        assertEquals(View.VISIBLE, convert.findViewById(R.id.img_video_close).getVisibility());
        Thread.sleep(850); // a second video replaces the first
        convert.findViewById(R.id.add_video).performClick();
        pickerReturns(convert, media(video("site2.mp4"), "video/mp4"));
        waitFor(() -> ((List<?>) field(convert, "vediolist")).get(0).toString().endsWith("site2.mp4"));
        // After the second pick the list still holds one entry, now the second file.
        assertEquals(1, ((List<?>) field(convert, "vediolist")).size());

        find(convert.getWindow().getDecorView(), TextView.class, "提交").performClick();
        Intent done = nextStarted();
        assertEquals(PutIncidentSucceedActivity.class.getName(), done.getComponent().getClassName());
        // The success screen gets type 1 here, against 0 for a new report. That value decides
        // where the screen goes next.
        assertEquals(1, done.getSerializableExtra("type"));
        String taskId = done.getStringExtra("id");
        JsonObject incident = http("GET", INCIDENTS + "/" + id, token, null).getAsJsonObject("data");
        assertEquals("TASKED", incident.get("status").getAsString());
        assertEquals(taskId, incident.get("taskId").getAsString());
        JsonObject task = http("GET", "/api/cgplatform/tasks/" + taskId, token, null).getAsJsonObject("data");
        assertEquals("疏通排水口", task.get("name").getAsString());
        assertEquals("u5", task.getAsJsonObject("manager").get("id").getAsString());
        // The task must copy the incident's image list exactly, and it carries the one video kept.
        assertEquals(incident.getAsJsonArray("images"), task.getAsJsonArray("images"));
        assertEquals(1, task.getAsJsonArray("videos").size());

        // Opening the success screen with type 1 must start the new task's detail with its id
        // under "taskid".
        launch(PutIncidentSucceedActivity.class, done);
        Intent opened = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(taskId, opened.getStringExtra("taskid"));
    }

    /**
     * Returns the fourth NumberPicker in depth-first order, which this test treats as the hour
     * wheel of the end-time dialog. It fails with an index error if the dialog holds fewer than
     * four.
     */
    private static NumberPicker hourWheel(View picker) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, wheels);
        return wheels.get(3);
    }

    /**
     * NumberPicker is itself a ViewGroup, and the else-if stops the walk at it, so the pickers'
     * own children are never collected.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Posts an incident with a fixed type, address, coordinates and two seed images, and returns
     * the new id. The videos argument is raw JSON array text, such as "[]" or a one-path array,
     * and is inserted as it stands.
     */
    private static String create(String token, String name, String videos) throws Exception {
        return http("POST", INCIDENTS, token, "{\"name\":\"" + name + "\",\"type\":\"井盖破损\",\"remark\":\"" + name
                + "，夜间无照明\",\"address\":\"市民广场\",\"detailAddress\":\"示范区中山路88号\",\"latitude\":30.5928,"
                + "\"longitude\":114.3055,\"images\":[\"/seed/inc1.png\",\"/seed/inc2.png\"],\"videos\":" + videos + "}")
                .getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Returns one page of ids for a status, in the order of the backend's records array, so it can
     * be compared directly with a list's rows.
     */
    private static List<String> ids(String token, String status, int page, int size) throws Exception {
        JsonArray records = http("GET", INCIDENTS + "?status=" + status + "&current=" + page + "&size=" + size, token, null)
                .getAsJsonObject("data").getAsJsonArray("records");
        List<String> out = new ArrayList<>();
        records.forEach(r -> out.add(r.getAsJsonObject().get("id").getAsString()));
        return out;
    }

    private static List<String> rowIds(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // An empty result before the adapter exists lets waitFor keep polling instead of failing
        // on a null adapter.
        if (list.getAdapter() == null) return out;
        // The cast requires every list checked here to use AllFragmentAdapter. Its data, not the
        // laid-out views, gives every loaded row, including rows off screen.
        for (GetIncidentsBean.RecordsBean r : ((AllFragmentAdapter) list.getAdapter()).getData()) out.add(r.getId());
        return out;
    }
}
