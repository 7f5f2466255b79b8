/*
 * Lists the signed-in user's vehicles page by page and restores a vehicle by id. Both use the
 * inherited client and bearer token and report results to IMyCarListView.
 */
package com.wh.cgplatform.presenter.activity;

import android.content.Context;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.MyCarRetrofit;
import com.wh.cgplatform.model.net.GetMyCarBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.put.CarRestoreBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IMyCarListView;
import com.wh.cgplatform.utils.SpUtils;

public class MyCarListPresenter extends BasePresenter {

    private IMyCarListView iMyCarListView;
    public MyCarListPresenter(IMyCarListView iMyCarListView) {
        super(iMyCarListView);
        this.iMyCarListView = iMyCarListView;
    }

    public void getMyCar(int page, int size, Context context)
    {
        // The stored "id" preference is read again on every call, and toString turns the returned
        // Object into the query argument.
        Object id = SpUtils.getData(context, "id", "");
        // The arguments go in this order: page, the stored id, three flags (false, false, true),
        // then size.
        subscribeToRequest(retrofitrx.create(MyCarRetrofit.class).getMyCar("Bearer "+token, Api.VEHICLES,page,id.toString(),false,false,true,size))
                .subscribe(new MyCallBack<GetMyCarBean>(this) {
                    @Override
                    public void onNext(HttpResult<GetMyCarBean> getMyCarBeanHttpResult) {
                        iMyCarListView.getMyCar(getMyCarBeanHttpResult);
                    }
                });
    }


    public void PutCar(String id, CarRestoreBean bean)
    {
        // The path is Api.VEHICLESONLY + "/" + id + Api.RESTORE, and the bean is the body. The
        // view gets the string result inside HttpResult.
        subscribeToRequest(retrofitrx.create(MyCarRetrofit.class).PutCar("Bearer "+token,Api.VEHICLESONLY+"/"+id+Api.RESTORE,bean))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {
                        iMyCarListView.PutCar(stringHttpResult);
                    }
                });
    }

}
