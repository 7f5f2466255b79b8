/*
 * Shows the equipment the user has claimed, ten records per page, with pull-to-refresh, load-more
 * and a return button on each row. Every request shares the current page field: refresh and a
 * successful return set it to 1, load-more increments it, and the presenter answers through
 * getMyequip, which rebuilds the list for page 1 and appends for later pages. A return is
 * confirmed in a dialog and sent with getPutEquip, whose callback reloads page 1.
 */
package com.wh.cgplatform.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.getMyEquipmentBean;
import com.wh.cgplatform.ui.adapter.MyEquipmentsAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.IMyEquipmentsView;
import com.wh.cgplatform.ui.view.MyListDialog;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyEquipmentsActivity extends BaseActivity implements IMyEquipmentsView , BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.rv_equip)
    RecyclerView rvEquip;
    @BindView(R.id.rl_equip_refresh)
    BGARefreshLayout rlEquipRefresh;
    /**
     * Page number for the next request; it is lowered again when a load-more returns no records.
     */
    private int current = 1;
    private MyEquipmentsAdapter myEquipmentsAdapter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Holds the list from the last page-1 load; the dialog reads the type, name, claim count and
     * id from it by row position.
     */
    private List<getMyEquipmentBean.RecordsBean> listBeans =new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_equipments);
        ButterKnife.bind(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolBarHelper) {
        super.onCreateCustomToolBar(toolBarHelper);
        toolBarHelper.getToolBarTitleText().setText("我的装备");
    }

    private void init() {
        // getMyequip closes this indicator when the response arrives.
        showLoading();
        myEquipmentsPresenter.getMyequip(current,10,this);
        this.initRefreshLayout();

    }
    private void initRefreshLayout() {
        rlEquipRefresh.setDelegate(this);
        rlEquipRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this,
                true));
        rlEquipRefresh.setIsShowLoadingMoreView(true);

    }

    @Override
    public void getMyequip(HttpResult<getMyEquipmentBean> getMyEquipmentBeanHttpResult) {
            dissLoading();
        // If the layout is null, the response is ignored apart from closing the loading indicator.
        if (rlEquipRefresh != null) {
            // Both end calls are made because this callback answers first loads, refreshes and
            // load-mores alike.
            rlEquipRefresh.endLoadingMore();
            rlEquipRefresh.endRefreshing();
            if (getMyEquipmentBeanHttpResult.getData().getRecords().size()>0) {
                llEmpty.setVisibility(View.GONE);
                rlEquipRefresh.setVisibility(View.VISIBLE);
                // For example, with current at 2 after one load-more, the new records are added to
                // the end of the adapter.
                if(current>1){
                    // 加载更多
                    myEquipmentsAdapter.addData (getMyEquipmentBeanHttpResult.getData().getRecords());
                }else {
                    // current is 1 here, so the list is rebuilt with a new listBeans, layout
                    // manager and adapter, and the response timestamp is passed to the adapter.
                    listBeans =getMyEquipmentBeanHttpResult.getData().getRecords();
                    LinearLayoutManager layoutManager=new LinearLayoutManager(this);
                    rvEquip.setLayoutManager(layoutManager);
                    //第一次加载
                    myEquipmentsAdapter = new MyEquipmentsAdapter(getMyEquipmentBeanHttpResult.getData().getRecords(),this, getMyEquipmentBeanHttpResult.getTimestamp());
                    rvEquip.setAdapter(myEquipmentsAdapter);
                    myEquipmentsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()){
                                case R.id.tv_guihuan:
                                    // The dialog text is '#type#name' plus 'x' and the claim
                                    // count; for example, type A, name B and count 2 give '#A#B'
                                    // and 'x2'.
                                    new MyListDialog(MyEquipmentsActivity.this).setTitle("提示")
                                            .setCarContentHtml("#"+listBeans.get(position).getEquipment().getType()+"#"+listBeans.get(position).getEquipment().getName()
                                            ,"x"+listBeans.get(position).getClaimNum())
                                            .onClickSure(new MyListDialog.sureClickListener() {
                                                @Override
                                                public void onClick(MyListDialog myListDialog) {
                                                    showLoading();
                                                    // Only the record id is sent; the loading indicator
                                                    // stays up until the reload that getPutEquip starts
                                                    // has been answered.
                                                    myEquipmentsPresenter.getPutEquip(listBeans.get(position).getId());
                                                    myListDialog.dismiss();
                                                }
                                            }).onClickCancle(new MyListDialog.canncleClickListener() {
                                        @Override
                                        public void onClick(MyListDialog myListDialog) {
                                            myListDialog.dismiss();
                                        }
                                    }).show();
                                    break;
                            }
                        }
                    });

                }
            }else {
                // An empty later page steps current back, for example from 4 to 3, so the next
                // load-more asks for page 4 again.
                if (current>1){
                    current=current-1;
                    ToastUtils.showShort("没有更多数据了");
                }else {
                    // An empty first page hides the list and shows the empty-state layout.
                    rlEquipRefresh.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }

            }

        }
    }

    @Override
    public void getPutEquip(HttpResult<String> stringHttpResult) {
        // Back to page 1 so the reload replaces the whole list instead of appending to it.
        current=1;
        ToastUtils.showShort("归还成功");
        myEquipmentsPresenter.getMyequip(current,10,this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //下拉刷新
        current=1;
        // Refresh starts over at page 1, so getMyequip rebuilds the adapter.
        myEquipmentsPresenter.getMyequip(current,10,this);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        //上拉加载
        current++;
        myEquipmentsPresenter.getMyequip(current,10,this);
        // Returning true keeps the layout in its loading-more state until getMyequip calls
        // endLoadingMore.
        return true;
    }
}
