package com.wh.cgplatform.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.ui.base.BaseWebViewActivity;

/**
 * Shows the privacy agreement page (Api.YINSI); both callers start it without extras.
 */
public class WebActivity extends BaseWebViewActivity {

    @BindView(R.id.wv_web)
    WebView wvWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        wvWeb.getSettings().setJavaScriptEnabled(true);
        // Links stay inside this view instead of opening a browser.
        wvWeb.setWebViewClient(new WebViewClient());
        wvWeb.loadUrl(Api.YINSI);
    }
}
