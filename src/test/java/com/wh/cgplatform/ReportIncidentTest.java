/*
 * Drives the incident report screen through Robolectric without real child screens. Picker results
 * are injected as activity results, and each screen the report screen starts is launched from its
 * recorded intent, with its result fed back through receiveResult. The main test fills every
 * field, waits until the uploads are tracked in private lists read by reflection, confirms, and
 * then checks the stored incident and the success screen's hand-off to the detail screen. The
 * other tests check that a report with no photo is refused and nothing is stored, and that a video
 * and photos picked before any upload reply end up in separate lists.
 */
package com.wh.cgplatform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.wh.cgplatform.ui.activity.MainActivity;
import com.wh.cgplatform.ui.activity.PutIncidentActivity;
import com.wh.cgplatform.ui.activity.PutIncidentSucceedActivity;
import com.wh.cgplatform.ui.activity.SearchLocationActivity;
import com.wh.cgplatform.ui.activity.SelectLocationActivity;
import com.wh.cgplatform.ui.activity.TaskInFoActivity;
import com.wh.cgplatform.ui.view.HintActivity;

import wendu.dsbridge.DWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting an incident (type, photos, video, place, confirm, success screen). */
public class ReportIncidentTest extends AppTestBase {

    @Test
    public void reportsAnIncidentFromTheIncidentsTab() throws Exception {
        String token = loginAs(USER, PASSWORD);
        // Opened through the main screen's incidents tab, so the real entry path is covered as
        // well.
        PutIncidentActivity put = openReport();
        ((EditText) put.findViewById(R.id.ed_name)).setText("中山路护栏损坏");
        ((EditText) put.findViewById(R.id.ed_remark)).setText("护栏倒伏两米");
        // The chosen type's text is read back, so the test does not depend on which type name sits
        // at index 1.
        choose(put, R.id.ll_type, 1);
        String type = ((TextView) put.findViewById(R.id.tv_type)).getText().toString();

        // Two photos, then, once they are uploaded, a video.
        GridView grid = put.findViewById(R.id.gv_pic);
        // Item 0 of the empty grid opens the photo picker, and pickerReturns then answers that
        // picker's start intent.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        pickerReturns(put, media(png("a.png"), "image/png"), media(png("b.png"), "image/png"));
        // The video is added only after both photos are in picList.
        waitFor(() -> ((List<?>) field(put, "picList")).size() == 2);
        Thread.sleep(850); // PictureSelector refuses a second open within 800 ms
        String clip = video("clip.mp4");
        put.findViewById(R.id.add_video).performClick();
        pickerReturns(put, media(clip, "video/mp4"));
        // The visible close button on the video shows that the picked clip was accepted.
        assertEquals(View.VISIBLE, put.findViewById(R.id.img_video_close).getVisibility());
        idleFor(50);

        // The place, searched from the map screen.
        put.findViewById(R.id.add_location).performClick();
        // Robolectric only records started intents, so each child screen is launched by hand from
        // the intent the previous screen started.
        Intent toSelect = nextStarted();
        SelectLocationActivity select = launch(SelectLocationActivity.class, toSelect);
        select.findViewById(R.id.ll_search).performClick();
        Intent toSearch = nextStarted();
        SearchLocationActivity search = launch(SearchLocationActivity.class, toSearch);
        ((EditText) search.findViewById(R.id.et_search)).setText("人民公园");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView rows = search.findViewById(R.id.rv_adress);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // Results go back in the order the screens finish: search to select, then select to the
        // report screen.
        shadowOf(select).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(put).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("人民公园", ((TextView) put.findViewById(R.id.tv_log_location)).getText().toString());

        // Three is two photos plus one video, all of them in their lists before the report is
        // confirmed.
        waitFor(() -> ((List<?>) field(put, "picList")).size() + ((List<?>) field(put, "videoList")).size() == 3);
        idleFor(100);
        confirm(put);
        Intent done = nextStarted();
        assertEquals(PutIncidentSucceedActivity.class.getName(), done.getComponent().getClassName());
        String id = done.getStringExtra("id");
        // Reads the incident back from the backend by the id the success screen was given.
        JsonObject stored = http("GET", "/api/cgplatform/incidents/" + id, token, null).getAsJsonObject("data");
        assertEquals("中山路护栏损坏", stored.get("name").getAsString());
        assertEquals(type, stored.get("type").getAsString());
        assertEquals("人民公园", stored.get("address").getAsString());
        // Compared within 1e-6 because the latitude comes back as a double.
        assertEquals(30.5861, stored.get("latitude").getAsDouble(), 1e-6);
        assertEquals(2, stored.getAsJsonArray("images").size());
        assertEquals(1, stored.getAsJsonArray("videos").size());
        // Only the end is compared, so any path stored before the file name does not matter.
        assertTrue(stored.getAsJsonArray("videos").get(0).getAsString().endsWith("clip.mp4"));

        // The success screen counts down, then opens the incident's detail.
        launch(PutIncidentSucceedActivity.class, done);
        Intent detail = nextStarted();
        assertEquals(TaskInFoActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the new incident's id under the extra itemId.
        assertEquals(id, detail.getStringExtra("itemId"));
    }

    @Test
    public void reportWithoutPhotoIsRefused() throws Exception {
        String token = loginAs(USER, PASSWORD);
        // The incident total before the attempt; an unchanged total afterwards shows nothing was
        // filed.
        int before = http("GET", "/api/cgplatform/incidents?current=1&size=1", token, null)
                .getAsJsonObject("data").get("total").getAsInt();
        PutIncidentActivity put = launch(PutIncidentActivity.class, new Intent());
        ((EditText) put.findViewById(R.id.ed_name)).setText("无图事件");
        ((EditText) put.findViewById(R.id.ed_remark)).setText("没有照片");
        choose(put, R.id.ll_type, 0);
        // The place picked on the map: the page reports the point, the screen lists the places near it.
        put.findViewById(R.id.add_location).performClick();
        Intent toSelect = nextStarted();
        SelectLocationActivity select = launch(SelectLocationActivity.class, toSelect);
        ((DWebView) select.findViewById(R.id.dwv_map)).call("initData",
                "{\"poi\":\"市民广场\",\"point\":{\"lat\":\"30.5928\",\"lng\":\"114.3055\"}}");
        RecyclerView rows = select.findViewById(R.id.rv_adress);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        shadowOf(put).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Taking the first nearby place fills the address field with that place's address.
        assertEquals("示范区中山路88号", ((EditText) put.findViewById(R.id.ed_address)).getText().toString());
        idleFor(100);
        confirm(put);
        idleFor(300);
        assertEquals("请选择上传图片图片", ShadowToast.getTextOfLatestToast());
        // The screen stays open, so the user can still add a photo.
        assertFalse(put.isFinishing());
        assertEquals(before, http("GET", "/api/cgplatform/incidents?current=1&size=1", token, null)
                .getAsJsonObject("data").get("total").getAsInt());
    }

    /** A video with no frame, then two photos picked and one removed, all before any upload reply. */
    @Test
    public void videoAndPhotosUploadingTogetherAreFiledApart() throws Exception {
        loginAs(USER, PASSWORD);
        PutIncidentActivity put = launch(PutIncidentActivity.class, new Intent());
        // Holds 2048 zero bytes; only a bitrate is registered for it and no frames, so a frame
        // lookup on this clip finds none.
        String clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "noframe.mp4").getAbsolutePath();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        put.findViewById(R.id.add_video).performClick();
        pickerReturns(put, media(clip, "video/mp4"));
        Thread.sleep(850); // PictureSelector refuses a second open within 800 ms
        GridView grid = put.findViewById(R.id.gv_pic);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        pickerReturns(put, media(png("c.png"), "image/png"), media(png("d.png"), "image/png"));
        // Removes the photo at position 0, the first one picked (c.png), while the uploads may
        // still be under way.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_pic_close).performClick();
        List<?> pics = (List<?>) field(put, "picList"), videos = (List<?>) field(put, "videoList");
        // The removal counts as settled once removedPics is empty, so the lists are not read
        // before then.
        waitFor(() -> pics.size() + videos.size() == 2 && ((List<?>) field(put, "removedPics")).isEmpty());
        assertEquals(1, videos.size());
        assertTrue(videos.get(0).toString().endsWith("noframe.mp4"));
        // With c.png removed, only d.png is left among the photos, and the clip is not counted as
        // one.
        assertTrue(pics.get(0).toString().endsWith("d.png"));
    }

    /** Main screen, incidents tab, the add button: the report screen. */
    static PutIncidentActivity openReport() {
        // Tab 1 is the incidents tab, and the short idle lets the tab switch before the add button
        // is tapped.
        MainActivity main = launch(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.llayout_tab)).getChildAt(1).performClick();
        idleFor(100);
        main.findViewById(R.id.img_add).performClick();
        return launch(PutIncidentActivity.class, nextStarted());
    }

    /** tv_put, then OK on the confirmation screen, whose result goes back to the report screen. */
    static void confirm(PutIncidentActivity put) {
        // The confirmation is a separate activity, so its OK result has to be handed back to the
        // report screen by hand.
        put.findViewById(R.id.tv_put).performClick();
        Intent toHint = nextStarted();
        HintActivity hint = launch(HintActivity.class, toHint);
        hint.findViewById(R.id.btn_ok).performClick();
        shadowOf(put).receiveResult(toHint, shadowOf(hint).getResultCode(), shadowOf(hint).getResultIntent());
    }

    /** Taps the view that opens an options picker (once its list has loaded), turns the wheel to index, confirms. */
    static void choose(Activity activity, int opener, int index) {
        // The array carries the dialog out of the lambda. Each round of waitFor taps the opener
        // again until a showing dialog has a wheel that reaches index; for index 1 the wheel needs
        // a max value of at least 1, that is two options.
        Dialog[] shown = new Dialog[1];
        waitFor(() -> {
            activity.findViewById(opener).performClick();
            idleFor(50);
            shown[0] = ShadowDialog.getLatestDialog();
            NumberPicker wheel = shown[0] == null || !shown[0].isShowing() ? null
                    : find(shown[0].getWindow().getDecorView(), NumberPicker.class, null);
            return wheel != null && wheel.getMaxValue() >= index;
        });
        NumberPicker wheel = find(shown[0].getWindow().getDecorView(), NumberPicker.class, null);
        wheel.setValue(index);
        // The confirm button is the first TextView in the dialog whose text is 确定.
        find(shown[0].getWindow().getDecorView(), TextView.class, "确定").performClick();
        idleFor(50);
    }

    /** The result PictureSelector hands back for the picker the activity just opened. */
    static void pickerReturns(Activity activity, LocalMedia... picked) {
        // The intent must be the picker request the activity just started, because receiveResult
        // matches the result to that request.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // no idling here
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (LocalMedia m : picked) list.add(m);
        // The picked items go under PictureConfig.EXTRA_RESULT_SELECTION, the key the picker
        // library uses for its selection.
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, result);
    }

    /**
     * Path and real path point at the same file. The size is read from that file and is 0 when the
     * file does not exist.
     */
    static LocalMedia media(String path, String mime) {
        LocalMedia m = new LocalMedia();
        m.setPath(path);
        m.setRealPath(path);
        m.setFileName(new File(path).getName());
        m.setMimeType(mime);
        m.setSize(new File(path).length());
        return m;
    }

    /**
     * Writes an 8x8 single-colour bitmap as a PNG in the app's files dir, replacing any file with
     * the same name, and gives its absolute path.
     */
    static String png(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** A video file in the gallery, with the bitrate and first frame the device's media retriever would read. */
    static String video(String name) throws Exception {
        // The file holds 2048 zero bytes. Its bitrate and frames at times -1, 1 and 2 are
        // registered with the shadow retriever, so lookups at those times give a bitmap.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        for (long t : new long[]{-1, 1, 2}) {
            ShadowMediaMetadataRetriever.addFrame(f.getAbsolutePath(), t, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        return f.getAbsolutePath();
    }

    /**
     * Depth-first search that checks the root before its children and returns the first match, or
     * null. When text is given, the view is cast to TextView, so type must be TextView or a
     * subclass.
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * getDeclaredField only sees fields declared on the owner's own class, not inherited ones. Any
     * reflection failure becomes an AssertionError, so the test fails.
     */
    static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
