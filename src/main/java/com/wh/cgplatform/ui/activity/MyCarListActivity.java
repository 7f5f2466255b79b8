/*
 * Lists the user's cars page by page, ten records per request, with pull-to-refresh, load-more and
 * a return action on each row. The current field is the page number shared by every request path:
 * refresh and a successful return reset it to 1, load-more raises it, and getMyCar, the
 * presenter's callback, reads it to choose between rebuilding the list and appending to it. A
 * return goes through a confirm dialog and then PutCar on the presenter, whose callback reloads
 * page 1.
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
import com.wh.cgplatform.model.net.GetMyCarBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.put.CarRestoreBean;
import com.wh.cgplatform.ui.adapter.MyCarListAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.IMyCarListView;
import com.wh.cgplatform.ui.view.MyListDialog;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCarListActivity extends BaseActivity implements IMyCarListView , BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rv_mycar)
    RecyclerView rvMycar;
    @BindView(R.id.rl_equip_refresh)
    BGARefreshLayout rlEquipRefresh;
    /**
     * Page sent to the presenter; it starts at 1 and is stepped back when a load-more page comes
     * back empty.
     */
    private int current = 1;
    private MyCarListAdapter myCarListAdapter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Records of the latest first page; the return-button handler looks up the clicked row here by
     * its position.
     */
    private List<GetMyCarBean.RecordsBean> listBeans =new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_list);
        ButterKnife.bind(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();

    }

    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolBarHelper) {
        super.onCreateCustomToolBar(toolBarHelper);
        toolBarHelper.getToolBarTitleText().setText("我的车辆");
    }

    private void init() {
        // getMyCar closes this indicator once the first page arrives.
        showLoading();
        myCarListPresenter.getMyCar(current,10,this);
        initRefreshLayout();
    }
    private void initRefreshLayout() {
        rlEquipRefresh.setDelegate(this);
        rlEquipRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this,
                true));
        rlEquipRefresh.setIsShowLoadingMoreView(true);

    }


    @Override
    public void getMyCar(HttpResult<GetMyCarBean> getMyCarBeanHttpResult) {
        // One callback serves the first load, refresh and load-more, so both layout animations are
        // ended whichever one started the request.
        dissLoading();
        if (rlEquipRefresh != null) {
            rlEquipRefresh.endLoadingMore();
            rlEquipRefresh.endRefreshing();
            // With records, the list is shown; with none, a load-more is undone or the empty
            // placeholder is shown.
            if (getMyCarBeanHttpResult.getData().getRecords().size()>0) {
                llEmpty.setVisibility(View.GONE);
                rlEquipRefresh.setVisibility(View.VISIBLE);
                // Example: after two load-mores current is 3, so this page's records are appended
                // to the existing adapter.
                if(current>1){
                    // 加载更多
                    myCarListAdapter.addData (getMyCarBeanHttpResult.getData().getRecords());
                }else {
                    // Page 1, whether from the first load, a refresh or the reload after a return,
                    // replaces listBeans and builds a new layout manager and adapter, discarding
                    // the old rows.
                    listBeans =getMyCarBeanHttpResult.getData().getRecords();
                    LinearLayoutManager layoutManager=new LinearLayoutManager(this);
                    rvMycar.setLayoutManager(layoutManager);
                    //第一次加载
                    myCarListAdapter = new MyCarListAdapter(getMyCarBeanHttpResult.getData().getRecords(),this, getMyCarBeanHttpResult.getTimestamp());
                    rvMycar.setAdapter(myCarListAdapter);
                    myCarListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()){
                                case R.id.tv_guihuan:
                                    new MyListDialog(MyCarListActivity.this).setTitle("提示")
                                            .setContent("归还"+listBeans.get(position).getVehicle().getCode()+"车辆")
                                            .onClickSure(new MyListDialog.sureClickListener() {
                                                @Override
                                                public void onClick(MyListDialog myListDialog) {
                                                    // The loading indicator stays up until PutCar's
                                                    // page-1 reload reaches getMyCar, which closes it.
                                                    showLoading();
                                                    CarRestoreBean carRestoreBean = new CarRestoreBean();
                                                    // The record id goes into the body and is also
                                                    // passed as PutCar's first argument.
                                                    carRestoreBean.setUseRecordId(listBeans.get(position).getId());
                                                    myCarListPresenter.PutCar(listBeans.get(position).getId(),carRestoreBean);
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
                // Example: load-more raised current from 2 to 3 and page 3 was empty, so current
                // goes back to 2 and the next load-more asks for page 3 again.
                if (current>1){
                    current=current-1;
                    ToastUtils.showShort("没有更多数据了");
                }else {
                    rlEquipRefresh.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void PutCar(HttpResult<String> httpResult) {
        ToastUtils.showShort("归还成功");
        // Reset to page 1 so getMyCar rebuilds the list from the server's first page and closes
        // the loading indicator opened in the dialog.
        current=1;
        myCarListPresenter.getMyCar(current,10,this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //下拉刷新
        current=1;
        myCarListPresenter.getMyCar(current,10,this);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        //上拉加载
        current++;
        // current is raised before this request, so getMyCar sees the new page and appends; an
        // empty page lowers it again.
        myCarListPresenter.getMyCar(current,10,this);
        // true tells the layout a load is under way; it stays in its loading-more state until
        // getMyCar calls endLoadingMore.
        return true;
    }
}
