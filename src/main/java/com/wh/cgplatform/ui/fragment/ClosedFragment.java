/*
 * Shows the same paged, pull-to-refresh incident list as the all-incidents screen but requests the
 * status "CLOSED". It is built from the fragment_unfinished layout and reuses AllFragmentAdapter
 * for its rows. Page state lives in current: the first show and a pull-down request page 1 and
 * rebuild the list, a pull-up requests the next page and appends, and an empty later page steps
 * current back. Unlike AllFragment, it subscribes to no EventBus messages, so it reloads only when
 * first shown or pulled.
 */
package com.wh.cgplatform.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClosedFragment extends BaseFragment implements IInCidentView,  BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Cached so that a re-created view reuses the same tree, and init, with its first request,
     * runs once.
     */
    private View view;
    Unbinder unbinder;
    Unbinder viewUnbinder;
    @BindView(R.id.rev_closedfgm)
    RecyclerView revclosedfgm;
    @BindView(R.id.rl_all_refresh)
    BGARefreshLayout rlAllRefresh;
    AllFragmentAdapter allFragmentAdapter;
    /**
     * Page number sent with every request. IInCident reads it to decide between replacing and
     * appending, so it should change only together with a request.
     */
    private int current = 1;
    private  List<GetIncidentsBean.RecordsBean> listBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_unfinished, container, false);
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
        // Relies on the views bound in onCreateView just before init.
        initRefreshLayout();
        showLoading();
        inCidentPresenter.InCident("" ,"","","",current, false, true, 10,"CLOSED","");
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
        // All list work is skipped when the refresh layout field is null; the loading dialog is
        // still dismissed first.
        if(rlAllRefresh != null ){
            rlAllRefresh.endLoadingMore();
            rlAllRefresh.endRefreshing();
            // Assumes the result carries data with a non-null record list.
            if(result.getData().getRecords().size() >0) {
                rlAllRefresh.setVisibility(View.VISIBLE);
                if (current > 1) {
                    // listBeans is the adapter's own list, so addData appends to it as well.
                    allFragmentAdapter.addData(result.getData().getRecords());
                } else {
                    listBeans = result.getData().getRecords();
                    // 创建线性布局管理器；设置布局管理器
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    revclosedfgm.setLayoutManager(manager);
                    // A new adapter for each first page drops the rows appended by earlier
                    // pull-ups.
                    allFragmentAdapter = new AllFragmentAdapter(result.getData().getRecords());
                    revclosedfgm.setAdapter(allFragmentAdapter);
                    allFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), TaskInFoActivity.class);
                            // The tapped row's id comes from the page-1 result captured here,
                            // indexed by adapter position.
                            intent.putExtra("itemId",result.getData().getRecords().get(position).getId());
                            startActivity(intent);
                        }
                    });
                }
            }else {
                // Example: current 2 with an empty reply goes back to 1 and shows a toast, while
                // current 1 with an empty reply hides the list instead.
                if(current >1){
                    current--;
                    ToastUtils.showShort("没有更多数据了");
                }else {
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
        // Resetting before the request makes the reply rebuild the list.
        current = 1;
        inCidentPresenter.InCident("" ,"","","",current, false, true, 10,"CLOSED","");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the loading-more view up until IInCident calls endLoadingMore.
        current++;
        inCidentPresenter.InCident("" ,"","","",current, false, true, 10,"CLOSED","");
        return true;
    }
}
