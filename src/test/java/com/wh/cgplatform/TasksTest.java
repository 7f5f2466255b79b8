/*
 * Robolectric tests of TaskHomeActivity's four-tab task list, each compared with the backend's own
 * page. ids and rowIds reduce a backend page and a list adapter to ordered id lists, so equality
 * checks both content and order. tab waits until a tab's fragment has its list and adapter before
 * any list is read. Separate tests cover the first page of each status, pull-to-refresh, a row
 * opening the detail, recreating the screen, and loading a second page.
 */
package com.wh.cgplatform;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.wh.cgplatform.model.net.RecordsBean;
import com.wh.cgplatform.ui.activity.TaskDetailActivity;
import com.wh.cgplatform.ui.activity.TaskHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The task lists: TaskHomeActivity's four status tabs, refresh, load more, a row opening the detail. */
public class TasksTest extends AppTestBase {
    /**
     * Shared with TaskDetailTest through a static import.
     */
    static final String CGPLATFORM = "/api/cgplatform";

    /** Ids of the records of a backend page. */
    static List<String> ids(String path, String token) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : http("GET", path, token, null).getAsJsonObject("data").getAsJsonArray("records")) {
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    static List<String> rowIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Casts the adapter to BaseQuickAdapter and each item to RecordsBean, keeping the
        // adapter's order.
        for (Object r : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) ids.add(((RecordsBean) r).getId());
        return ids;
    }

    private static View tab(ViewPager pager, int i) {
        // The fragment's view and its list adapter appear only after it is attached and has
        // loaded, so callers must not read the list before this wait ends.
        Fragment f = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
        waitFor(() -> f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.rv_task)).getAdapter() != null);
        return f.getView();
    }

    @Test
    public void tabsListTasksByStatus_refreshShowsNewTask_rowOpensDetail() throws Exception {
        String token = loginAs(USER, PASSWORD);
        TaskHomeActivity home = launch(TaskHomeActivity.class, new Intent());
        ViewPager pager = home.findViewById(R.id.vp_task);
        assertEquals("待接受 执行中 已完成 已关闭", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1)
                + " " + pager.getAdapter().getPageTitle(2) + " " + pager.getAdapter().getPageTitle(3));
        // Aligned by index with the tab titles: tab 1, 执行中, is compared with EXECUTING.
        String[] statuses = {"ACCEPTABLE", "EXECUTING", "COMPLETED", "CLOSED"};
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i);
            RecyclerView list = tab(pager, i).findViewById(R.id.rv_task);
            // The backend page (current=1, size=10) must match the tab's rows exactly, so each tab
            // must ask for its own status and the first page of 10.
            assertEquals(ids(CGPLATFORM + "/tasks?current=1&size=10&status=" + statuses[i], token), rowIds(list));
        }
        pager.setCurrentItem(0);
        View page = tab(pager, 0);
        RecyclerView list = page.findViewById(R.id.rv_task);
        // The task is created after the first tab has loaded, so only the refresh can bring it
        // into the list.
        String id = newTask(token, "刷新出现的任务", "u1", "");
        ((BGARefreshLayout) page.findViewById(R.id.rl_refresh)).beginRefreshing();
        waitFor(() -> rowIds(list).contains(id));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(list, "刷新出现的任务").performClick();
        Intent detail = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("taskid"));
    }

    /** A recreated screen (after a rotation, say) restores its tabs, each with its own status. */
    @Test
    public void recreatedScreenKeepsEachTabsStatus() throws Exception {
        String token = loginAs(USER, PASSWORD);
        // Built with an ActivityController so the activity can be recreated with its saved state.
        ActivityController<TaskHomeActivity> home = Robolectric.buildActivity(TaskHomeActivity.class, new Intent()).setup();
        tab(home.get().findViewById(R.id.vp_task), 0);
        home.recreate();
        ViewPager pager = home.get().findViewById(R.id.vp_task);
        // instantiateItem gives the fragment the pager holds for position 0, which after recreate
        // is the restored one rather than a new one from getItem.
        Fragment restored = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        waitFor(() -> restored.getView() != null && ((RecyclerView) restored.getView().findViewById(R.id.rv_task)).getAdapter() != null);
        assertEquals(ids(CGPLATFORM + "/tasks?current=1&size=10&status=ACCEPTABLE", token), rowIds(restored.getView().findViewById(R.id.rv_task)));
    }

    /** Pages are 1-based on the backend: load more must bring page 2, each task once, and refresh page 1 again. */
    @Test
    public void loadMoreAppendsTheNextPageOnce() throws Exception {
        String admin = loginAs(USER, PASSWORD);
        // Eleven tasks are created so that, with 10 per page, the list needs a second page; the
        // list is then read as the other user.
        for (int i = 0; i < 11; i++) newTask(admin, "分页任务" + i, "u3", "");
        String token = loginAs("zhangwei", "Zhang123");
        TaskHomeActivity home = launch(TaskHomeActivity.class, new Intent());
        View page = tab(home.findViewById(R.id.vp_task), 0);
        RecyclerView list = page.findViewById(R.id.rv_task);
        BGARefreshLayout refresh = page.findViewById(R.id.rl_refresh);
        // One backend request of 20 equals pages 1 and 2 of size 10 joined together. The list
        // after load more must match it exactly, so a repeated page 1 or a skipped row fails.
        List<String> twoPages = ids(CGPLATFORM + "/tasks?current=1&size=20&status=ACCEPTABLE", token);
        assertEquals(twoPages.subList(0, 10), rowIds(list));

        refresh.beginLoadingMore();
        waitFor(() -> rowIds(list).size() > 10);
        assertEquals(twoPages, rowIds(list));
        // Refreshing must go back to page 1 alone, leaving exactly the first 10 ids.
        refresh.beginRefreshing();
        waitFor(() -> rowIds(list).size() == 10);
        assertEquals(twoPages.subList(0, 10), rowIds(list));
    }
}
