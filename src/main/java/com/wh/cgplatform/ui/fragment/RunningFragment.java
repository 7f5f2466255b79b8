/*
 * Shows the paged list of incidents requested with status "TASKED" in a pull-to-refresh list;
 * tapping one opens its detail screen. Requests go through inCidentPresenter, and results return
 * in IInCident, which builds the adapter for page one and appends later pages. The field current
 * is the page number shared by the refresh, load-more, result and event handlers. The fragment
 * also receives EventBus string events from registration in init until onDestroy, and an
 * "IncidentSuccess" message reloads page one.
 */
package com.wh.cgplatform.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.wh.cgplatform.model.net.GetIncidentsBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.ui.activity.TaskInFoActivity;
import com.wh.cgplatform.ui.adapter.AllFragmentAdapter;
import com.wh.cgplatform.ui.base.BaseFragment;
import com.wh.cgplatform.ui.iview.IInCidentView;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunningFragment extends BaseFragment implements IInCidentView, BGARefreshLayout.BGARefreshLayoutDelegate {

    Unbinder unbinder;
    @BindView(R.id.rev_run)
    RecyclerView rev_run;
    Unbinder viewUnbinder;
    @BindView(R.id.rl_all_refresh)
    BGARefreshLayout rlAllRefresh;
    private View view;
    /**
     * Page number for every request: reset to 1 by refresh and by the "IncidentSuccess" event,
     * raised by load-more, and lowered when a later page is empty.
     */
    private int current = 1;
    private List<GetIncidentsBean.RecordsBean> listBeans = new ArrayList<>();
    AllFragmentAdapter allFragmentAdapter;
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // init runs once, when the view is first inflated; later calls rebind the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_running, container, false);
            unbinder = ButterKnife.bind(this, view);
            init();
        } else {
            unbinder = ButterKnife.bind(this, view);
        }

        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }
    private void init() {
        // Because init runs only once per instance, the fragment registers a single time, which
        // matters since EventBus throws if the same subscriber registers twice; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        DaggerFragmentCommonConponent.builder().fragmentPresenterModule(new FragmentPresenterModule(this)).build().in(this);
        initRefreshLayout();
        showLoading();
        // Every request here passes the same fixed arguments and differs only in current.
        inCidentPresenter.InCident("", "", "", "", current, false, true,  10, "TASKED","");

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than when the view goes away keeps events arriving
        // while the cached view is detached.
        EventBus.getDefault().unregister(this);
    }
    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        LogUtils.i("text","message  "+message);
        // Only the "IncidentSuccess" message triggers a reload; any other string is just logged.
        if(TextUtils.equals(message,"IncidentSuccess")){
            current = 1;
            inCidentPresenter.InCident("", "", "", "", current, false, true,  10, "TASKED","");
        }
    }
    //下拉刷新
    private void initRefreshLayout() {
        rlAllRefresh.setDelegate(this);
        rlAllRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        rlAllRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    public void IInCident(HttpResult<GetIncidentsBean> incidentsBeanHttpResult) {

        dissLoading();
        // rlAllRefresh is null once the bindings are cleared, so a result arriving afterward does
        // no list work.
        if (rlAllRefresh != null) {
            rlAllRefresh.endLoadingMore();
            rlAllRefresh.endRefreshing();
            if (incidentsBeanHttpResult.getData().getRecords().size() > 0) {
                rlAllRefresh.setVisibility(View.VISIBLE);
                if (current > 1) {
                    // listBeans is the adapter's own list, so addData appends to it as well.
                    allFragmentAdapter.addData(incidentsBeanHttpResult.getData().getRecords());
                } else {
                    // Page one replaces the layout manager, adapter and click listener. The
                    // listener looks up the tapped record in this response's record list and
                    // passes its id as "itemId".
                    listBeans = incidentsBeanHttpResult.getData().getRecords();
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    rev_run.setLayoutManager(manager);
                    allFragmentAdapter = new AllFragmentAdapter(incidentsBeanHttpResult.getData().getRecords());
                    rev_run.setAdapter(allFragmentAdapter);
                    allFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), TaskInFoActivity.class);
                            intent.putExtra("itemId", incidentsBeanHttpResult.getData().getRecords().get(position).getId());
                            startActivity(intent);
                        }
                    });
                }
            } else {
                // An empty later page steps current back, so the next load-more retries the same
                // page; for example, an empty page 4 leaves current at 3. An empty first page
                // hides the list.
                if (current > 1) {
                    current = current - 1;
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    rlAllRefresh.setVisibility(View.GONE);
                }
            }
        }
        // Ends both indicators again after whichever branch ran.
        if (rlAllRefresh != null) {
            rlAllRefresh.endLoadingMore();
            rlAllRefresh.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        current = 1;
        inCidentPresenter.InCident("", "", "", "", current, false, true,  10, "TASKED","");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is raised before the request is sent; returning true keeps the load-more view
        // shown until IInCident ends it.
        current++;
        inCidentPresenter.InCident("", "", "", "", current, false, true,  10, "TASKED","");

        return true;
    }
}
