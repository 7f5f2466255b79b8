/*
 * Holds the shared plumbing for the presenters. Each instance builds its own Retrofit client from
 * the base URL, the Gson converter and the RxJava2 call adapter, while the bearer token sits in
 * one static field read from stored preferences when the class loads. Subclasses build a request
 * through retrofitrx and pass it through subscribeToRequest, so the work runs on the io scheduler
 * and results arrive on the main thread. They then subscribe with a MyCallBack that is given this
 * presenter. requestCompleted hides the view's loading state, but only when a view was passed in.
 */
package com.wh.cgplatform.presenter.base;

import android.util.Log;

import com.wh.cgplatform.MyApplication;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.HttpLogging;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.UserRetrofit;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.PositionsBean;
import com.wh.cgplatform.ui.iview.IBaseView;
import com.wh.cgplatform.utils.SpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 这就是基础的Presenter
 */

public class BasePresenter {
    /**
     * Both factories are static, so every presenter's Retrofit shares the same two factory
     * instances.
     */
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    public Retrofit retrofitrx;

    private IBaseView iBaseView;


    /**
     * Read once when the class loads, so later changes to stored preferences are not seen here;
     * only setToken replaces it, and because the field is static the new value applies to every
     * presenter at once.
     */
    public static String token = SpUtils.getData(MyApplication.getContext(), "access_token", "").toString();
    public BasePresenter(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    /**
     * Leaves iBaseView null, so requestCompleted only logs and returns.
     */
    public BasePresenter() {
    }

    //设置网路请求基础部分
    {
        // Instance initializer: it runs for either constructor before the constructor body, so
        // every presenter has a ready retrofitrx before any request method is called.
        retrofitrx = new Retrofit.Builder()
                .baseUrl(Api.BaseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .client(HttpLogging.setHttplog())
                .build();
    }

    public void setToken(String newToken) {
        token = newToken;
    }

    /**
     * 在io线程请求，在主线程回调
     */
    public Observable subscribeToRequest(Observable observable) {
        // unsubscribeOn keeps disposal on the io scheduler as well, and observeOn makes the
        // subscriber's callbacks run on the main thread, where the views can be touched.
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 请求完成，隐藏加载框
     */

    public void requestCompleted() {
        Log.d("CookieRequestError", "requestCompleted");
        if (iBaseView == null) return;
        iBaseView.dissLoading();

    }

    public void postUserPosition(String latitude, String longitude) {
        // Falls back to an empty id when none has been stored.
        String id = SpUtils.getData(MyApplication.getContext(), "id", "").toString();
        PositionsBean positionsBean = new PositionsBean();
        positionsBean.setLatitude(latitude);
        positionsBean.setLongitude(longitude);
        Observable observable = subscribeToRequest(
                retrofitrx.create(UserRetrofit.class)
                        .postUserPosition("Bearer " + token, Api.POSTPOSITION, positionsBean, id));
        // The reply body is not used, because onNext does nothing.
        observable.subscribe(new MyCallBack<String>(this) {
            @Override
            public void onNext(HttpResult<String> result) {
            }
        });
    }
}
