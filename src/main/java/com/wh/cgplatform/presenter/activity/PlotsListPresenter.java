package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.PlotsListRetrofit;
import com.wh.cgplatform.model.net.GetPlostListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IPlotsListView;

/**
 * Fetches one page of plots, filtered by event id, event document and polygon name.
 */
public class PlotsListPresenter extends BasePresenter {
    private IPlotsListView iPlotsListView;
    public PlotsListPresenter(IPlotsListView iPlotsListView) {
        super(iPlotsListView);
        this.iPlotsListView=iPlotsListView;
    }

    /**
     * Page and Size control paging. The token is sent as a Bearer header and the whole HttpResult
     * is passed to the view.
     */
    public void getPlotsList( String EventId,String EventDoc, String PolygonName,
                             int Page, boolean CurrentIscontained, boolean containedDoc, int Size){
        subscribeToRequest(retrofitrx.create(PlotsListRetrofit.class).MonitorList(
                "Bearer "+token,
                Api.PLOTS, EventId, EventDoc, PolygonName, Page, CurrentIscontained, containedDoc, Size))
                .subscribe(new MyCallBack<GetPlostListBean>(this) {
                    @Override
                    public void onNext(HttpResult<GetPlostListBean> getPlostListBeanHttpResult) {
                        iPlotsListView.PlotsList(getPlostListBeanHttpResult);
                    }
                });
    }
}
