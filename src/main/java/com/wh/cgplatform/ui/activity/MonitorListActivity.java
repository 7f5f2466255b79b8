/*
 * Keeps the page number current as state shared by the create, refresh and load-more paths and by
 * the presenter callback MonitorList. onCreate and both refresh-layout callbacks only set current
 * and ask the presenter for data. MonitorList is called back with the result and decides by
 * current whether to rebuild the adapter or append to it. listBean is shared between that callback
 * and the row click listener, which resolves a tapped position against it.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.model.net.GetMonitorListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.ui.adapter.MonitorListAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.IMonitorListView;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of video monitors. Pulling down reloads page 1, scrolling to the end appends the next
 * page. A row opens the map with that monitor's card (type "2"), whose buttons lead to the live
 * view and the playback.
 */
public class MonitorListActivity extends BaseActivity implements IMonitorListView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rev_monitor_list)
    RecyclerView revMonitorList;
    @BindView(R.id.rl_refresh_monitor_list)
    BGARefreshLayout rlRefreshMonitorList;

    /**
     * One-based page index; it is raised before a load-more request and lowered again when that
     * page comes back empty.
     */
    private int current = 1;
    /**
     * Replaced rather than refilled on each first-page result; the adapter built at that point
     * holds this same list.
     */
    private List<GetMonitorListBean.RecordsBean> listBean = new ArrayList<>();
    /**
     * Stays null until a first page with records arrives.
     */
    private MonitorListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_list);
        ButterKnife.bind(this);
        // Injection runs before the first request below, which uses monitorListPresenter.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        // Registers this activity for the pull-down and load-more callbacks below.
        rlRefreshMonitorList.setDelegate(this);
        rlRefreshMonitorList.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rlRefreshMonitorList.setIsShowLoadingMoreView(true);
        revMonitorList.setLayoutManager(new LinearLayoutManager(this));
        showLoading();
        // Same call as the refresh and load-more paths; only the page number differs.
        monitorListPresenter.getiMonitorList(current, false, true, 10);
    }

    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolbarHelper) {
        super.onCreateCustomToolBar(toolbarHelper);
        toolbarHelper.getToolBarTitleText().setText("视频监控");
    }

    @Override
    public void MonitorList(HttpResult<GetMonitorListBean> bean) {
        dissLoading();
        // Both are ended whichever gesture started the request, since the result does not say
        // which one it was.
        rlRefreshMonitorList.endLoadingMore();
        rlRefreshMonitorList.endRefreshing();
        List<GetMonitorListBean.RecordsBean> records = bean.getData().getRecords();
        if (records.size() > 0) {
            // Any page after the first appends; for example, page 3 with records adds them after
            // the rows of pages 1 and 2.
            if (current > 1) {
                // The adapter holds listBean itself, so adding through it appends once.
                adapter.addData(records);
            } else {
                listBean = records;
                // A new adapter is built for each first page, so a pull-down refresh swaps out all
                // rows instead of appending.
                adapter = new MonitorListAdapter(listBean, this);
                revMonitorList.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        intent.setClass(MonitorListActivity.this, MapModeActivity.class);
                        intent.putExtra("type", "2");
                        // Reads the row from listBean, which the adapter extends on each append,
                        // so positions from later pages still match.
                        intent.putExtra("id", listBean.get(position).getId());
                        startActivity(intent);
                    }
                });
            }
        } else if (current > 1) {
            // Rolls back the page so the next scroll asks for the same page again: an empty page 3
            // sets current back to 2, and the next load-more requests 3 once more.
            current = current - 1;
            ToastUtils.showShort("没有更多数据了");
        } else {
            // An empty first page leaves any earlier adapter and its rows in place.
            ToastUtils.showShort("暂无监控");
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 sends the result down the rebuild branch of MonitorList.
        current = 1;
        monitorListPresenter.getiMonitorList(current, false, true, 10);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Raised before the request so that MonitorList sees the new page and appends.
        current++;
        monitorListPresenter.getiMonitorList(current, false, true, 10);
        // Returning true keeps the loading-more indicator shown until MonitorList calls
        // endLoadingMore.
        return true;
    }
}
