/*
 * Builds and returns a new OkHttpClient that sends each request through AddParameterInterceptor,
 * and stores it in the static client field, so each call replaces the previous client.
 */
package com.wh.cgplatform.httputils;

import com.wh.cgplatform.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 打印日志提示
 */
public class HttpLogging {
    private static OkHttpClient client;
    //打印结果
    public static OkHttpClient setHttplog() {
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.d("RetrofitLog", "retrofitBack ====" + message);
            }
        };
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The connect, read and write timeouts are each 6000 seconds (100 minutes), and failed
        // connections are retried.
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(6000, TimeUnit.SECONDS)
                .readTimeout(6000, TimeUnit.SECONDS)
                .writeTimeout(6000, TimeUnit.SECONDS)
                .addInterceptor(new AddParameterInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.i("RetrofitLog", " ====" + message);
                    }
                }))
                .build();
        return client;
    }
}
