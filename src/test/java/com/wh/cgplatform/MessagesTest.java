/*
 * The first test reaches the message lists from the home screen's icon. It finds seeded messages
 * in the system and platform tabs with messageRow, and checks what MsgInfoActivity shows or
 * receives. The second test creates task messages for user u4 through the backend and logs in as
 * that user. It pages the system tab past its first 10 rows, opens the last row and polls until
 * the backend marks that message read. It then presses mark-read and checks that the others stayed
 * unread. records and isRead query the messages endpoint directly with a token, so screen contents
 * are compared with the backend's own answer.
 */
package com.wh.cgplatform;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.wh.cgplatform.model.net.GetMessagesBean;
import com.wh.cgplatform.ui.activity.MainActivity;
import com.wh.cgplatform.ui.activity.MessagesListActivity;
import com.wh.cgplatform.ui.activity.MsgInfoActivity;
import com.wh.cgplatform.ui.activity.TaskDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The system and platform message lists, reading one, marking read, the message detail. */
public class MessagesTest extends AppTestBase {
    /**
     * Base path of the messages endpoint; records appends a query string to it.
     */
    private static final String MESSAGES = "/api/cgplatform/messages";

    @Test
    public void homeIconOpensTheListsAndAMessage() throws Exception {
        loginAs(USER, PASSWORD);
        MainActivity main = launch(MainActivity.class, new Intent());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        main.findViewById(R.id.img_message).performClick();
        Intent next = nextStarted();
        assertEquals(MessagesListActivity.class.getName(), next.getComponent().getClassName());
        MessagesListActivity list = launch(MessagesListActivity.class, next);
        tab(list, 0);
        RecyclerView rows = list.findViewById(R.id.rev_msg_system_fgm);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);

        // The seeded SYSTEM message (already read): no unread dot; opening it shows it titled as a system message.
        View row = messageRow(rows, "系统将于今晚23:00");
        // A read message hides its dot, but with INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.dot_read).getVisibility());
        row.performClick();
        next = nextStarted();
        assertEquals(MsgInfoActivity.class.getName(), next.getComponent().getClassName());
        MsgInfoActivity info = launch(MsgInfoActivity.class, next);
        String shown = texts(info.getWindow().getDecorView());
        // The time extra that the list put in the intent must appear on the detail screen, which
        // must be titled as a system message and not as a platform notice.
        assertTrue(shown, shown.contains("系统消息") && !shown.contains("平台公告")
                && shown.contains("系统将于今晚23:00进行维护") && shown.contains(next.getStringExtra("time")));

        tab(list, 1);
        RecyclerView announcements = list.findViewById(R.id.rev_msg_platform_fgm);
        waitFor(() -> announcements.getAdapter() != null && announcements.getChildCount() > 0);
        messageRow(announcements, "关于开展市容环境专项整治的通知").performClick();
        next = nextStarted();
        assertEquals(MsgInfoActivity.class.getName(), next.getComponent().getClassName());
        // Platform notices are told apart by a type extra of 2 and carry their text in the content
        // extra; the detail screen is not launched for this one.
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals("关于开展市容环境专项整治的通知", next.getStringExtra("content"));
    }

    @Test
    public void readingOneAfterLoadMoreMarksItReadOnTheBackend() throws Exception {
        // Eleven unread task messages for wangfang (u4): she is made an assistant of a new task eleven times.
        String admin = loginAs(USER, PASSWORD);
        String incident = http("POST", "/api/cgplatform/incidents", admin,
                "{\"name\":\"消息分页\",\"type\":\"占道经营\",\"images\":[\"a.jpg\"]}").getAsJsonObject("data").get("id").getAsString();
        String task = http("PUT", "/api/cgplatform/incidents/" + incident + "/totask", admin, "{\"name\":\"消息分页任务\","
                + "\"type\":\"日常巡查\",\"managerId\":\"u1\",\"startTime\":\"2026-01-01 08:00:00\",\"endTime\":\"2030-01-01 08:00:00\"}")
                .getAsJsonObject("data").get("id").getAsString();
        // Each round sets the assistants to u4 and then clears them, so every set is a fresh
        // assignment; eleven rounds give one more than the list's first page of 10.
        for (int k = 0; k < 11; k++) {
            http("PUT", "/api/cgplatform/tasks/" + task + "/assistants", admin, "[\"u4\"]");
            http("PUT", "/api/cgplatform/tasks/" + task + "/assistants", admin, "[]");
        }
        String me = loginAs("wangfang", "Wang1234");
        // One backend page of 20 should equal the list's two pages of 10 after a single load-more,
        // which the count check below relies on.
        JsonArray all = records(me, "messageFlag=true&current=1&size=20");
        // A page size of 1000 fetches every unread message at once; the final check compares
        // against this count.
        int unread = records(me, "messageFlag=true&readFlag=false&current=1&size=1000").size();

        // The tab is held in a static field, so it is set before launch to open on the system tab.
        MessagesListActivity.mCurrentTab = 0;
        MessagesListActivity list = launch(MessagesListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rev_msg_system_fgm);
        // The first page must fill exactly 10 rows before loading more, or the later count
        // comparison would mix pages.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        ((BGARefreshLayout) list.findViewById(R.id.rl_refresh)).beginLoadingMore();
        waitFor(() -> rows.getAdapter().getItemCount() > 10);
        idleFor(300);
        assertEquals(all.size(), rows.getAdapter().getItemCount());

        // A row of page 2 opens its own task and is marked read on the backend.
        int last = all.size() - 1;
        String id = all.get(last).getAsJsonObject().get("id").getAsString();
        View row = row(rows, last);
        // Its dot must still be visible, showing the message was unread before it was tapped.
        assertEquals(View.VISIBLE, row.findViewById(R.id.dot_read).getVisibility());
        row.performClick();
        Intent next = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(all.get(last).getAsJsonObject().get("resourceId").getAsString(), next.getStringExtra("taskid"));
        // Marking read on the backend may finish after the detail screen starts, so the test polls
        // isRead instead of checking once.
        waitFor(() -> isRead(me, id));

        // "标记已读" sends the opened messages and reloads the first page: the others stay unread.
        list.findViewById(R.id.tv_read).performClick();
        // The reload drops back to one page of 10 rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        idleFor(300);
        // Exactly one fewer unread message shows that only the opened message was sent as read.
        assertEquals(unread - 1, records(me, "messageFlag=true&readFlag=false&current=1&size=1000").size());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.dot_read).getVisibility());
    }

    private static void tab(MessagesListActivity list, int index) {
        ((android.view.ViewGroup) list.findViewById(R.id.llayout_tab)).getChildAt(index).performClick();
        idleFor(100);
    }

    /** The row of the message whose content starts with the text, loading more pages until it is there, scrolled into view. */
    private static View messageRow(RecyclerView rows, String text) {
        // A one-element array lets the lambda record the found position, since captured locals
        // must be effectively final.
        int[] at = {-1};
        waitFor(() -> {
            List<GetMessagesBean.RecordsBean> data = ((BaseQuickAdapter<GetMessagesBean.RecordsBean, ?>) rows.getAdapter()).getData();
            // The search stops at the first match, so the earliest row whose content starts with
            // the text wins.
            for (int i = 0; i < data.size() && at[0] < 0; i++) if (data.get(i).getContent().startsWith(text)) at[0] = i;
            // Each pass without a match requests another page; the refresh layout is taken to be
            // the RecyclerView's direct parent.
            if (at[0] < 0) ((BGARefreshLayout) rows.getParent()).beginLoadingMore(); // other tests' messages come first
            return at[0] >= 0;
        });
        return row(rows, at[0]);
    }

    private static View row(RecyclerView rows, int at) {
        // Scrolling first gets the position bound, since findViewHolderForAdapterPosition returns
        // null for rows that have no view holder.
        rows.scrollToPosition(at);
        idleFor(200);
        return rows.findViewHolderForAdapterPosition(at).itemView;
    }

    private static JsonArray records(String token, String query) {
        try {
            return http("GET", MESSAGES + "?" + query, token, null).getAsJsonObject("data").getAsJsonArray("records");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean isRead(String token, String id) {
        // Only the first 100 messages are searched, and a message not found among them counts as
        // unread.
        for (JsonElement m : records(token, "messageFlag=true&current=1&size=100")) {
            if (m.getAsJsonObject().get("id").getAsString().equals(id)) return m.getAsJsonObject().get("readFlag").getAsBoolean();
        }
        return false;
    }
}
