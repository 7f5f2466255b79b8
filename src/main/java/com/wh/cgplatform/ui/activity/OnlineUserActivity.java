/*
 * Shows a paged list of online users with pull-to-refresh and load-more. onCreate binds the views,
 * has the Dagger component inject into this activity, then requests page 1. The presenter answers
 * through GetOnlineUser, which rebuilds the list for page 1 or appends for later pages. The
 * refresh callbacks and that result handler share the page counter current, so each request must
 * set current before it runs. Tapping a row opens MapModeActivity centred on that user's real-time
 * position.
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
import com.wh.cgplatform.model.net.GetOnlineUsersListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.ui.adapter.OnlineUserListAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.IOnlineUserView;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineUserActivity extends BaseActivity implements IOnlineUserView, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * 1-based page number that the latest request used. Refresh resets it to 1 and load-more
     * increments it. If a later page comes back empty it is stepped back, so at page 3 an empty
     * page 4 leaves it at 3 and the next load-more asks for 4 again.
     */
    private int current = 1;
    /**
     * Rows that the item click listener reads by adapter position, replaced each time page 1
     * arrives.
     */
    private List<GetOnlineUsersListBean.RecordsBean> listBean = new ArrayList<>();
    @BindView(R.id.rev_online_user)
    RecyclerView revOnlineUser;
    @BindView(R.id.rl_refresh_online_user)
    BGARefreshLayout rlRefreshOnlineUser;
    /**
     * Stays null until the first non-empty page 1 arrives, which is why the empty-page branch
     * checks it.
     */
    OnlineUserListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_user);
        ButterKnife.bind(this);
        // Injection has to finish before init(), because init() calls onlineUserListPresenter
        // straight away.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolbarHelper) {
        super.onCreateCustomToolBar(toolbarHelper);
        toolbarHelper.getToolBarTitleText().setText("在线人员");
        toolbarHelper.setNavigationClickListener(() -> {
            finish();
        });
    }

    private void init() {
        initRefreshLayout();
        // The loading indicator shown here is dismissed in GetOnlineUser when the response
        // arrives.
        showLoading();
        // Requests page current (1 here) with a page size of 10; the two boolean flags are passed
        // as they stand.
        onlineUserListPresenter.getOnlineUserList(current, false, true, 10);
    }

    @Override
    public void GetOnlineUser(HttpResult<GetOnlineUsersListBean> onlineUsers) {
        dissLoading();
        // Skips all view work when the refresh layout field is null, as it is after the bindings
        // are cleared.
        if (rlRefreshOnlineUser != null) {
            rlRefreshOnlineUser.endLoadingMore();
            rlRefreshOnlineUser.endRefreshing();
            if (onlineUsers.getData().getRecords().size() > 0) {
                rlRefreshOnlineUser.setVisibility(View.VISIBLE);
                // A page after the first is appended to the existing adapter rather than replacing
                // it.
                if (current > 1) {
                    adapter.addData(onlineUsers.getData().getRecords());
                } else {
                    // Page 1, from the first load or a refresh, installs a new layout manager and
                    // adapter, so a refresh rebuilds the list from scratch.
                    listBean = onlineUsers.getData().getRecords();
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    revOnlineUser.setLayoutManager(manager);
                    adapter = new OnlineUserListAdapter(onlineUsers.getData().getRecords());
                    revOnlineUser.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(OnlineUserActivity.this, MapModeActivity.class);
                            // Type "0" marks a user position for MapModeActivity; the plots screen
                            // sends "1".
                            intent.putExtra("type", "0");
                            intent.putExtra("id", listBean.get(position).getId());
                            // Latitude and longitude are passed in whatever type the position
                            // getters return.
                            intent.putExtra("lat", listBean.get(position).getRealTimePosition().getLatitude());
                            intent.putExtra("lng", listBean.get(position).getRealTimePosition().getLongitude());
                            startActivity(intent);
                        }
                    });
                }
            } else {
                if (current > 1) {
                    // An empty later page undoes the increment made in
                    // onBGARefreshLayoutBeginLoadingMore and tells the user there is no more data.
                    current = current - 1;
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    // An empty first page empties the list but keeps the refresh layout, so a
                    // pull can load it again.
                    listBean = onlineUsers.getData().getRecords();
                    if (adapter != null) {
                        adapter.setNewData(listBean);
                    }
                }
            }
        }
        rlRefreshOnlineUser.endLoadingMore();
        rlRefreshOnlineUser.endRefreshing();
    }

    private void initRefreshLayout() {
        // Registering this activity as delegate is what routes pull and load-more gestures to the
        // two callbacks below.
        rlRefreshOnlineUser.setDelegate(this);
        // The true flag enables the load-more footer in the refresh view holder.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefreshOnlineUser.setRefreshViewHolder(refreshViewHolder);
        rlRefreshOnlineUser.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes GetOnlineUser take the rebuild branch for the response.
        current = 1;
        onlineUserListPresenter.getOnlineUserList(current, false, true, 10);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request. Returning true tells the layout that loading is
        // under way until endLoadingMore is called in GetOnlineUser.
        current++;
        onlineUserListPresenter.getOnlineUserList(current, false, true, 10);
        return true;
    }
}
