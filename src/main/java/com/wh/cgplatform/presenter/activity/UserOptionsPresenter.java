/*
 * Fetches the system configuration and passes the whole reply to the view's getCode; the request
 * carries no Bearer token.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.UserOptionsRetrofit;
import com.wh.cgplatform.model.net.GetConfigBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IUserOptinosView;

public class UserOptionsPresenter extends BasePresenter {
    /**
     * Package-private, unlike the private view fields of the other presenters, so classes in this
     * package can reach it.
     */
    IUserOptinosView iUserOptinosView;

    public UserOptionsPresenter(IUserOptinosView iUserOptinosView) {
        super(iUserOptinosView);
        this.iUserOptinosView=iUserOptinosView;
    }

    //查询所有系统设置
    public void userOptions(){
        subscribeToRequest(retrofitrx.create(UserOptionsRetrofit.class).
                Incidents(Api.CONFIG))
                .subscribe(new MyCallBack<GetConfigBean>(this) {

                    @Override
                    public void onNext(HttpResult<GetConfigBean> result) {
                        iUserOptinosView.getCode(result);

                    }
                });
    };
}
