/*
 * Loads one page of online users, then fills in a readable address for each record before the view
 * sees the list. getOnlineUserList stores the reply in results and starts getAddress on record 0.
 * Each successful geocoder reply writes that record's address and starts the lookup for the next
 * one, so lookups run strictly one after another. The view's GetOnlineUser gets the list once:
 * after the last record, on a geocoder error, or at once when the page is empty. results and posi
 * are shared by both methods, and comparing a lookup's captured list with results lets a newer
 * page request silence an older chain.
 */
package com.wh.cgplatform.presenter.activity;

import com.google.gson.Gson;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.MapRetrofit;
import com.wh.cgplatform.httputils.retrofit.OnlineUserListRetrofit;
import com.wh.cgplatform.model.jsbean.GeocoderLocaBean;
import com.wh.cgplatform.model.net.GetOnlineUsersListBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.put.PostStrBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IOnlineUserView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class OnlineUserListPresenter extends BasePresenter {

    private IOnlineUserView iOnlineUserView;
    /**
     * The page whose records are being given addresses; it is null between a new request and its
     * reply.
     */
    private HttpResult<GetOnlineUsersListBean> results;
    /**
     * Index of the record whose address is being looked up; it is reset to 0 for each new page and
     * advanced by one per successful lookup.
     */
    private int posi=0;

    public OnlineUserListPresenter(IOnlineUserView iOnlineUserView) {
        super(iOnlineUserView);
        this.iOnlineUserView = iOnlineUserView;
    }

    public void getOnlineUserList(int page, boolean deleteFlag,boolean detail, int size) {
        // Drops the list that the previous page's lookups fill, so they end at their next reply.
        results=null;
        // safeSubscribe is RxJava's checked subscription, so an exception thrown inside onNext is
        // routed to onError instead of escaping the callback.
        subscribeToRequest(retrofitrx.create(OnlineUserListRetrofit.class).getOnlineUsersList(
                "Bearer " + token, Api.USERS, page, deleteFlag, detail, true, size))
                .safeSubscribe(new MyCallBack<GetOnlineUsersListBean>(this) {

                    @Override
                    public void onNext(HttpResult<GetOnlineUsersListBean> getOnlineUsersListBeans) {
                        results=getOnlineUsersListBeans;
                        posi=0;
                        // The view is held back only while there are records to geocode; with zero
                        // records it gets the page directly.
                        if (results.getData().getRecords().size() > 0) {
                            PostStrBean postStrBean = new PostStrBean();
                            postStrBean.setLat(results.getData().getRecords().get(posi).getRealTimePosition().getLatitude());
                            postStrBean.setLon(results.getData().getRecords().get(posi).getRealTimePosition().getLongitude());
                            postStrBean.setVer(1);
                            // Each lookup sends one record's latitude and longitude as JSON, with
                            // ver set to 1.
                            getAddress(posi,new Gson().toJson(postStrBean));
                        }else {
                            iOnlineUserView.GetOnlineUser(results);
                        }
                    }
                });
    }

    // Resolves addresses one record after another, then hands the whole list to the view
    public void getAddress(int position,String location) {
        // The list this lookup belongs to; once results is replaced, the chain is stale.
        final HttpResult<GetOnlineUsersListBean> list = results;
        subscribeToRequest(retrofitrx.create(MapRetrofit.class).getGeocoderLoca(
                Api.TMAPGEOCODER,
                location,
                "query",
                "YOUR_MAP_API_KEY"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeocoderLocaBean>() {
                    @Override
                    public void onError(Throwable e) {
                       // A failed lookup ends the chain and the view gets the list as it stands,
                       // with addresses only for records already done; a stale chain stays silent.
                       if (list == results) {
                           iOnlineUserView.GetOnlineUser(results);
                       }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The Disposable is not kept, so nothing here cancels a lookup in flight;
                    // staleness is handled only by the list check.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GeocoderLocaBean geocoderLocaBean) {
                        if (list != results) {
                            return;
                        }
                        results.getData().getRecords().get(position).setAddress(geocoderLocaBean.getResult().getFormatted_address());
                        // Example with three records: at positions 0 and 1 the test passes, so
                        // posi becomes 1 and then 2 and the next lookup starts; at position 2 it
                        // fails and the view gets the list.
                        if (position<results.getData().getRecords().size()-1){
                            posi++;
                            PostStrBean postStrBean = new PostStrBean();
                            postStrBean.setLat(results.getData().getRecords().get(posi).getRealTimePosition().getLatitude());
                            postStrBean.setLon(results.getData().getRecords().get(posi).getRealTimePosition().getLongitude());
                            postStrBean.setVer(1);
                            getAddress(posi,new Gson().toJson(postStrBean));
                        }else {
                            iOnlineUserView.GetOnlineUser(results);
                        }

                    }
                });
    }
}
