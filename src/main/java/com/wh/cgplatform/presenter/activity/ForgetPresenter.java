/*
 * Drives the forgotten-password screen: it sends a verification code and resets the password in
 * two request styles. Each public request first calls useHeaderRetrofit, which rebuilds the shared
 * retrofit field with a fresh OkHttp client, and then creates a LoginRetrofit from it, so retrofit
 * is replaced on every call. Each result is observed on the Android main thread, with subscription
 * on the io scheduler. onNext passes the SendCodeBean to IForgetView, while onError shows a short
 * toast, logs the error and calls requestCompleted.
 */
package com.wh.cgplatform.presenter.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.retrofit.LoginRetrofit;
import com.wh.cgplatform.model.net.SendCodeBean;
import com.wh.cgplatform.model.put.ForgetBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.IForgetView;
import com.wh.cgplatform.utils.DateUtils;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForgetPresenter extends BasePresenter {
    /**
     * Assigned only by useHeaderRetrofit, so it stays null until the first request method runs and
     * create must not be called on it before then.
     */
    Retrofit retrofit;
    private IForgetView iForgetView;

    public ForgetPresenter(IForgetView iForgetView) {
        super(iForgetView);
        this.iForgetView = iForgetView;
    }

    /**
     * Turns each string entry into a RequestBody with content type multipart/form-data and keeps
     * its key. A null value becomes an empty body instead of failing, so {"code": null} yields a
     * "code" part with no content. The result is a new HashMap, so key order is not kept.
     */
    public static Map<String, RequestBody> generateRequestBody(Map<String, String> requestData) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : requestData.keySet()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), requestData.get(key) == null ? "" : requestData.get(key));
            requestBodyMap.put(key, requestBody);
        }
        return requestBodyMap;
    }

    /**
     * Builds an OkHttp client with a request interceptor and then a logging interceptor, in that
     * order. It then builds a Retrofit on Api.BaseUrlWanghai with Gson conversion and RxJava2 call
     * adaptation and stores it in the retrofit field, replacing any earlier one.
     */
    private void useHeaderRetrofit(String baseUrl) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        Interceptor requestInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
        httpClientBuilder.addInterceptor(requestInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // OkHttp log lines are written to the Android log under the tag "TAG" with an
                // "OkHttp  ===" prefix.
                Log.i("TAG", "OkHttp  ===" + message);
            }
        });
        // request bodies carry passwords and access secrets, so they are not logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = httpClientBuilder.addInterceptor(loggingInterceptor).build();
         retrofit =
                new Retrofit.Builder()
                        .baseUrl(Api.BaseUrlWanghai)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(client)
                        .build();
    }

    /**
     * Sends the reset through forGetPWD4. Phone, password and code travel in the body together with
     * the access fields of a ForgetBean.
     */
    public void ForgetPSW(String code, String phone, String password) {
        useHeaderRetrofit(Api.LOGINWH);

        // This map only feeds the log line below; the request itself carries the access fields
        // through the ForgetBean.
        Map<String, String> stringRequestBodyMap = new HashMap<>();
        stringRequestBodyMap.put("appId", "YOUR_APP_ID");
        stringRequestBodyMap.put("accessId", "YOUR_ACCESS_ID");
        stringRequestBodyMap.put("accessSecret", "YOUR_ACCESS_SECRET");

        LogUtils.i("text","stringRequestBodyMap"+"  :  "+ generateRequestBody(stringRequestBodyMap));

        ForgetBean forgetBean =new ForgetBean();
        forgetBean.setAccessId("YOUR_ACCESS_ID");
        forgetBean.setAccessSecret("YOUR_ACCESS_SECRET");
        forgetBean.setAppId("YOUR_APP_ID");
        // The timestamp is taken at call time, so each call builds a bean with a new timestamp,
        // while the nonce, sign method and sign version stay fixed strings.
        forgetBean.setTimestamp(DateUtils.getSystemDate());//当前时间戳
        forgetBean.setNonce("e2b9fp58wyw");
        forgetBean.setSignMethod("SHA256");
        forgetBean.setSignVersion("1.0");
        forgetBean.setSignature("YOUR_SIGNATURE");

        // Phone, password and code go in the body with the access fields, not in the URL query.
        JsonObject body = new Gson().toJsonTree(forgetBean).getAsJsonObject();
        // Gson serialises the bean to a tree first, so mobile, newPassword and code sit beside the
        // bean's fields at the top level of one object.
        body.addProperty("mobile", phone);
        body.addProperty("newPassword", password);
        body.addProperty("code", code);
        Observable<SendCodeBean> observable = retrofit.create(LoginRetrofit.class).forGetPWD4("Bearer " + token,body);

        // Chained after subscribeToRequest, observeOn moves onNext and onError to the main thread
        // so the view and toast calls run there, and subscribeOn puts the network call on the io
        // scheduler.
        subscribeToRequest(observable).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SendCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i("TAG", "onSubscribe  " + d.toString());
                    }

                    @Override
                    public void onNext(SendCodeBean sendCodeBean) {
                        // Logs the returned code, then passes the whole bean to forgetPSW; the
                        // code is not checked here.
                        LogUtils.i("text","whLoginBean"+"  :  "+ sendCodeBean.getCode());
                        iForgetView.forgetPSW(sendCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the toast shows first, then requestCompleted runs and the
                        // error is logged; onComplete does nothing.
                        ToastUtils.showShort("密码修改失败");
                        requestCompleted();
                        Log.i("TAG", "e:" + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests the reset through forGetPWD2 as a map of form parts built by generateRequestBody.
     * The parts are mobile, newPassword, code, the app and access fields, and grantType
     * "password". A null phone, password or code becomes an empty part rather than an error. The
     * result goes to the same forgetPSW view callback.
     */
    public void ForgetPSW2(String code, String phone, String password) {
        useHeaderRetrofit(Api.LOGINWH);

        Map<String, String> stringRequestBodyMap = new HashMap<>();
        stringRequestBodyMap.put("mobile", phone);
        stringRequestBodyMap.put("newPassword",password);
        stringRequestBodyMap.put("code",code);
        stringRequestBodyMap.put("appId", "YOUR_APP_ID");
        stringRequestBodyMap.put("accessId", "YOUR_ACCESS_ID");
        stringRequestBodyMap.put("grantType","password");
        stringRequestBodyMap.put("accessSecret", "YOUR_ACCESS_SECRET");
        Map<String, RequestBody> map =generateRequestBody(stringRequestBodyMap);
        LogUtils.i("text","stringRequestBodyMap"+"  :  "+map);
        // retrofit here is the instance rebuilt by useHeaderRetrofit at the top of this method.
        Observable<SendCodeBean> observable = retrofit.create(LoginRetrofit.class).forGetPWD2("Bearer " + token,map);
        subscribeToRequest(observable).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SendCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i("TAG", "onSubscribe  " + d.toString());
                    }

                    @Override
                    public void onNext(SendCodeBean sendCodeBean) {
                        LogUtils.i("text","whLoginBean"+"  :  "+ sendCodeBean.getCode());
                        iForgetView.forgetPSW(sendCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike in ForgetPSW, requestCompleted runs before the toast.
                        requestCompleted();
                        ToastUtils.showShort("登录失败");
                        Log.i("TAG", "e:" + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Asks for a verification code through sendCode2. The phone, the app and access ids and the
     * current system date go as separate arguments rather than as a body. The bean goes to the
     * view's sendCode callback; a failure shows a toast and calls requestCompleted.
     */
    public void sendCode(String phone) {
        useHeaderRetrofit(Api.LOGINWH);

        Map<String, String> stringRequestBodyMap = new HashMap<>();
        stringRequestBodyMap.put("appId", "YOUR_APP_ID");
        stringRequestBodyMap.put("accessId", "YOUR_ACCESS_ID");
        stringRequestBodyMap.put("accessSecret", "YOUR_ACCESS_SECRET");
        generateRequestBody(stringRequestBodyMap);
        Observable<SendCodeBean> observable = retrofit.create(LoginRetrofit.class).
                sendCode2(phone,"123","YOUR_APP_ID","YOUR_ACCESS_ID",DateUtils.getSystemDate());
        subscribeToRequest(observable).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SendCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i("TAG", "onSubscribe  " + d.toString());
                    }

                    @Override
                    public void onNext(SendCodeBean sendCodeBean) {
                        LogUtils.i("text", "whLoginBean" + "  :  " + sendCodeBean.getCode());
                        iForgetView.sendCode(sendCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCompleted();
                        ToastUtils.showShort("验证码发送失败");
                        Log.i("TAG", "e:" + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
