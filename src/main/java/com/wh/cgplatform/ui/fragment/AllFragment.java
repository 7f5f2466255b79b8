/*
 * Shows a paged, pull-to-refresh list of incidents requested with the status "HANDLEABLE" and
 * opens a detail screen when a row is tapped. Requests go out through the injected incident
 * presenter with a page number kept in current. Results come back through IInCident, which
 * rebuilds the list for page 1 and appends for later pages. Pull-down resets current to 1, pull-up
 * increments it, and an empty later page steps it back. An EventBus string "IncidentSuccess" also
 * reloads from page 1.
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

public class AllFragment extends BaseFragment implements IInCidentView,  BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Kept across view re-creation, so the layout is inflated and init runs only once per fragment
     * instance.
     */
    private View view;
    Unbinder unbinder;
    Unbinder viewUnbinder;
    @BindView(R.id.rev_allfgm)
    RecyclerView revAllfgm;
    @BindView(R.id.rl_all_refresh)
    BGARefreshLayout rlAllRefresh;
    AllFragmentAdapter allFragmentAdapter;
    /**
     * One-based number of the last requested page. IInCident uses it to choose between append and
     * replace, so it must match the page whose result arrives.
     */
    private int current = 1;
    private  List<GetIncidentsBean.RecordsBean> listBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_all, container, false);
            unbinder = ButterKnife.bind(this, view);
            init();
        } else {
            unbinder = ButterKnife.bind(this, view);
        }
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        //规定了注入到哪里去
        DaggerFragmentCommonConponent.builder().fragmentPresenterModule(new FragmentPresenterModule(this)).build().in(this);
        // Registered only on first inflation and unregistered in onDestroy, so the subscription
        // lasts for the fragment's whole life, not just its view's.
        EventBus.getDefault().register(this);

        // Needs the views that onCreateView binds just before calling init.
        initRefreshLayout();
        showLoading();
        inCidentPresenter.InCident("" ,"","","",current, false, true, 10,"HANDLEABLE","");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message){
        LogUtils.i("text","message  "+message);
        // Any other string is only logged; the match is exact and case-sensitive.
        if(TextUtils.equals(message,"IncidentSuccess")){
            // Resetting to page 1 makes IInCident replace the list instead of appending.
            current = 1;
            inCidentPresenter.InCident("" ,"","","",current, false, true, 10,"HANDLEABLE","");
        }
    }

    private void initRefreshLayout() {
        rlAllRefresh.setDelegate(this);
        rlAllRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(),true));
//设置是否显示上拉加载更多视图。默认显示。如果设置为false，则禁止了上拉加载更多功能，不显示即不能上拉加载更多
        rlAllRefresh.setIsShowLoadingMoreView(true);
    }

    @Override
    public void IInCident(HttpResult<GetIncidentsBean> result) {
        dissLoading();
        // Skips all list work when the refresh layout is not bound; the dialog is still dismissed
        // first.
        if(rlAllRefresh != null ){
            rlAllRefresh.endLoadingMore();
            rlAllRefresh.endRefreshing();
            // getData() and its record list must be non-null; an empty list means there are no
            // more rows.
            if(result.getData().getRecords().size() >0) {
                rlAllRefresh.setVisibility(View.VISIBLE);
                if (current > 1) {
                    allFragmentAdapter.addData(result.getData().getRecords());
                } else {
                    // Replacing the adapter also discards any rows appended from later pages.
                    listBeans = result.getData().getRecords();
                    // 创建线性布局管理器；设置布局管理器
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    revAllfgm.setLayoutManager(manager);
                    allFragmentAdapter = new AllFragmentAdapter(result.getData().getRecords());
                    revAllfgm.setAdapter(allFragmentAdapter);
                    allFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            // Reads the id by row position from the page-1 result captured when
                            // this adapter was built.
                            intent.putExtra("itemId",result.getData().getRecords().get(position).getId());
                            intent.setClass(getActivity(), TaskInFoActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }else {
                // Example: if page 3 comes back empty, current drops back to 2, so the next
                // pull-up asks for page 3 again.
                if(current >1){
                    current--;
                    ToastUtils.showShort("没有更多数据了");
                }else {
                    // An empty first page hides the whole list area.
                    rlAllRefresh.setVisibility(View.GONE);
                }

            }
        }
        if (rlAllRefresh != null) {
            rlAllRefresh.endLoadingMore();
            rlAllRefresh.endRefreshing();
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        current = 1;
        inCidentPresenter.InCident("" ,"","","",current, false, true, 10,"HANDLEABLE","");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incremented before the request so that IInCident sees a page above 1 and appends.
        // Returning true keeps the loading-more view shown until endLoadingMore.
        current++;
        inCidentPresenter.InCident("" ,"","","",current, false, true, 10,"HANDLEABLE","");
        return true;
    }
}
