/*
 * Bridges JavaScript calls from a WebView into native code through the dsbridge library. Each of
 * the three @JavascriptInterface methods first completes the JS handler with an echo of the
 * message, logs it, builds a MarkerDataBean and posts the matching IJsApiView callback to the main
 * looper. initData and markerData parse the message as JSON, while clickLog only stores its text
 * as the bean id.
 */
package com.wh.cgplatform.ui.iview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wh.cgplatform.model.jsbean.MarkerDataBean;
import com.wh.cgplatform.utils.LogUtils;

import java.lang.reflect.Type;

import wendu.dsbridge.CompletionHandler;

/**
 * js Api
 */
public class JsApi {
    private Context       context;
    private Gson gson = new Gson();
    private IJsApiView iJsApiView;

    /**
     * Bound to the main looper because JavascriptInterface methods run on a WebView background
     * thread, while the view callbacks may touch the UI.
     */
    Handler              mCalHandler = new Handler(Looper.getMainLooper());

    public JsApi(IJsApiView iJsApiView, Context context) {
        this.context = context;
        this.iJsApiView = iJsApiView;

    }

    /**
     * JS 传入初始化数据，解析后在主线程回调
     */
    @JavascriptInterface
    public void initData(Object msg, final CompletionHandler<String> handler) {
        // Replies to JS before parsing, so a JSON parse failure below still leaves the JS side
        // with its answer; a message {"id":"3"} gets back {"id":"3"} [ asyn call].
        handler.complete(msg.toString() + " [ asyn call]");
        LogUtils.i("text","initData  同步API "+msg.toString());
        Type markerType = new TypeToken<MarkerDataBean>() {}.getType();
        final MarkerDataBean markerDataBean = gson.fromJson(msg.toString(), markerType);
        mCalHandler.post(new Runnable() {
            @Override
            public void run() {
             iJsApiView.getinitData(markerDataBean);

            }
        });
    }

    /**
     * JS 传入标记数据，解析后在主线程回调
     */
    @JavascriptInterface
    public void markerData(Object msg, final CompletionHandler<String> handler) {
        handler.complete(msg.toString() + " [ asyn call]");

        LogUtils.i("text","markerData  同步API "+msg.toString());
        Type markerType = new TypeToken<MarkerDataBean>() {}.getType();
        final MarkerDataBean markerDataBean = gson.fromJson(msg.toString(), markerType);
        mCalHandler.post(new Runnable() {
            @Override
            public void run() {
             iJsApiView.getMarkerData(markerDataBean);

            }
        });
    }

    /**
     * JS 点击标记，传入的内容作为标记 id 在主线程回调
     */
    @JavascriptInterface
    public void clickLog(Object msg, final CompletionHandler<String> handler) {
        handler.complete(msg.toString() + " [ asyn call]");
        LogUtils.i("text","clickLog "+msg.toString());
        // No parsing here: the raw message text becomes the id, so a click message of 12 yields a
        // bean with only id "12" set.
        final MarkerDataBean markerDataBean =  new MarkerDataBean();
        markerDataBean.setId(msg.toString());
        mCalHandler.post(new Runnable() {
            @Override
            public void run() {
                iJsApiView.ClickMarkerData(markerDataBean);
            }
        });
    }


}
