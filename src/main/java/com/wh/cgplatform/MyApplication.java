package com.wh.cgplatform;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;

/**
 * Holds the application context for the utils and presenters that have none of their own, and
 * sets up the toast helper that utils.ToastUtils.showShort(String) delegates to.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ToastUtils.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
