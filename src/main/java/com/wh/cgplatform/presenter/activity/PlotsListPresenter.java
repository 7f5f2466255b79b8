package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.PlotsListRetrofit;
import com.wh.cgplatform.model.net.GetPlostListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IPlotsListView;

/**
 * Fetches one page of plots, filtered by reason, name and address.
 */
public class PlotsListPresenter extends BasePresenter {
    private IPlotsListView iPlotsListView;
    public PlotsListPresenter(IPlotsListView iPlotsListView) {
        super(iPlotsListView);
        this.iPlotsListView=iPlotsListView;
    }

    /**
     * page and size control paging. The token is sent as a Bearer header and the whole HttpResult
     * is passed to the view.
     */
    public void getPlotsList( String reason,String name, String address,
                             int page, boolean deleteFlag, boolean detail, int size){
        subscribeToRequest(retrofitrx.create(PlotsListRetrofit.class).MonitorList(
                "Bearer "+token,
                Api.PLOTS, reason, name, address, page, deleteFlag, detail, size))
                .subscribe(new MyCallBack<GetPlostListBean>(this) {
                    @Override
                    public void onNext(HttpResult<GetPlostListBean> getPlostListBeanHttpResult) {
                        iPlotsListView.PlotsList(getPlostListBeanHttpResult);
                    }
                });
    }
}
