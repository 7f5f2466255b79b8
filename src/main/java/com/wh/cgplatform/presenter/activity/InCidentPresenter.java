/*
 * Fetches a filtered, paged list of incidents for IInCidentView. InCident passes the Bearer token
 * and its filter values to InCidentRetrofit.Incidents on the inherited retrofitrx, subscribes a
 * MyCallBack bound to this presenter, and hands the HttpResult to the view unchanged. Each call
 * issues a new request, and the presenter keeps no page or filter state, so the caller must supply
 * current and size every time.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.InCidentRetrofit;
import com.wh.cgplatform.model.net.GetIncidentsBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IInCidentView;

import io.reactivex.Observable;

public class InCidentPresenter extends BasePresenter {
    private IInCidentView iInCidentView;

    public InCidentPresenter(IInCidentView iInCidentView) {
        super(iInCidentView);
        this.iInCidentView = iInCidentView;
    }
    /**
     * Fetches a page of incidents. name, current, the flags, size, status and type go to the request
     * in the order given, and the result goes to IInCident.
     */
    public void InCident(String title, String phone, String address, String name, int current, boolean deleteFlag, boolean detail, int size, String status, String type) {
        Observable<HttpResult<GetIncidentsBean>> getIncidentsBeanObservable = retrofitrx.create(InCidentRetrofit.class)
                .Incidents("Bearer " + token, name, current, deleteFlag, detail, size, status, type);
        MyCallBack<GetIncidentsBean> callBack = new MyCallBack<GetIncidentsBean>(this) {
            @Override
            public void onNext(HttpResult<GetIncidentsBean> getIncidentsBeanHttpResult) {
                iInCidentView.IInCident(getIncidentsBeanHttpResult);
            }
        };
        subscribeToRequest(getIncidentsBeanObservable).subscribe(callBack);
    }
}
