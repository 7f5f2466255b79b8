/*
 * Lists the signed-in user's equipment page by page and restores an equipment item by id. Both use
 * the inherited client and bearer token and report results to IMyEquipmentsView.
 */
package com.wh.cgplatform.presenter.activity;

import android.content.Context;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.EquipmentsRetrofit;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.getMyEquipmentBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IMyEquipmentsView;
import com.wh.cgplatform.utils.SpUtils;

public class MyEquipmentsPresenter extends BasePresenter {



    private IMyEquipmentsView iMyEquipmentsView;
    public MyEquipmentsPresenter(IMyEquipmentsView iMyEquipmentsView) {
        super(iMyEquipmentsView);
        this.iMyEquipmentsView=iMyEquipmentsView;
    }

    public void getMyequip(int page,int size, Context context)
    {

        // The stored "id" preference is read again on every call and turned into a string for the
        // request.
        Object id = SpUtils.getData(context, "id", "");
        // The arguments go in this order: page, true, the stored id, false, false, then size.
        subscribeToRequest(retrofitrx.create(EquipmentsRetrofit.class).getMyequip("Bearer "+token, Api.EQUIPMENTUSE,page,true,id.toString(),false,false, size))
                .subscribe(new MyCallBack<getMyEquipmentBean>(this) {
                    @Override
                    public void onNext(HttpResult<getMyEquipmentBean> getMyequimentHttpResult) {
                        iMyEquipmentsView.getMyequip(getMyequimentHttpResult);
                    }
                });
    }

    public void getPutEquip(String id)
    {
        // This reuses the listing base Api.EQUIPMENTUSE and adds "/" + id + Api.RESTORE. No
        // request body is sent, unlike the vehicle restore.
        subscribeToRequest(retrofitrx.create(EquipmentsRetrofit.class).PutEquip("Bearer "+token,Api.EQUIPMENTUSE+"/"+id+Api.RESTORE))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        iMyEquipmentsView.getPutEquip(result);
                    }
                });
    }
}
