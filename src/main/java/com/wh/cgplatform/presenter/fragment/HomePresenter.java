/*
 * Drives the home screen's network calls: recent incidents, the task list, accepting a task, home
 * statistics, reverse geocoding of a location, and the operator menu. Each method builds a request
 * through the inherited retrofitrx and routes it through subscribeToRequest. Most methods add the
 * shared bearer token and pass the wrapped reply to a matching IHomeView method through a
 * MyCallBack given this presenter. getAddress differs: it adds no token, uses a plain Observer and
 * shows a toast on failure. GetMenu writes to stored preferences instead of calling the view.
 */
package com.wh.cgplatform.presenter.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.wh.cgplatform.MyApplication;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.HomeRetrofit;
import com.wh.cgplatform.httputils.retrofit.MapRetrofit;
import com.wh.cgplatform.httputils.retrofit.MessageListRetrofit;
import com.wh.cgplatform.httputils.retrofit.TaskRetrofit;
import com.wh.cgplatform.model.jsbean.GeocoderLocaBean;
import com.wh.cgplatform.model.net.GetMessagesBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.MenuBean;
import com.wh.cgplatform.model.net.RecordsBean;
import com.wh.cgplatform.model.net.StatHomeBean;
import com.wh.cgplatform.model.net.TaskListBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IHomeView;
import com.wh.cgplatform.utils.SpUtils;
import com.wh.cgplatform.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 这是HomeFragment的Presenter,负责网络请求和UI的处理
 */
public class HomePresenter extends BasePresenter {
    /**
     * Same object the base class holds as IBaseView, kept with its home-specific type so the home
     * callbacks can be called.
     */
    private IHomeView iHomeView;

    public HomePresenter(IHomeView homeView) {
        super(homeView);
        this.iHomeView = homeView;
    }

    /**
     * 获取近期事件
     * @param pages
     * @param detail
     * @param resolved
     * @param messageType
     * @param pageSiz
     */
    public void InCident(int pages, boolean detail, boolean resolved, String messageType, int pageSiz) {
        // Sends pages, detail and pageSiz with a last flag fixed to false, through the
        // Incidentscoun call rather than the Incidents call that MessageListPresenter uses.
        Observable observable = subscribeToRequest(
                retrofitrx.create(MessageListRetrofit.class)
                        .Incidentscoun("Bearer " + token, Api.MESSAGES, pages, detail, pageSiz, false));
        observable.subscribe(new MyCallBack<GetMessagesBean>(this) {
            @Override
            public void onNext(HttpResult<GetMessagesBean> result) {
                iHomeView.IInCident(result);
            }
        });
    }

    /**
     * 获取任务列表
     * @param pages
     * @param pageSize
     * @param status
     * @param userId
     */
    public void getTaskList( int pages, int pageSize,String[] status , String userId) {


        // The status array is sent as given, with the fourth argument fixed to true;
        // TaskPresenter.getTaskList sends the same flag but filters by a single status instead.
        Observable observable = subscribeToRequest(
                retrofitrx.create(TaskRetrofit.class)
                        .getTaskList("Bearer " + token, Api.TASK, pages, true, pageSize, status));
        observable.subscribe(new MyCallBack<TaskListBean>(this) {
            @Override
            public void onNext(HttpResult<TaskListBean> result) {
                iHomeView.getTaskList(result);
            }
        });

    }


    /**
     * 接受人员任务
     * @param id
     */
    public void AcceptTask(String id){
        // The path is the task path, a slash, the id and then the accept suffix, so id "42" gives
        // Api.TASK + "/42" + Api.ACCEPTTASK.
        Observable observable = subscribeToRequest(
                retrofitrx.create(TaskRetrofit.class)
                        .AcceptTask("Bearer " + token, Api.TASK + "/" + id + Api.ACCEPTTASK));
        observable.subscribe(new MyCallBack<RecordsBean>(this) {
            @Override
            public void onNext(HttpResult<RecordsBean> result) {
                iHomeView.AcceptTask(result);
            }
        });
    }



    /**
     * 首页数据统计
     * @param userId
     */
    public void GetStatHome(String userId){
        // userId is sent alongside the statistics path and the bearer header.
        Observable observable = subscribeToRequest(
                retrofitrx.create(HomeRetrofit.class)
                        .GetStatHome("Bearer " + token, Api.STATISTICEHOME,userId));
        observable.subscribe(new MyCallBack<StatHomeBean>(this) {
            @Override
            public void onNext(HttpResult<StatHomeBean> result) {
                iHomeView.GetStatHome(result);
            }
        });
    }
    /**
     * 根据经纬度获取具体地址
     */
    public void getAddress(String location) {
        // No bearer header goes with this request; it carries the geocoder path, the location, the
        // fixed value "query" and a key.
        Observable observable = subscribeToRequest(
                retrofitrx.create(MapRetrofit.class)
                        .getGeocoderLoca(Api.TMAPGEOCODER, location, "query", "YOUR_TMAP_KEY"));
        // A plain Observer is used, so the reply arrives as a bare GeocoderLocaBean without the
        // HttpResult wrapper, and MyCallBack is not involved.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeocoderLocaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(GeocoderLocaBean jsonRoot) {
                        // The geocoding result is handed to the view's GetOnlineUser method.
                        iHomeView.GetOnlineUser(jsonRoot);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On any failure the user only sees a short toast, and the view gets no
                        // callback.
                        ToastUtils.showShort("位置信息获取失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取可操作菜单
     */
    public void GetMenu(Context context){
        Observable observable = subscribeToRequest(
                retrofitrx.create(HomeRetrofit.class)
                        .GetMenuOperators("Bearer " + token, Api.MENUOPERATORS));
        observable.subscribe(new MyCallBack<MenuBean>(this) {
            @Override
            public void onNext(HttpResult<MenuBean> result) {
                for(int i=0;i<result.getData().getPermissions().size();i++){
                   if(TextUtils.equals(result.getData().getPermissions().get(i).getMethod(),"PUT")&
                           TextUtils.equals(result.getData().getPermissions().get(i).getPath(),"/incidents/*/totask")){
                       Log.i("test","INTOTASKMENU  1 ");
                       // No other value is ever written here, so when no entry matches, whatever
                       // was stored earlier stays in place.
                       SpUtils.saveData(MyApplication.getContext(),"intotaskmenu","1");
                   }
                }


            }
        });
    }

}
