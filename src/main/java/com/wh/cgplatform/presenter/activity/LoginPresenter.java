/*
 * Handles sign-in and SMS code requests. LoginForm and sendCode each first build a dedicated
 * Retrofit client with useHeaderRetrofit, which logs requests, and then call it with observers
 * written here that deliver raw response beans. Login instead uses the inherited retrofitrx client
 * and the inherited token, and goes through MyCallBack with HttpResult. On failure, the two raw
 * observers call requestCompleted and show a toast; success goes straight to the ILoginView.
 */
package com.wh.cgplatform.presenter.activity;

import android.util.Log;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.LoginRetrofit;
import com.wh.cgplatform.model.net.GetUserInfo;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.SendCodeBean;
import com.wh.cgplatform.model.net.WHLoginBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.ILoginView;
import com.wh.cgplatform.utils.DateUtils;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.ToastUtils;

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

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter {

    private ILoginView iLoginView;

    public LoginPresenter(ILoginView iLoginView) {
        super(iLoginView);
        this.iLoginView = iLoginView;
    }
    /**
     * Set only by useHeaderRetrofit and replaced on every call to it. LoginForm and sendCode must
     * build it before calling retrofit.create, because until then it is null.
     */
    Retrofit retrofit;
    /**
     * Turns each string entry into a text part with media type multipart/form-data. A null value
     * becomes an empty string rather than a null body, so {"a": null} yields the key "a" with an
     * empty part. Keys are kept as they are.
     */
    public static Map<String,RequestBody> generateRequestBody(Map<String,String> map){
        Map<String,RequestBody> requestBodyMap = new HashMap<>();
        for(String key : map.keySet()){
            requestBodyMap.put(key,RequestBody
                    .create(MediaType.parse("multipart/form-data"),
                            (map.get(key)==null?"":map.get(key))));
        }
        return requestBodyMap;
    }


    /**
     * Builds a new OkHttp client with a pass-through interceptor and a logging interceptor, then
     * builds Retrofit against Api.BaseUrlWanghai with Gson conversion and RxJava2 call adaptation.
     */
    private void useHeaderRetrofit(String baseurl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //添加拦截器
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newBuilder = request.newBuilder();
                newBuilder
                        .build();
                return chain.proceed(newBuilder.build());

            }
        });
        HttpLoggingInterceptor httpLoggingInterceptor = new  HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                //打印retrofit日志
                Log.i("TAG", "OkHttp  ===" + message);
            }
        });
        // At BASIC level, only the request and response lines are logged, not headers or bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient okHttpClient = builder.addInterceptor(httpLoggingInterceptor).build();

        retrofit = new Retrofit.Builder()
                .baseUrl(Api.BaseUrlWanghai)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * The form fields are the caller's username, password and loginType plus fixed app and grant
     * fields. All of them are sent as multipart parts through loginform on the freshly built
     * client, without a bearer token.
     */
    public void LoginForm(String username, String password, String loginType)
    {
        //创建 retrofit
        useHeaderRetrofit(Api.LOGINWH);
        // 用Map<String,String>的形式封装表单为 RequestBody

        Map<String, String> stringStringMap = new HashMap<>();

        stringStringMap.put("username", username);
        stringStringMap.put("password", password);
        stringStringMap.put("appId", "YOUR_APP_ID");
        stringStringMap.put("accessId", "YOUR_ACCESS_ID");
        stringStringMap.put("grantType", "password");
        stringStringMap.put("loginType", loginType);
        stringStringMap.put("accessSecret", "YOUR_ACCESS_SECRET");

        // Null values are allowed here because generateRequestBody replaces them with empty parts.
        Map<String, RequestBody> stringRequestBodyMap = generateRequestBody(stringStringMap);

        LogUtils.i("text", "stringRequestBodyMap  :  " + stringRequestBodyMap);



        //创建 api对象，进行 被观察者与观察者的订阅
        subscribeToRequest(retrofit.create(LoginRetrofit.class).loginform(stringRequestBodyMap))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<WHLoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i("TAG", "onSubscribe  " + d.toString());
            }

            @Override
            public void onNext(WHLoginBean whLoginBean) {
                LogUtils.i("text", "whLoginBean  :  " + whLoginBean.getCode());
                // The raw WHLoginBean, not an HttpResult wrapper, goes to the view, because this
                // chain uses a plain Observer instead of MyCallBack.
                iLoginView.LoginWH(whLoginBean);
            }

            @Override
            public void onError(Throwable e) {
                // In this chain, requestCompleted is called only on error; onNext and onComplete
                // do not call it.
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
     * Uses the inherited client and token instead of the form credentials, and returns the user
     * info wrapped in HttpResult through MyCallBack.
     */
    public void Login()
    {
        subscribeToRequest(retrofitrx.create(LoginRetrofit.class).login("Bearer "+token))
        .subscribe(new MyCallBack<GetUserInfo>(this) {
            @Override
            public void onNext(HttpResult<GetUserInfo> getUserInfoHttpResult) {
                iLoginView.Login(getUserInfoHttpResult);
            }
        });
    }


    /**
     * Rebuilds the dedicated client and then calls sendCode with the mobile number, a fixed second
     * argument, the app fields and a timestamp from DateUtils.getSystemDate().
     */
    public void sendCode(String mobile)
    {
        useHeaderRetrofit(Api.LOGINWH);

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("appId", "YOUR_APP_ID");
        stringStringMap.put("accessId", "YOUR_ACCESS_ID");
        stringStringMap.put("accessSecret", "YOUR_ACCESS_SECRET");
        stringStringMap.put("timestamp", DateUtils.getSystemDate());
        Map<String, RequestBody> stringRequestBodyMap = generateRequestBody(stringStringMap);

        //创建 api对象，进行 被观察者与观察者的订阅
        subscribeToRequest(retrofit.create(LoginRetrofit.class).sendCode(mobile,"123","YOUR_APP_ID","YOUR_ACCESS_ID",DateUtils.getSystemDate()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SendCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i("TAG", "onSubscribe  " + d.toString());
                    }

                    @Override
                    public void onNext(SendCodeBean sendCodeBean) {
                        LogUtils.i("text", "whLoginBean  :  " + sendCodeBean.getCode());
                        iLoginView.sendCode(sendCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure handling as LoginForm, but with a toast for the failed code
                        // send.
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
