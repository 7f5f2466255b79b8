/*
 * Lists plots whose name matches a search text in a pull-to-refresh list, page by page, and opens
 * the map screen for a tapped plot. The view is inflated and the presenter wired up once, on the
 * first onCreateView. After that, setSearch, pull-to-refresh and load-more all send the same
 * request with name and the page held in current, and every reply arrives in PlotsList. That
 * callback shares current with the requesters: it rebuilds the adapter for page 1, appends for
 * higher pages, and steps current back when a later page comes back empty. Call setName before
 * setSearch so the new text is sent.
 */
package com.wh.cgplatform.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.fragment.DaggerFragmentCommonConponent;
import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule;
import com.wh.cgplatform.model.net.GetPlostListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.PositionsBean;
import com.wh.cgplatform.ui.activity.MapModeActivity;
import com.wh.cgplatform.ui.adapter.PloteSearchFragmentAdapter;
import com.wh.cgplatform.ui.base.BaseFragment;
import com.wh.cgplatform.ui.iview.IPlotsListView;
import com.wh.cgplatform.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地图搜索地块Fragment
 */
public class SearchPloteFragment extends BaseFragment implements IPlotsListView, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Root view kept across onCreateView calls, so the inflated layout and its adapter are reused
     * rather than built again.
     */
    private View view;
    Unbinder unbinder;
    Unbinder viewUnbinder;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rev_plots_list)
    RecyclerView revPlotsList;
    @BindView(R.id.rl_refresh_list)
    BGARefreshLayout rlRefreshList;

    private PloteSearchFragmentAdapter ploteSearchFragmentAdapter;
    /**
     * Page being requested, starting at 1; load-more raises it before the request and PlotsList
     * lowers it again when that page is empty.
     */
    private int current = 1;
    private String name;
    private List<GetPlostListBean.RecordsBean> list = new ArrayList<>();

    /**
     * Only stores the text; nothing is fetched until setSearch, a refresh or a load-more.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Re-queries with the name last passed to setName, from page 1.
     */
    public void setSearch() {
        // Going back to page 1 makes PlotsList take its replace branch, so results of the earlier
        // search are dropped rather than appended to.
        current = 1;
        showLoading();
        searchPlotePresenter.getPlotsList("", name, "", current, false, true, 10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates and runs init, so the presenter is built and the first page
        // requested once per instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search_incident, container, false);
            unbinder = ButterKnife.bind(this, view);
            init();
        } else {
            // Rebinding points the view fields at the cached view again, even if they were cleared
            // since the last call.
            unbinder = ButterKnife.bind(this, view);
        }
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        // The component is built over this fragment and applied before the first request, which
        // goes through searchPlotePresenter.
        DaggerFragmentCommonConponent.builder()
                .fragmentPresenterModule(new FragmentPresenterModule(this))
                .build().in(this);
        initRefreshLayout();
        showLoading();
        searchPlotePresenter.getPlotsList("", name, "", current, false, true, 10);
    }

    private void initRefreshLayout() {
        rlRefreshList.setDelegate(this);
        // The second argument enables the load-more footer, which setIsShowLoadingMoreView below
        // turns on for this layout.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        rlRefreshList.setRefreshViewHolder(refreshViewHolder);
        rlRefreshList.setIsShowLoadingMoreView(true);
    }

    /**
     * Both refresh and load-more indicators are ended before the result is looked at. A first page
     * replaces list and builds a new adapter with its click listener; a later page is appended to
     * the adapter, which holds list.
     */
    @Override
    public void PlotsList(HttpResult<GetPlostListBean> getPlostListBeanHttpResult) {
        dissLoading();
        // A reply that lands after the views were cleared finds rlRefreshList null and does
        // nothing beyond dissLoading.
        if (rlRefreshList != null) {
            rlRefreshList.endLoadingMore();
            rlRefreshList.endRefreshing();
            // Any non-empty page shows the list and hides the empty view, including a refresh that
            // follows an empty result.
            if (getPlostListBeanHttpResult.getData().getRecords().size() > 0) {
                llEmpty.setVisibility(View.GONE);
                rlRefreshList.setVisibility(View.VISIBLE);
                if (current > 1) {
                    ploteSearchFragmentAdapter.addData(getPlostListBeanHttpResult.getData().getRecords());
                } else {
                    list = getPlostListBeanHttpResult.getData().getRecords();
                    // Each first page gets a new layout manager and adapter, so a refresh or new
                    // search starts over on the new records.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    revPlotsList.setLayoutManager(layoutManager);
                    ploteSearchFragmentAdapter = new PloteSearchFragmentAdapter(getPlostListBeanHttpResult.getData().getRecords());
                    revPlotsList.setAdapter(ploteSearchFragmentAdapter);
                    ploteSearchFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), MapModeActivity.class);
                            intent.putExtra("type", "1");
                            // Because list and the adapter share the records, position indexes
                            // rows from every loaded page; e.g. with two pages of 10 loaded,
                            // position 12 is the third row of page 2.
                            intent.putExtra("lat", list.get(position).getPlotPositions().get(0).getLatitude() + "");
                            intent.putExtra("lng", list.get(position).getPlotPositions().get(0).getLongitude() + "");
                            intent.putExtra("id", list.get(position).getId());
                            intent.putExtra("plotlist", (Serializable) list.get(position).getPlotPositions());
                            startActivity(intent);
                        }
                    });
                }
            } else {
                // Example: at page 2, load-more sets current to 3; an empty page 3 puts it back to
                // 2 and shows a toast, so the next load-more asks for page 3 again.
                if (current > 1) {
                    current--;
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    rlRefreshList.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, so its reply takes the replace branch.
        current = 1;
        showLoading();
        searchPlotePresenter.getPlotsList("", name, "", current, false, true, 10);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        current++;
        showLoading();
        searchPlotePresenter.getPlotsList("", name, "", current, false, true, 10);
        // Returning true keeps the layout in its loading-more state until PlotsList calls
        // endLoadingMore.
        return true;
    }
}
