/*
 * Tests the search screen against the backend. Each search types a keyword and taps search, and
 * the tests then wait on the result pager's pages. page reaches a page fragment's list through the
 * pager adapter. The tests cover a blank keyword being refused, results of each kind opening their
 * detail or map screen, footers switching pages, history kept newest first, pages restored after
 * the screen is recreated, and load more paging.
 */
package com.wh.cgplatform;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wh.cgplatform.ui.activity.MapModeActivity;
import com.wh.cgplatform.ui.activity.SearchHomeActivity;
import com.wh.cgplatform.ui.activity.TaskInFoActivity;
import com.wh.cgplatform.ui.adapter.MyPagersAdapter;
import com.wh.cgplatform.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search all, incidents, plots and users by a keyword (the backend filters), history, paging. */
public class SearchTest extends AppTestBase {

    private static SearchHomeActivity open() {
        return launch(SearchHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchHomeActivity.class));
    }

    private static void search(SearchHomeActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.et_search)).setText(keyword);
        a.findViewById(R.id.tv_search).performClick();
        idleFor(50);
    }

    /** The list of page index of the result pager. */
    private static RecyclerView page(SearchHomeActivity a, int index) {
        // Index 0 is the all page, whose plots list has its own id; every other page uses
        // rev_plots_list.
        View page = ((MyPagersAdapter) ((ViewPager) a.findViewById(R.id.vp_search)).getAdapter()).getItem(index).getView();
        return page.findViewById(index == 0 ? R.id.rv_searchplots : R.id.rev_plots_list);
    }

    @Test
    public void keywordSearchesEveryKind_footersSwitchPages_resultsOpen_historyKept() throws Exception {
        // Logging this account in first makes it online for the users check below; the session
        // then switches to USER.
        loginAs("zhangwei", "Zhang123"); // 张伟 is online
        loginAs(USER, PASSWORD);
        SearchHomeActivity a = open();
        search(a, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A blank keyword gets a toast, and the pager never gets an adapter, so no search ran.
        assertNull(((ViewPager) a.findViewById(R.id.vp_search)).getAdapter());

        search(a, "火车站");
        waitFor(() -> a.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE
                && page(a, 0) != null && page(a, 0).getAdapter() != null);
        RecyclerView incidents = a.findViewById(R.id.rv_searchincident), plots = page(a, 0);
        waitFor(() -> row(incidents, "火车站南广场违章停车") != null && row(plots, "火车站南广场停车区") != null);
        assertNull(row(plots, "市民广场管控区")); // the backend filtered
        row(incidents, "火车站南广场违章停车").performClick();
        Intent detail = nextStarted();
        assertEquals(TaskInFoActivity.class.getName(), detail.getComponent().getClassName());
        // The incident row opens the detail screen with the incident's id under itemId.
        assertEquals("inc3", detail.getStringExtra("itemId"));
        row(plots, "火车站南广场停车区").performClick();
        Intent map = nextStarted();
        assertEquals(MapModeActivity.class.getName(), map.getComponent().getClassName());
        // A plot row opens map mode with the plot's id under id.
        assertEquals("p3", map.getStringExtra("id"));
        // The plots footer switches to the plots page, which lists the same plot.
        row(plots, "查看更多").findViewById(R.id.ll_searchfoot).performClick();
        // Index 2 is the plots page.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_search)).getCurrentItem());
        waitFor(() -> row(page(a, 2), "火车站南广场停车区") != null);

        // A user is found by name on the users page, and an online one opens map mode.
        search(a, "张伟");
        // Index 3 is the users page.
        waitFor(() -> page(a, 3).getAdapter() != null && row(page(a, 3), "张伟") != null);
        row(page(a, 3), "张伟").performClick();
        assertEquals("u3", nextStarted().getStringExtra("id"));

        // The history keeps the keywords, newest first, and a tap searches again.
        SearchHomeActivity again = open();
        RecyclerView history = again.findViewById(R.id.rv_history);
        // History is kept in shared preferences as a JSON array string, newest keyword first.
        assertEquals("[\"张伟\",\"火车站\"]", SpUtils.getData(again, "searchhistory", ""));
        row(history, "火车站").performClick();
        waitFor(() -> again.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        assertEquals("火车站", ((EditText) again.findViewById(R.id.et_search)).getText().toString());
    }

    /** A recreated screen (after a rotation, say) restores its pages, and the "all" page's footers still switch them. */
    @Test
    public void recreatedScreenRestoresItsPages() throws Exception {
        loginAs(USER, PASSWORD);
        // setup takes the activity to resumed; recreate replaces the instance, so c.get() is read
        // again afterwards.
        ActivityController<SearchHomeActivity> c = Robolectric.buildActivity(SearchHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchHomeActivity.class)).setup();
        search(c.get(), "火车站");
        waitFor(() -> page(c.get(), 0) != null && page(c.get(), 0).getAdapter() != null);
        c.recreate();
        SearchHomeActivity a = c.get();
        // After recreation the new instance is searched again. instantiateItem then gives the
        // fragment the pager actually holds at position 0, not a new one from getItem.
        search(a, "火车站");
        ViewPager pager = a.findViewById(R.id.vp_search);
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        waitFor(() -> all.getView() != null && row(all.getView().findViewById(R.id.rv_searchplots), "查看更多") != null);
        row(all.getView().findViewById(R.id.rv_searchplots), "查看更多").findViewById(R.id.ll_searchfoot).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void loadMoreAppendsOnce_newKeywordStartsAtPageOne() throws Exception {
        String token = loginAs(USER, PASSWORD);
        // Eleven matching incidents are one more than a page of 10, so loading more should add
        // exactly one; the twelfth does not match the first keyword.
        for (int i = 0; i < 11; i++) {
            http("POST", "/api/cgplatform/incidents", token, "{\"name\":\"翻页甲" + i + "\",\"type\":\"占道经营\",\"images\":[\"/x.png\"]}");
        }
        http("POST", "/api/cgplatform/incidents", token, "{\"name\":\"翻页乙\",\"type\":\"占道经营\",\"images\":[\"/x.png\"]}");
        SearchHomeActivity a = open();
        search(a, "翻页甲");
        // Page 1 is the incidents list, and its first load fills one page of 10.
        waitFor(() -> page(a, 1) != null && page(a, 1).getAdapter() != null && page(a, 1).getAdapter().getItemCount() == 10);
        ((BGARefreshLayout) ((MyPagersAdapter) ((ViewPager) a.findViewById(R.id.vp_search)).getAdapter()).getItem(1)
                .getView().findViewById(R.id.rl_refresh_list)).beginLoadingMore();
        waitFor(() -> page(a, 1).getAdapter().getItemCount() > 10);
        idleFor(200);
        // The extra idle gives a duplicate load time to show up; a second append of page 2 would
        // leave 12 items.
        assertEquals(11, page(a, 1).getAdapter().getItemCount());

        search(a, "翻页乙");
        // A new keyword starts again at page one and replaces the list, so exactly one item is
        // left.
        waitFor(() -> page(a, 1).getAdapter().getItemCount() == 1);
        assertTrue(row(page(a, 1), "翻页乙") != null);
    }
}
