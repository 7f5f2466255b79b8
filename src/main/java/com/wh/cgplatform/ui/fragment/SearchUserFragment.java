/*
 * Shows online-user search results in a pull-to-refresh list. A tap opens the map for users
 * flagged online, and a phone icon starts a call. The layout is inflated and the presenter wired
 * up once, on the first onCreateView; setSearch and pull-to-refresh then resend the request with
 * the stored name, and GetOnlineUser fills the list. Every request sends the page in current,
 * which no method here raises above 1, and load-more is refused, so each non-empty reply rebuilds
 * the adapter.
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
import com.wh.cgplatform.model.net.GetOnlineUsersListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.ui.activity.MapModeActivity;
import com.wh.cgplatform.ui.adapter.UserSearchFragmentAdapter;
import com.wh.cgplatform.ui.base.BaseFragment;
import com.wh.cgplatform.ui.iview.IOnlineUserView;
import com.wh.cgplatform.utils.ToastUtils;
import com.wh.cgplatform.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchUserFragment extends BaseFragment implements IOnlineUserView, BGARefreshLayout.BGARefreshLayoutDelegate  {
    /**
     * Cached root view, reused on later onCreateView calls so that init runs once per instance.
     */
    private View view;
    @BindView(R.id.rl_refresh_list)
    BGARefreshLayout rlRefreshList;
    @BindView(R.id.rev_plots_list)
    RecyclerView revPlotsList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private UserSearchFragmentAdapter userSearchFragmentAdapter;
    Unbinder unbinder;
    Unbinder viewUnbinder;
    private int current = 1;
    private String name;
    private List<GetOnlineUsersListBean.RecordsBean> list=new ArrayList<>();
    /**
     * Stores the search text only; setSearch or a refresh sends it.
     */
    public void setName(String name) {
        this.name=name;
    }

    public void setSearch() {
        showLoading();
        // Unlike init and refresh, this call passes false as the sixth argument.
        searchUserPresenter.getUser("",name,"", current,false,false,10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates and runs init; later calls rebind the fields to the same
        // view.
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
        // Builds the component over this fragment and applies it before the first call to
        // searchUserPresenter.
        DaggerFragmentCommonConponent.builder()
                .fragmentPresenterModule(new FragmentPresenterModule(this))
                .build().in(this);
        initRefreshLayout();
        showLoading();
        searchUserPresenter.getUser("",name,"", current,false,true,10);
    }

    private void initRefreshLayout() {
        rlRefreshList.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        rlRefreshList.setRefreshViewHolder(refreshViewHolder);
        rlRefreshList.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh reuses current, which stays 1 here, and shows no loading dialog; GetOnlineUser
        // ends the refresh indicator.
        searchUserPresenter.getUser("",name,"", current,false,true,10);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that nothing is loading, so current is never raised and
        // no later page is requested.
        return false;
    }

    @Override
    public void GetOnlineUser(HttpResult<GetOnlineUsersListBean> getOnlineUsersListBeanHttpResult) {
        dissLoading();
        // If the views were cleared, rlRefreshList is null and the reply does nothing beyond
        // dissLoading.
        if (rlRefreshList != null) {
            rlRefreshList.endLoadingMore();
            rlRefreshList.endRefreshing();
            if (getOnlineUsersListBeanHttpResult.getData().getRecords().size() > 0) {
                llEmpty.setVisibility(View.GONE);
                rlRefreshList.setVisibility(View.VISIBLE);
                if (current > 1) {
                    userSearchFragmentAdapter.addData(getOnlineUsersListBeanHttpResult.getData().getRecords());
                    list.addAll(getOnlineUsersListBeanHttpResult.getData().getRecords());
                } else {
                    // list and the new adapter start from the same records, so click positions map
                    // onto list.
                    list=getOnlineUsersListBeanHttpResult.getData().getRecords();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    revPlotsList.setLayoutManager(layoutManager);
                    userSearchFragmentAdapter = new UserSearchFragmentAdapter(getOnlineUsersListBeanHttpResult.getData().getRecords());
                    revPlotsList.setAdapter(userSearchFragmentAdapter);
                    userSearchFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Taps on users whose online flag is false do nothing; the others open
                            // the map with type "0" and the user id.
                            if (list.get(position).isOnlineFlag()){
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), MapModeActivity.class);
                                intent.putExtra("type", "0");
                                intent.putExtra("id",list.get(position).getId());
                                startActivity(intent);
                            }
                        }
                    });
                    userSearchFragmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Only the phone icon among child views reacts. It reads the mobile
                            // from the reply that built this adapter, not from list.
                            if (view.getId()==R.id.iv_phone){
                                Utils.callPhone(getOnlineUsersListBeanHttpResult.getData().getRecords().get(position).getMobile());
                            }
                        }
                    });
                }
            } else {
                // With current held at 1 here, an empty reply always reaches the else branch and
                // shows the empty view.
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
}
