/*
 * Fetches one page of the monitor list from Api.MONITORS with the inherited bearer token, and
 * passes the wrapped result to IMonitorListView.MonitorList through MyCallBack.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.MonitorListRestrofit;
import com.wh.cgplatform.model.net.GetMonitorListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IMonitorListView;

public class MonitorListPresenter extends BasePresenter {



    private IMonitorListView iMonitorListView;
    public MonitorListPresenter(IMonitorListView iMonitorListView) {
        super(iMonitorListView);
        this.iMonitorListView = iMonitorListView;

    }



    /**
     * page and size are forwarded unchanged, and both flags go to MonitorList in this order.
     */
    public void getiMonitorList(int page, boolean deleteFlag, boolean detail, int size)
    {
        subscribeToRequest(retrofitrx.create(MonitorListRestrofit.class)
                .MonitorList("Bearer "+token,
                        Api.MONITORS,page,deleteFlag,detail,size))
                .subscribe(new MyCallBack<GetMonitorListBean>(this) {
                    @Override
                    public void onNext(HttpResult<GetMonitorListBean> getMonitorListBeanHttpResult) {
                        // The whole HttpResult is passed on, so the view decides what to do with
                        // the page contents and any status it carries.
                        iMonitorListView.MonitorList(getMonitorListBeanHttpResult);
                    }
                });
    }
}
