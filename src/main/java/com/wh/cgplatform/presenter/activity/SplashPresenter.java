/*
 * Loads startup data for the splash screen: the task-type and incident-type dictionaries and the
 * system configuration. getTaskType chains into getIncidentType once its own reply arrives and
 * stores the task types in preferences, while incident types and configuration go to the view.
 * None of these requests sends a Bearer token.
 */
package com.wh.cgplatform.presenter.activity;

import android.content.Context;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.SplashRetrofit;
import com.wh.cgplatform.httputils.retrofit.UserOptionsRetrofit;
import com.wh.cgplatform.model.net.GetConfigBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.ISplashView;
import com.wh.cgplatform.utils.SpUtils;

import java.util.List;

public class SplashPresenter extends BasePresenter {
    private ISplashView iBaseView;

    public SplashPresenter(ISplashView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    //查询所有事件类型
    public void getIncidentType(){
        subscribeToRequest(retrofitrx.create(SplashRetrofit.class).
                getIncidentType(Api.GETDICTION+"INCIDENT_TYPE"))
                .subscribe(new MyCallBack<List<String>>(this) {

                    @Override
                    public void onNext(HttpResult<List<String>> result) {
                        iBaseView.getIncidentType(result);
                    }
                });
    };

    //查询所有任务类型
    public void getTaskType(Context mcontext){
        subscribeToRequest(retrofitrx.create(SplashRetrofit.class).
                getIncidentType(Api.GETDICTION+"TASK_TYPE"))
                .subscribe(new MyCallBack<List<String>>(this) {

                    @Override
                    public void onNext(HttpResult<List<String>> result) {
                        // The incident-type request starts before the task types are saved; both
                        // lookups use the same dictionary endpoint with a different key suffix.
                        getIncidentType();
                        // The list is saved under "task_type" using the Context passed in, which
                        // this callback holds until the reply arrives.
                        SpUtils.saveListData(mcontext,"task_type",result.getData());
                    }
                });
    };

   //查询所有系统设置
   public void userOptions(){
       subscribeToRequest(retrofitrx.create(UserOptionsRetrofit.class).
               Incidents(Api.CONFIG))
               .subscribe(new MyCallBack<GetConfigBean>(this) {

                   @Override
                   public void onNext(HttpResult<GetConfigBean> result) {
                       // The whole configuration reply, wrapper included, goes to the view's
                       // getCode.
                       iBaseView.getCode(result);

                   }
               });
   };
}
