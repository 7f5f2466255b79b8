/*
 * Receives Retrofit results wrapped in HttpResult and acts on their code: 0 goes to onResponse for
 * subclasses, 50000 shows the message, closes all activities and opens LoginActivity, and any
 * other code only notifies the presenter. onError notifies the presenter, then shows the message
 * from an HTTP error's JSON body, or a generic network message when that body can't be read or
 * parsed or the error is not an HttpException.
 */
package com.wh.cgplatform.httputils;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.wh.cgplatform.MyApplication;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.activity.LoginActivity;
import com.wh.cgplatform.utils.ActivityManager;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 *接口返回的数据处理
 */
public abstract class MyCallBack<T> implements Observer<HttpResult<T>> {

    //获取presenter基类
    private BasePresenter basePresenter;

    /**
     * A presenter, if given, gets requestCompleted on errors and on non-zero codes other than
     * 50000; the no-argument constructor leaves it null, so those calls are skipped.
     */
    public MyCallBack(BasePresenter basePresenter) {
        this.basePresenter = basePresenter;
    }

    public MyCallBack() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        //网络加载完毕
        if (basePresenter != null) {
            basePresenter.requestCompleted();
        }
        LogUtils.i("text", "onError  : " + e.getLocalizedMessage());
        // Only HTTP status failures carry an error body; connection and timeout failures fall
        // through to the generic toast below.
        if (e instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            try {
                String string = responseBody.string();
                Gson gson = new Gson();
                HttpResult<String> httpResult = gson.fromJson(string, new TypeToken<HttpResult<String>>() {
                }.getType());
                // An empty body parses to null: the error carries no message of its own.
                if (httpResult == null) {
                    ToastUtils.showShort("网络连接异常");
                } else if (httpResult.getCode() == 50000) {
                    ToastUtils.showShort(httpResult.getMessage());
                } else {
                    ToastUtils.showShort(httpResult.getMessage());
                }

            } catch (IOException | JsonParseException error) {
                // A body that is not JSON, such as a gateway's error page
                error.printStackTrace();
                ToastUtils.showShort("网络连接异常");
            }
        } else {
            ToastUtils.showShort("网络连接异常");
        }

    }

    @Override
    public void onNext(HttpResult<T> tHttpResult) {

        LogUtils.i("text", "tHttpResult.getBody()  : " + tHttpResult.toString());

        // Code 0 is success; requestCompleted is not called on this path.
        if (tHttpResult.getCode() == 0) {
            onResponse(tHttpResult);
        } else if (tHttpResult.getCode() == 50000) {

            // Code 50000 shows the server's message, then clears the activity stack before opening
            // the login screen.
            ToastUtils.showShort(tHttpResult.getMessage());

            //关闭当前所有Activity
            ActivityManager.finishAll();
            //跳转到登录页面
            Intent intent = new Intent();
            //在非Activity中跳转的时候，需要设置一个flag
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(MyApplication.getContext(), LoginActivity.class);
            MyApplication.getContext().startActivity(intent);
        } else {
            //网络加载完毕
            if (basePresenter != null) {
                basePresenter.requestCompleted();
            }
        }
    }


    @Override
    public void onComplete() {

    }

    /**
     * Empty by default; subclasses override it to receive results whose code is 0.
     */
    public void onResponse(HttpResult<T> result) {

    }
}
