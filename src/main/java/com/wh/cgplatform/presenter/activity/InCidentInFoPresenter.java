/*
 * Loads one incident's details for IInCidentInFoView, and sends a second request on the same path
 * extended by Api.TOTASK. Each method builds an IncidentInFoRetrofit call from the inherited
 * retrofitrx, with a "Bearer " token and a path made from Api.INCIDENTS_ID and the id. Both
 * deliver their HttpResult to the same IInCidentInFo callback, so the view cannot tell from the
 * callback alone which request answered.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.IncidentInFoRetrofit;
import com.wh.cgplatform.model.net.GetIncidentInFoBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IInCidentInFoView;

import io.reactivex.Observable;

public class InCidentInFoPresenter extends BasePresenter {
    private IInCidentInFoView iInCidentInFoView;

    public InCidentInFoPresenter(IInCidentInFoView iInCidentInFoView) {
        super(iInCidentInFoView);
        this.iInCidentInFoView = iInCidentInFoView;
    }

    public void InCidentInFo(String id){
        // The id is appended straight after Api.INCIDENTS_ID, with no separator added here; for id
        // "7" the path is Api.INCIDENTS_ID + "7".
        Observable<HttpResult<GetIncidentInFoBean>> observable = retrofitrx.create(IncidentInFoRetrofit.class)
                .IncidentInfo("Bearer "+token,Api.INCIDENTS_ID+id,true);
        MyCallBack<GetIncidentInFoBean> mycallBack = new MyCallBack<GetIncidentInFoBean>(this) {
            @Override
            public void onNext(HttpResult<GetIncidentInFoBean> getIncidentsBeanHttpResult) {
                iInCidentInFoView.IInCidentInFo(getIncidentsBeanHttpResult);
            }
        };
        subscribeToRequest(observable).subscribe(mycallBack);
    }
    public void InCidentToTask(String id){
        // Uses the same path as InCidentInFo with Api.TOTASK appended, for example
        // Api.INCIDENTS_ID + "7" + Api.TOTASK for id "7".
        Observable<HttpResult<GetIncidentInFoBean>> observable = retrofitrx.create(IncidentInFoRetrofit.class)
                .InCidentToTask("Bearer "+token,Api.INCIDENTS_ID+id+Api.TOTASK,true);
        MyCallBack<GetIncidentInFoBean> mycallBack = new MyCallBack<GetIncidentInFoBean>(this) {
            @Override
            public void onNext(HttpResult<GetIncidentInFoBean> getIncidentsBeanHttpResult) {
                iInCidentInFoView.IInCidentInFo(getIncidentsBeanHttpResult);
            }
        };
        subscribeToRequest(observable).subscribe(mycallBack);
    }


}
