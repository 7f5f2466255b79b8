/*
 * Both tests log in and open history playback for monitor m1. The first gets there through the
 * live view's playback button; the second uses an intent built by MonitorTest.liveView.
 * chooseWindow opens the time-window picker and taps one option. recordsOf confirms that option
 * and returns the dialog listing the recorded segments. The first test cancels one listing,
 * confirms a second, then checks the player session, the receive thread and the seek bar through a
 * drag and a stop. The second test builds a custom window of about two months and expects it
 * refused, with the picker still open. Private fields of the screen are read with
 * ReflectionHelpers.
 */
package com.wh.cgplatform;

import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvitia.airimos.manager.InfoManager;
import com.wh.cgplatform.model.net.MonitorDetailBean;
import com.wh.cgplatform.ui.activity.MonitorActivity;
import com.wh.cgplatform.ui.activity.MonitorHistoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.wh.cgplatform.MonitorTest.liveView;
import static com.wh.cgplatform.MonitorTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** History playback, from the live view's playback button. */
public class MonitorHistoryTest extends AppTestBase {

    /** Opens the time picker and taps the window at position (0 30 min, 1 h, 3 h, 3 custom). */
    private static Dialog chooseWindow(MonitorHistoryActivity history, int position) {
        idleFor(100);
        history.findViewById(R.id.ll_selecttime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        idleFor(100);
        // MonitorTest.row needs the option already laid out, which is why the pauses come before
        // the lookup.
        MonitorTest.row(picker.findViewById(R.id.rv_selecttime), position).performClick();
        return picker;
    }

    private static Dialog recordsOf(MonitorHistoryActivity history, int window) {
        Dialog picker = chooseWindow(history, window);
        picker.findViewById(R.id.tv_sure).performClick();
        // The condition needs the latest dialog to be showing with at least one laid-out row in
        // rv_timelist, so the picker still on top does not satisfy it.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_timelist) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_timelist)).getChildCount() > 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void replaysTheFirstRecordOfAWindowDragsAndStops() throws Exception {
        loginAs(USER, PASSWORD);
        MonitorActivity live = launch(MonitorActivity.class, liveView(MonitorActivity.class, "m1"));
        waitFor(() -> player(live) != null);
        // The live view's platform session is saved, so a different session after opening history
        // shows that the history screen logged in on its own.
        String liveSession = InfoManager.getUserSession();
        live.findViewById(R.id.iv_playback).performClick();
        Intent next = nextStarted();
        MonitorHistoryActivity history = launch(MonitorHistoryActivity.class, next);
        waitFor(() -> InfoManager.isLogin() && !liveSession.equals(InfoManager.getUserSession()));
        MonitorDetailBean bean = (MonitorDetailBean) next.getSerializableExtra("monitorDetailBean");
        // The accessDate of the bean passed in the intent is what the screen shows as its time.
        assertEquals(bean.getAccessDate(), ((TextView) history.findViewById(R.id.tv_time)).getText().toString());
        TextView label = history.findViewById(R.id.tv_timecontext);

        // the last 3 hours span several hourly records: they are listed; cancel plays none
        Dialog records = recordsOf(history, 2);
        assertEquals("最近3小时", label.getText().toString());
        records.findViewById(R.id.btn_cancel).performClick();
        idleFor(500);
        // Cancel must open no further dialog, reset the label to its prompt and leave the player
        // without a session.
        assertSame(records, ShadowDialog.getLatestDialog());
        assertEquals("选择回放时间", label.getText().toString());
        assertNull(player(history).getPlaySession());

        // confirm replays the first record
        records = recordsOf(history, 2);
        RecyclerView list = records.findViewById(R.id.rv_timelist);
        // The last 3 hours should hold at least three records, per the section comment's hourly
        // records.
        assertTrue(list.getAdapter().getItemCount() >= 3);
        String chosen = ((TextView) MonitorTest.row(list, 0).findViewById(R.id.tv_time)).getText().toString();
        records.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> player(history).getPlaySession() != null);
        // The row's first 14 characters must equal startTime without its first 5. Dropping the
        // year and its dash from a yyyy-MM-dd HH:mm:ss value leaves month, day and time, which is
        // exactly 14 characters.
        assertEquals(chosen.substring(0, 14), ReflectionHelpers.<String>getField(history, "startTime").substring(5));
        Thread stream = ReflectionHelpers.getField(history, "mRecvStreamThread");
        idleFor(300);
        // The pause lets the stream start before the receive thread's liveness is checked.
        assertTrue(stream.isAlive());

        // a drag past the record's end is refused: the bar runs on from where it was
        SeekBar bar = history.findViewById(R.id.progress_bar_h);
        bar.setProgress(bar.getMax());
        // Calling the stored listener directly stands for a finger lifted at the bar's end.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> bar.getProgress() < bar.getMax());

        // dragging the bar halfway into the record moves the replay there; the bar then runs on from that point
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The bar counts seconds, so the millisecond span divided by 2000 is half the record; for
        // example, a one-hour record gives 3,600,000 ms / 2000 = 1800.
        int half = (int) ((time.parse(ReflectionHelpers.<String>getField(history, "endTime")).getTime()
                - time.parse(ReflectionHelpers.<String>getField(history, "startTime")).getTime()) / 2000);
        bar.setProgress(half);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Progress beyond the halfway point shows the bar kept running after the seek.
        waitFor(() -> bar.getProgress() > half);

        history.findViewById(R.id.img_stop).performClick();
        // Stopping must end the receive thread.
        waitFor(() -> !stream.isAlive());
    }

    @Test
    public void aCustomWindowLongerThanADayIsRefused() throws Exception {
        loginAs(USER, PASSWORD);
        MonitorHistoryActivity history = launch(MonitorHistoryActivity.class, liveView(MonitorHistoryActivity.class, "m1"));
        Dialog picker = chooseWindow(history, 3);
        NumberPicker month = picker.findViewById(R.id.month);
        // start: a month back; end: a month on again (held at now)
        picker.findViewById(R.id.ll_left).performClick();
        // The month wheel's listener is called directly with old and new values, one below the
        // shown month for the start and one above for the end.
        shadowOf(month).getOnValueChangeListener().onValueChange(month, month.getValue(), month.getValue() - 1);
        picker.findViewById(R.id.ll_right).performClick();
        shadowOf(month).getOnValueChangeListener().onValueChange(month, month.getValue(), month.getValue() + 1);
        picker.findViewById(R.id.tv_sure).performClick();
        idleFor(300);
        assertEquals("历史回放的选择时间段不能超过24小时。", ShadowToast.getTextOfLatestToast());
        // The picker must still be the latest dialog and still showing, and the label must stay at
        // its prompt, so the refused window changed nothing.
        assertSame(picker, ShadowDialog.getLatestDialog());
        assertTrue(picker.isShowing());
        assertEquals("选择回放时间", ((TextView) history.findViewById(R.id.tv_timecontext)).getText().toString());
    }
}
