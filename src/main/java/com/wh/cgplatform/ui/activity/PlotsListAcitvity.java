/*
 * Shows a paged list of plots with pull-to-refresh and load-more, fetched ten at a time through
 * the plots presenter with three empty filter strings. onCreate binds the views, injects through
 * the Dagger component, then requests page 1. The presenter answers through PlotsList, which
 * rebuilds the list for page 1 or appends for later pages. The shared counter current ties the
 * refresh callbacks to that handler. Tapping a plot opens MapModeActivity with the plot's id, its
 * first position and its full position list.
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
import com.wh.cgplatform.model.net.GetPlostListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.ui.adapter.PlotsListAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.IPlotsListView;
import com.wh.cgplatform.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlotsListAcitvity extends BaseActivity implements IPlotsListView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rev_plots_list)
    RecyclerView revPlotsList;
    @BindView(R.id.rl_refresh_plots_list)
    BGARefreshLayout rlRefreshPlotsList;
    /**
     * 1-based page number of the latest request. Refresh resets it to 1 and load-more increments
     * it. An empty later page steps it back one, so a failed page 5 leaves it at 4.
     */
    private int current = 1;
    /**
     * Rows the click listener reads by position, replaced whenever page 1 arrives.
     */
    private List<GetPlostListBean.RecordsBean> listBean = new ArrayList<>();
    /**
     * Null until a non-empty page 1 has been shown.
     */
    PlotsListAdapter plotsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plots_list_acitvity);
        ButterKnife.bind(this);
        // Must run before init(), which uses plotsListPresenter immediately.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolbarHelper) {
        super.onCreateCustomToolBar(toolbarHelper);
        toolbarHelper.setNavigationClickListener(() -> {
            finish();
        });
        toolbarHelper.getToolBarTitleText().setText("地块管理");
    }

    public void init() {
        initRefreshLayout();
        showLoading();
        // The three empty strings and both false flags are passed as they stand; only the page
        // number changes between requests.
        plotsListPresenter.getPlotsList("", "", "", current, false, false, 10);
    }

    @Override
    public void PlotsList(HttpResult<GetPlostListBean> result) {
        dissLoading();
        if (rlRefreshPlotsList != null) {
            rlRefreshPlotsList.endLoadingMore();
            rlRefreshPlotsList.endRefreshing();
            if (result.getData().getRecords().size() > 0) {
                rlRefreshPlotsList.setVisibility(View.VISIBLE);
                // Later pages are appended to the existing adapter.
                if (current > 1) {
                    plotsListAdapter.addData(result.getData().getRecords());
                } else {
                    // Page 1 builds a new layout manager, adapter and click listener, replacing
                    // anything shown before.
                    listBean = result.getData().getRecords();
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    revPlotsList.setLayoutManager(manager);
                    plotsListAdapter = new PlotsListAdapter(result.getData().getRecords());
                    revPlotsList.setAdapter(plotsListAdapter);
                    plotsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(PlotsListAcitvity.this, MapModeActivity.class);
                            // Type "1" marks a plot for MapModeActivity, unlike the "0" sent for
                            // users.
                            intent.putExtra("type", "1");
                            // The map centre comes from the plot's first position. Latitude and
                            // longitude are turned into strings by appending "", so the plot needs
                            // at least one position here.
                            intent.putExtra("lat", listBean.get(position).getPlotPositions().get(0).getLatitude() + "");
                            intent.putExtra("lng", listBean.get(position).getPlotPositions().get(0).getLongitude() + "");
                            intent.putExtra("id", listBean.get(position).getId());
                            // The whole position list goes as a Serializable extra, so its runtime
                            // list type must implement Serializable or the cast throws.
                            intent.putExtra("plotlist", (Serializable) listBean.get(position).getPlotPositions());
                            startActivity(intent);
                        }
                    });
                }
            } else {
                if (current > 1) {
                    // Undoes the increment from onBGARefreshLayoutBeginLoadingMore so the next
                    // load-more retries the same page number.
                    current = current - 1;
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    // An empty first page empties the list but keeps the refresh layout, so a
                    // pull can load it again.
                    listBean = result.getData().getRecords();
                    if (plotsListAdapter != null) {
                        plotsListAdapter.setNewData(listBean);
                    }
                }
            }
        }
        rlRefreshPlotsList.endLoadingMore();
        rlRefreshPlotsList.endRefreshing();
    }

    private void initRefreshLayout() {
        // Makes this activity receive the pull and load-more callbacks below.
        rlRefreshPlotsList.setDelegate(this);
        // The true flag turns on the load-more footer.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefreshPlotsList.setRefreshViewHolder(refreshViewHolder);
        rlRefreshPlotsList.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Page 1 sends the response down the rebuild branch of PlotsList.
        current = 1;
        plotsListPresenter.getPlotsList("", "", "", current, false, false, 10);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more state active until PlotsList calls endLoadingMore.
        current++;
        plotsListPresenter.getPlotsList("", "", "", current, false, false, 10);

        return true;
    }
}
