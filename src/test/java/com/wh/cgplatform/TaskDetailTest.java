/*
 * Robolectric tests that drive one task from accepting to finishing, checking both the screens and
 * the backend. Each test logs in, creates a task through the backend with newTask, and sometimes
 * moves it on with PUT accept or complete. It then launches a screen, waits until the loaded data
 * shows, clicks through it, and reads the task back with task() to see what reached the server.
 * Robolectric only records the activities a click starts, so each next screen is launched by hand
 * from the recorded intent. Results for startActivityForResult are likewise handed back with
 * receiveResult.
 */
package com.wh.cgplatform;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.ui.activity.FinisTaskActivity;
import com.wh.cgplatform.ui.activity.TaskDetailActivity;
import com.wh.cgplatform.ui.activity.TaskFinishActivity;
import com.wh.cgplatform.ui.activity.TaskRouteLineActivity;
import com.wh.cgplatform.ui.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import static com.wh.cgplatform.TasksTest.CGPLATFORM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One task: its detail, accepting it, assigning vehicles, equipment and people, its route, finishing it. */
public class TaskDetailTest extends AppTestBase {

    /**
     * Returns only after tv_status shows the expected label (such as 待接受, not the backend code
     * such as ACCEPTABLE), so callers assert on loaded data rather than on an empty layout.
     */
    private static TaskDetailActivity detail(String id, String status) {
        TaskDetailActivity detail = launch(TaskDetailActivity.class, new Intent().putExtra("taskid", id));
        waitFor(() -> status.equals(text(detail, R.id.tv_status)));
        return detail;
    }

    /**
     * Casts the found view, so an id that is not a TextView fails with ClassCastException; an id
     * absent from the layout fails with a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The backend's current view of the task, the "data" object of GET /tasks/{id}; tests use it
     * to prove that a UI action reached the server.
     */
    private static JsonObject task(String id, String token) throws Exception {
        return http("GET", CGPLATFORM + "/tasks/" + id, token, null).getAsJsonObject("data");
    }

    /**
     * Clearing the application's queue of started activities first makes nextStarted give the
     * activity this click opened, not one queued earlier by launching other screens.
     */
    private static Intent clearAndClick(View view) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view.performClick();
        return nextStarted();
    }

    /** Clicks the view until its popup shows (its choices load in the background), and gives the popup's list. */
    private static View popup(Activity a, int id) {
        // A click made before the choices arrive opens no popup, so the click is repeated until
        // the latest popup window exists and is showing.
        waitFor(() -> {
            a.findViewById(id).performClick();
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void showsTaskWithPicturesVideoAndRoute_managerAccepts() throws Exception {
        String token = loginAs(USER, PASSWORD);
        // The extra fields begin with a comma, so they are appended after the fields newTask
        // writes itself.
        String id = newTask(token, "详情任务", "u1", ",\"remarks\":\"带上梯子\",\"images\":[\"/seed/task1.png\"],\"videos\":[\"/v/clip.mp4\"]");
        // The frame is keyed by the full URL, Api.Image_BaseUrl followed by the stored path, which
        // is the form the screen passes to the retriever; a 4×4 bitmap is enough to count as a
        // thumbnail.
        ShadowMediaMetadataRetriever.addFrame(Api.Image_BaseUrl + "/v/clip.mp4", new HashMap<>(), 1,
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        TaskDetailActivity detail = detail(id, "待接受");
        // Both views are joined with a space so one assertion covers them: tv_taskid must read
        // "ID：" followed by the code the backend assigned.
        assertEquals("详情任务 ID：" + task(id, token).get("code").getAsString(), text(detail, R.id.tv_name) + " " + text(detail, R.id.tv_taskid));
        assertEquals("带上梯子", text(detail, R.id.tv_context));
        assertTrue(text(detail, R.id.tv_creattime).endsWith("创建"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_taskdetaimg)).getAdapter().getItemCount());
        // The video tile must open VideoActivity with the absolute URL, not the relative
        // "/v/clip.mp4" stored on the task.
        Intent video = clearAndClick(detail.findViewById(R.id.rl_vedio));
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(Api.Image_BaseUrl + "/v/clip.mp4", video.getStringExtra("videoUrl"));

        Intent route = clearAndClick(detail.findViewById(R.id.rl_dweb));
        // The route intent is launched by hand, and its list must have a row reading the task's
        // name followed by 路口.
        TaskRouteLineActivity line = launch(TaskRouteLineActivity.class, route);
        assertNotNull(row(line.findViewById(R.id.rv_routeline), "详情任务路口"));

        // At 待接受, tv_sure accepts the task: the status turns to 执行中 (EXECUTING on the backend),
        // the button is relabelled 完成任务, and ll_selectall becomes visible.
        detail.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "执行中".equals(text(detail, R.id.tv_status)));
        assertEquals("EXECUTING", task(id, token).get("status").getAsString());
        assertEquals("完成任务", text(detail, R.id.tv_sure));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_selectall).getVisibility());
    }

    @Test
    public void assignsVehicleEquipmentAndPeople() throws Exception {
        String token = loginAs(USER, PASSWORD);
        String id = newTask(token, "指派任务", "u1", "");
        // Accepting through the backend makes the detail open already at 执行中, where the assignment
        // rows are offered.
        http("PUT", CGPLATFORM + "/tasks/" + id + "/accept", token, null);
        // The first vehicle the backend lists as free for this task is the one the popup will
        // offer; this fails if none is free.
        JsonObject free = http("GET", CGPLATFORM + "/vehicles/list?taskAvailableId=" + id, token, null).getAsJsonArray("data")
                .get(0).getAsJsonObject();
        String car = free.get("code").getAsString();
        TaskDetailActivity detail = detail(id, "执行中");

        // Each assignment popup uses the same ids: a type list rv_cartype, an item list rv_car
        // filtered by the chosen type, and the confirm button tv_selcarsure.
        View cars = popup(detail, R.id.ll_selectcar);
        row(cars.findViewById(R.id.rv_cartype), free.get("type").getAsString()).performClick();
        row(cars.findViewById(R.id.rv_car), car).performClick();
        cars.findViewById(R.id.tv_selcarsure).performClick();
        waitFor(() -> car.equals(text(detail, R.id.tv_cars)));
        assertEquals(car, task(id, token).getAsJsonArray("vehicles").get(0).getAsJsonObject().get("code").getAsString());

        View equips = popup(detail, R.id.ll_selectequi);
        row(equips.findViewById(R.id.rv_cartype), "通讯设备").performClick();
        // Two clicks on the row's tv_jia raise the count to 2, shown as "对讲机×2" and stored as
        // equipment e2 with claimNum 2.
        row(equips.findViewById(R.id.rv_car), "对讲机").findViewById(R.id.tv_jia).performClick();
        row(equips.findViewById(R.id.rv_car), "对讲机").findViewById(R.id.tv_jia).performClick();
        equips.findViewById(R.id.tv_selcarsure).performClick();
        waitFor(() -> "对讲机×2".equals(text(detail, R.id.tv_equis)));
        JsonObject claimed = task(id, token).getAsJsonArray("equipments").get(0).getAsJsonObject();
        assertEquals("e2 2", claimed.get("equipmentId").getAsString() + " " + claimed.get("claimNum").getAsInt());

        View people = popup(detail, R.id.ll_selectpeople);
        row(people.findViewById(R.id.rv_cartype), "巡查二组").performClick();
        row(people.findViewById(R.id.rv_car), "王芳").performClick();
        people.findViewById(R.id.tv_selcarsure).performClick();
        waitFor(() -> "王芳".equals(text(detail, R.id.tv_peoples)));
        // Choosing 王芳 in 巡查二组 is saved as the assistant with id u4.
        assertEquals("u4", task(id, token).getAsJsonArray("assistants").get(0).getAsJsonObject().get("id").getAsString());
    }

    /**
     * Writes four bytes to a cache file named pick-<name> so the picked path exists; the path and
     * the real path both point at it.
     */
    private static LocalMedia media(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick-" + name);
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia m = new LocalMedia();
        m.setPath(file.getPath());
        m.setRealPath(file.getPath());
        m.setFileName(name);
        return m;
    }

    private static void pick(Activity a, View tile, LocalMedia m) {
        idleFor(900); // the picker ignores a second open within 800 ms
        tile.performClick();
        // Answers the picker started for a result with RESULT_OK and a list holding only m, in
        // PictureSelector's result format, delivered to activity a.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }

    @Test
    public void finishesWithNoteAndPicture_thenShowsCompleted() throws Exception {
        String token = loginAs(USER, PASSWORD);
        String id = newTask(token, "完成任务", "u1", "");
        http("PUT", CGPLATFORM + "/tasks/" + id + "/accept", token, null);
        TaskDetailActivity detail = detail(id, "执行中");
        // At 执行中, tv_sure starts FinisTaskActivity for a result with request code 1000; the screen
        // is launched by hand from that recorded intent.
        detail.findViewById(R.id.tv_sure).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        FinisTaskActivity finish = launch(FinisTaskActivity.class, started.intent);

        // A video picked, uploaded, then deleted is not submitted.
        LocalMedia clip = media("clip.mp4");
        // Each video gets a bitrate entry keyed by its real path before it is picked.
        ShadowMediaMetadataRetriever.addMetadata(clip.getRealPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000");
        RecyclerView images = finish.findViewById(R.id.rv_img);
        // A one-element array lets the anonymous observer change the count. Each onChanged of the
        // image list's adapter counts once, and the test waits for 1 and then 2 to know each pick
        // was handled.
        int[] uploads = {0};
        images.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                uploads[0]++;
            }
        });
        pick(finish, finish.findViewById(R.id.iv_vedio), clip);
        waitFor(() -> uploads[0] == 1);
        LocalMedia other = media("other.mp4"); // a second pick replaces the first
        ShadowMediaMetadataRetriever.addMetadata(other.getRealPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000");
        pick(finish, finish.findViewById(R.id.iv_vedio), other);
        waitFor(() -> uploads[0] == 2);
        // ReportIncidentTest.field reads the activity's vediolist member; one entry after two
        // picks shows the second pick replaced the first.
        assertEquals(1, ((java.util.List<?>) ReportIncidentTest.field(finish, "vediolist")).size());
        finish.findViewById(R.id.iv_delvedio).performClick();
        // After the delete, the counter reads "0/1", with one video at most.
        assertEquals("0/1", text(finish, R.id.tv_vedionum));

        // The image is picked from the image list's row matched by empty text; the counter then
        // reads "1/50", one of at most 50.
        pick(finish, row(images, ""), media("done.png"));
        waitFor(() -> "1/50".equals(text(finish, R.id.tv_imgnum)));
        ((EditText) finish.findViewById(R.id.et_context)).setText("已处理完毕");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Submitting with a note and one image must start TaskFinishActivity and close the finish
        // screen.
        finish.findViewById(R.id.toolbar_right_text).performClick();
        Intent done = nextStarted();
        assertEquals(TaskFinishActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(finish.isFinishing());
        // The detail gets RESULT_OK by hand for the request it started, and it then closes too.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(detail.isFinishing());

        JsonObject t = task(id, token);
        // Status, note and the counts of completed images and videos are joined into one string.
        // "1 0" means one image and no video, since the only video was deleted before submitting.
        assertEquals("COMPLETED 已处理完毕 1 0", t.get("status").getAsString() + " " + t.get("completedComment").getAsString()
                + " " + t.getAsJsonArray("completedImages").size() + " " + t.getAsJsonArray("completedVideos").size());
        launch(TaskFinishActivity.class, done);
        // TaskFinishActivity must lead back to TaskDetailActivity for the same task, which now
        // shows the note and one finish image.
        Intent back = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), back.getComponent().getClassName());
        TaskDetailActivity completed = detail(back.getStringExtra("taskid"), "已完成");
        assertEquals("已处理完毕", text(completed, R.id.tv_contextfinish));
        assertEquals(1, ((RecyclerView) completed.findViewById(R.id.rv_taskfinishimg)).getAdapter().getItemCount());
    }

    /** A completed task whose video yields no frame still shows the rest of its detail. */
    @Test
    public void completedTaskWithVideoWithoutFrameShowsItsDetail() throws Exception {
        String token = loginAs(USER, PASSWORD);
        String id = newTask(token, "无帧任务", "u1", ",\"remarks\":\"看录像\"");
        http("PUT", CGPLATFORM + "/tasks/" + id + "/accept", token, null);
        // The video path has no frame registered with ShadowMediaMetadataRetriever, so the
        // retriever yields none for it.
        http("PUT", CGPLATFORM + "/tasks/" + id + "/complete", token, "{\"comment\":\"完成\",\"images\":[\"/x.png\"],\"videos\":[\"/v/noframe.mp4\"]}");
        TaskDetailActivity detail = detail(id, "已完成");
        // The remarks loading is the proof that the missing frame did not stop the rest of the
        // detail.
        waitFor(() -> "看录像".equals(text(detail, R.id.tv_context)));
    }

    /** Leaving the finished screen during its countdown: it opens nothing afterwards. */
    @Test
    public void leavingTheCountdownOpensNothing() {
        TaskFinishActivity done = launch(TaskFinishActivity.class, new Intent().putExtra("id", "t1"));
        done.finish();
        // Lets 5500 ms pass after the screen has closed; no activity may have been started in that
        // time.
        idleFor(5500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Submitting with no note, then with no picture, is refused and the task stays open. */
    @Test
    public void finishingWithoutNoteOrPictureIsRefused() throws Exception {
        String token = loginAs(USER, PASSWORD);
        String id = newTask(token, "未完成任务", "u1", "");
        http("PUT", CGPLATFORM + "/tasks/" + id + "/accept", token, null);
        FinisTaskActivity finish = launch(FinisTaskActivity.class, new Intent().putExtra("taskid", id));
        View submit = finish.findViewById(R.id.toolbar_right_text);
        // The checks run in order: an empty note is refused first (请填写备注), then a note with no
        // image (请至少选择一张图片).
        submit.performClick();
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        ((EditText) finish.findViewById(R.id.et_context)).setText("处理了");
        submit.performClick();
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
        // Idling 300 ms gives any request the click might have sent time to arrive before the
        // backend status is read.
        idleFor(300);
        assertEquals("EXECUTING", task(id, token).get("status").getAsString());
    }
}
