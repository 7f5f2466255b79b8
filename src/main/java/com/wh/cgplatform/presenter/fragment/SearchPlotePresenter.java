/*
 * Requests one page of plots filtered by reason, name and address, and passes the wrapped reply to
 * IPlotsListView.PlotsList on the main thread.
 */
package com.wh.cgplatform.presenter.fragment;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.PlotsListRetrofit;
import com.wh.cgplatform.model.net.GetPlostListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IPlotsListView;

import io.reactivex.Observable;

/**
 * desc ：   获取地块列表
 */

public class SearchPlotePresenter extends BasePresenter {
    /**
     * Same object the base class keeps as IBaseView for requestCompleted.
     */
    private IPlotsListView iPlotsListView;

    public SearchPlotePresenter(IPlotsListView iPlotsListView) {
        super(iPlotsListView);
        this.iPlotsListView = iPlotsListView;

    }

    public void getPlotsList( String reason,  String name,  String address,  int page,   boolean deleteFlag,   boolean detail, int pageSize){
        // All seven arguments follow the bearer header and plots path in the same order as this
        // method's parameters, so each caller value maps straight to one query value.
        Observable observable = subscribeToRequest(
                retrofitrx.create(PlotsListRetrofit.class)
                        .MonitorList("Bearer " + token, Api.PLOTS, reason, name,address,page, deleteFlag, detail,  pageSize));
        observable.subscribe(new MyCallBack<GetPlostListBean>(this) {
            @Override
            public void onNext(HttpResult<GetPlostListBean> result) {
                iPlotsListView.PlotsList(result);
            }
        });

    }

}
