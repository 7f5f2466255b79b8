/*
 * These tests check two paged lists against the backend. Each test logs in and reads the first
 * page's total straight from the backend over HTTP. It then launches a list screen and hands its
 * RecyclerView and refresh layout to pageAndOpen. That helper checks that a refresh rebuilds the
 * list with the same count, and that loading more past the end keeps the count and shows the
 * no-more-data toast. It then taps the row with the given text and returns the map-mode intent
 * that the tap started. Each test checks that intent's type and id extras, then launches map mode
 * with it to find the card.
 */
package com.wh.cgplatform;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.wh.cgplatform.ui.activity.MapModeActivity;
import com.wh.cgplatform.ui.activity.OnlineUserActivity;
import com.wh.cgplatform.ui.activity.PlotsListAcitvity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online users and the plots, paged from the backend, each row opening its card in map mode. */
public class ListsTest extends AppTestBase {

    /** Refresh and load more on the list; returns the intent its row showing text starts. */
    private static Intent pageAndOpen(RecyclerView list, BGARefreshLayout refresh, String text, int total) {
        // The first load must hold exactly the backend's total, while the total was read with a
        // page size of 10, so this only matches while the seeded records fit on one page.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == total);
        RecyclerView.Adapter<?> first = list.getAdapter();
        refresh.beginRefreshing(); // page 1 again, in a new adapter
        // Requiring an adapter other than the saved one tells a finished refresh apart from the
        // first load, whose adapter already held the full count.
        waitFor(() -> list.getAdapter() != first && list.getAdapter().getItemCount() == total && row(list, text) != null);
        refresh.beginLoadingMore(); // page 2 is empty: the list stays
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The count is read after the toast, so a load-more that appended rows would fail here.
        assertEquals(total, list.getAdapter().getItemCount());
        // The row is looked up again after the load-more because the tap has to land on a
        // currently bound view.
        row(list, text).performClick();
        Intent intent = nextStarted();
        assertEquals(MapModeActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void onlineUsersPageAndOpenTheUsersCard() throws Exception {
        loginAs("zhangwei", "Zhang123"); // 张伟 is online
        String token = loginAs(USER, PASSWORD);
        int total = http("GET", "/api/cgplatform/users?current=1&size=10&onlineFlag=true", token, null)
                .getAsJsonObject("data").get("total").getAsInt();
        List<Throwable> crashes = new ArrayList<>(); // what would end the app on the main thread
        // Errors that RxJava cannot deliver go into the list instead of the thread's
        // uncaught-exception handler, so the test can assert afterwards that none happened.
        RxJavaPlugins.setErrorHandler(crashes::add);
        OnlineUserActivity a = launch(OnlineUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), OnlineUserActivity.class));
        // page 1 again while the first reply's addresses are still being looked up
        ((BGARefreshLayout) a.findViewById(R.id.rl_refresh_online_user)).beginRefreshing();
        Intent intent = pageAndOpen(a.findViewById(R.id.rev_online_user), a.findViewById(R.id.rl_refresh_online_user), "张伟", total);
        // The handler is cleared before the assertion, so a failure here does not leave it
        // installed for later tests.
        RxJavaPlugins.setErrorHandler(null);
        assertEquals("[]", crashes.toString());
        // A type extra of "0" opens a user's card, while the plot test below expects "1".
        assertEquals("0", intent.getStringExtra("type"));
        assertEquals("u3", intent.getStringExtra("id"));
        MapModeActivity map = launch(MapModeActivity.class, intent);
        waitFor(() -> map.findViewById(R.id.ll_user).getVisibility() == View.VISIBLE);
        assertTrue(texts(map.findViewById(R.id.ll_user)).contains("张伟"));
    }

    @Test
    public void plotsPageAndOpenThePlotsCardAndOutline() throws Exception {
        String token = loginAs(USER, PASSWORD);
        int total = http("GET", "/api/cgplatform/plots?current=1&size=10", token, null)
                .getAsJsonObject("data").get("total").getAsInt();
        PlotsListAcitvity a = launch(PlotsListAcitvity.class, new Intent(RuntimeEnvironment.getApplication(), PlotsListAcitvity.class));
        Intent intent = pageAndOpen(a.findViewById(R.id.rev_plots_list), a.findViewById(R.id.rl_refresh_plots_list), "火车站南广场停车区", total);
        assertEquals("1", intent.getStringExtra("type"));
        assertEquals("p3", intent.getStringExtra("id"));
        MapModeActivity map = launch(MapModeActivity.class, intent);
        waitFor(() -> map.findViewById(R.id.ll_includeplot).getVisibility() == View.VISIBLE);
        assertTrue(texts(map.findViewById(R.id.ll_includeplot)).contains("违章停车多发"));
        // The map's last evaluated script is an addLine call, which shows that opening a plot also
        // draws its outline and not just its card.
        assertTrue(shadowOf((WebView) map.findViewById(R.id.dwv_map)).getLastEvaluatedJavascript().startsWith("addLine([[{"));
    }
}
