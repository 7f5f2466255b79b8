/*
 * Changes a user's password by sending the ResetBean to a per-user address, and passes the reply,
 * typed as user info, straight to the view.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.LoginRetrofit;
import com.wh.cgplatform.model.net.GetUserInfo;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.put.ResetBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IResetView;

public class ResetPresenter extends BasePresenter {

    private IResetView iResetView;
    public ResetPresenter(IResetView iResetView) {
        super(iResetView);
        this.iResetView=iResetView;
    }

    //修改密码
    public void Resetpwd(String userid,ResetBean resetBean){
        // The full URL is assembled here from BaseUrl, then Base_USER, then the user id, then
        // "/password", so for id "42" it ends in "42/password".
        subscribeToRequest(retrofitrx.create(LoginRetrofit.class).Resetpwd("Bearer "+token,
                Api.BaseUrl+Api.Base_USER+userid+"/password",resetBean))
                .subscribe(new MyCallBack<GetUserInfo>(this) {

                    @Override
                    public void onNext(HttpResult<GetUserInfo> getUserInfoHttpResult) {
                        iResetView.Resetpwd(getUserInfoHttpResult);
                    }
                });
    }
}
