/*
 * Serves the map view. It fetches positions for an id, incident details, the plot list, and detail
 * records for users, plots and monitors. Every request goes through the inherited retrofitrx
 * client with the inherited bearer token and subscribeToRequest, and each callback passes the
 * HttpResult to the matching IMapModeView method. The three detail calls return the caller's
 * position with the result, so the view can match each response to the item that asked for it.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.IncidentInFoRetrofit;
import com.wh.cgplatform.httputils.retrofit.MapModeRetrofit;
import com.wh.cgplatform.httputils.retrofit.MonitorListRestrofit;
import com.wh.cgplatform.httputils.retrofit.OnlineUserListRetrofit;
import com.wh.cgplatform.httputils.retrofit.PlotsListRetrofit;
import com.wh.cgplatform.model.net.GetIncidentInFoBean;
import com.wh.cgplatform.model.net.GetPlostListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.ModelPlotDetailBean;
import com.wh.cgplatform.model.net.ModelUserDetailBean;
import com.wh.cgplatform.model.net.MonitorDetailBean;
import com.wh.cgplatform.model.net.PositionsGetBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IMapModeView;

import java.util.List;

public class MapModePrewenter extends BasePresenter {

    private IMapModeView iMapModeView;
    public MapModePrewenter(IMapModeView iMapModeView) {
        super(iMapModeView);
        this.iMapModeView = iMapModeView;
    }

    public void getPositionsList(String id)
    {
        // The id goes as its own argument next to the Api.POSITION path; it is not added to the
        // path.
        subscribeToRequest(retrofitrx.create(MapModeRetrofit.class).getPositionsList("Bearer "+token, Api.POSITION,id))
                .subscribe(new MyCallBack<List<PositionsGetBean>>(this) {
                    @Override
                    public void onNext(HttpResult<List<PositionsGetBean>> result) {
                        iMapModeView.getPositionsList(result);
                    }
                });
    }

    public void InCidentInFo(String id, int position)
    {
        // The id is added directly to Api.INCIDENTS_ID with no "/" in between, so an id of "7"
        // gives Api.INCIDENTS_ID + "7". The result goes to the view without the position.
        subscribeToRequest(retrofitrx.create(IncidentInFoRetrofit.class).IncidentInfo("Bearer "+token,Api.INCIDENTS_ID+id,true))
                .subscribe(new MyCallBack<GetIncidentInFoBean>(this) {
                    @Override
                    public void onNext(HttpResult<GetIncidentInFoBean> result) {
                        iMapModeView.IInCidentInFo(result);
                    }
                });
    }

    public void getPlotsDetail()
    {
        // Asks for the plot list at Api.PLOTS, with false and then true as the two flag arguments.
        subscribeToRequest(retrofitrx.create(PlotsListRetrofit.class).MonitorDetail("Bearer "+token, Api.PLOTS,false,true))
                .subscribe(new MyCallBack<GetPlostListBean>(this) {
                    @Override
                    public void onNext(HttpResult<GetPlostListBean> result) {
                    }
                });
    }




    public void getUser(String id, int position)
    {
        // safeSubscribe wraps the callback in RxJava's contract-enforcing observer, so an
        // exception thrown inside onNext is sent to onError instead of escaping the stream. The
        // path is Api.USERS + "/" + id.
        subscribeToRequest(retrofitrx.create(OnlineUserListRetrofit.class).getUsersDetail("Bearer "+token, Api.USERS+"/"+id,false,true))
                .safeSubscribe(new MyCallBack<ModelUserDetailBean>(this) {
                    @Override
                    public void onNext(HttpResult<ModelUserDetailBean> result) {
                        iMapModeView.getUser(result,position);
                    }
                });
    }


    public void getPlotDetail(String id, int position)
    {
        // Same flag order (false, true) and safeSubscribe pattern as getUser, with the path
        // Api.PLOTSDETAIL + "/" + id.
        subscribeToRequest(retrofitrx.create(OnlineUserListRetrofit.class).getPlotDetail("Bearer "+token, Api.PLOTSDETAIL+"/"+id,false,true))
                .safeSubscribe(new MyCallBack<ModelPlotDetailBean>(this) {
                    @Override
                    public void onNext(HttpResult<ModelPlotDetailBean> result) {
                        iMapModeView.getPlotDetail(result,position);
                    }
                });
    }

    public void getMOnitorsDetail(String id, int position)
    {
        // Same pattern again, with the path Api.MONITORS + "/" + id, using the monitor list
        // interface.
        subscribeToRequest(retrofitrx.create(MonitorListRestrofit.class).getMOnitorsDetail("Bearer "+token, Api.MONITORS+"/"+id,false,true))
                .safeSubscribe(new MyCallBack<MonitorDetailBean>(this) {
                    @Override
                    public void onNext(HttpResult<MonitorDetailBean> result) {
                        iMapModeView.getMOnitorsDetail(result,position);
                    }
                });
    }

}
