/*
 * Lists incident search results for the stored name page by page inside a pull-to-refresh layout,
 * with an empty view when nothing matches. init, setSearch and pull-down send page 1, and pull-up
 * sends the next page; all go through the same presenter call, with only the page number changing.
 * IInCident handles every response and uses current to decide whether to replace the list, append
 * to it or step the page back. Because current is read when the response arrives, a response is
 * always taken as belonging to the latest page requested.
 */
package com.wh.cgplatform.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.wh.cgplatform.ui.adapter.InciSearchFragmentAdapter;
import com.wh.cgplatform.ui.base.BaseFragment;
import com.wh.cgplatform.ui.iview.IInCidentView;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索事件碎片
 */
public class SearchIncidentsFragment extends BaseFragment implements IInCidentView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_refresh_list)
    BGARefreshLayout rlRefreshList;
    @BindView(R.id.rev_plots_list)
    RecyclerView revPlotsList;
    Unbinder unbinder;
    Unbinder viewUnbinder;

    private View view;
    /**
     * Page number of the latest request, starting at 1; IInCident reads it to choose between
     * building a new list and appending.
     */
    private int current = 1;
    private String name;
    /**
     * Records from the last non-empty page-1 response, where the click handler looks up ids by
     * position.
     */
    private List<GetIncidentsBean.RecordsBean> list = new ArrayList<>();
    /**
     * Created only when a non-empty page 1 arrives; later pages append through it.
     */
    private InciSearchFragmentAdapter inciSearchFragmentAdapter;

    /**
     * Only stores the text; call setSearch to send it.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Searches the name from page 1, so the response replaces the list.
     */
    public void setSearch(){
        current = 1;
        showLoading();
        inCidentPresenter.InCident("", "", "", name, current, false, true, 10, "HANDLEABLE","");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached, so init and its first request run once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search_incident, container, false);
            unbinder = ButterKnife.bind(this, view);
            init();
        } else {
            unbinder = ButterKnife.bind(this, view);
        }
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        DaggerFragmentCommonConponent.builder().fragmentPresenterModule(new FragmentPresenterModule(this)).build().in(this);
        initRefreshLayout();
        showLoading();
        // current is still 1 here, so this first response builds the list.
        inCidentPresenter.InCident("", "", "", name, current, false, true, 10, "HANDLEABLE","");
    }

    private void initRefreshLayout() {
        // This fragment receives the pull-down and pull-up callbacks below.
        rlRefreshList.setDelegate(this);
        rlRefreshList.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        //设置上拉加载更多可用
        rlRefreshList.setIsShowLoadingMoreView(true);
    }

    //下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        current = 1;
        showLoading();
        inCidentPresenter.InCident("", "", "", name, current, false, true, 10, "HANDLEABLE","");
    }

    //上拉加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more view shown until IInCident calls endLoadingMore.
        current += 1;
        showLoading();
        inCidentPresenter.InCident("", "", "", name, current, false, true, 10, "HANDLEABLE","");
        return true;
    }

    @Override
    public void IInCident(HttpResult<GetIncidentsBean> result) {
        dissLoading();
        // The bound views are null once the binding's unbind has run, so a response arriving then
        // only hides the loading indicator.
        if (rlRefreshList != null) {
            // Both indicators are ended, whichever gesture started the request.
            rlRefreshList.endLoadingMore();
            rlRefreshList.endRefreshing();
            if (result.getData().getRecords().size() > 0) {
                llEmpty.setVisibility(View.GONE);
                rlRefreshList.setVisibility(View.VISIBLE);
                // On later pages the records are added to the adapter, which holds list. The click
                // handler looks ids up in list by position.
                if (current > 1) {
                    inciSearchFragmentAdapter.addData(result.getData().getRecords());
                } else {
                    list = result.getData().getRecords();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    revPlotsList.setLayoutManager(linearLayoutManager);
                    inciSearchFragmentAdapter = new InciSearchFragmentAdapter(result.getData().getRecords(), getActivity());
                    revPlotsList.setAdapter(inciSearchFragmentAdapter);

                    // The listener is attached once per page-1 response and reads the list field
                    // at click time.
                    inciSearchFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), TaskInFoActivity.class);
                            intent.putExtra("itemId", list.get(position).getId());
                            startActivity(intent);
                        }
                    });
                }
            } else {
                // An empty later page steps current back, so the next pull-up asks for the same
                // page again. For example, an empty page 3 sets current to 2, and the next pull-up
                // requests 3 again. A toast then reports that there is no more data.
                if (current > 1){
                    current=current-1;
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    // An empty page 1 hides the list and shows the empty view instead, and any
                    // previous adapter stays attached but hidden.
                    rlRefreshList.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
