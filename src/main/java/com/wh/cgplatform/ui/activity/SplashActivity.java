/*
 * Decides where the app starts: at the login screen, at the main screen, or at an update download.
 * On creation it asks splashPresenter for task types, and results come back through the
 * ISplashView callbacks. getIncidentType saves the incident types and, after a one-second delay,
 * asks the presenter for userOptions. getCode compares the server's app version with the installed
 * versionName. If the server's version is not newer, the access_token saved in SpUtils picks the
 * next screen; otherwise DownLoadApk starts updating the app.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.VersionBean;
import com.wh.cgplatform.model.net.GetConfigBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.iview.ILocationView;
import com.wh.cgplatform.ui.iview.ISplashView;
import com.wh.cgplatform.utils.DownLoadApk;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.SpUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        ISplashView, ILocationView {

    /**
     * This is the delay in milliseconds before handleTime asks the presenter for userOptions.
     */
    private final long SPLASH_LENGTH = 1000;
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);
        init();

    }


    @Override
    protected boolean isLoadToolbar() {
        return false;
    }

    private void init() {
        //获取当前设备上面的缩放比
        getScale();
       // The screen stays on the splash layout until a presenter callback moves it on.
       splashPresenter.getTaskType(this);
    }

    public void permission() {
        handleTime();
    }


    private void handleTime() {
        String id = SpUtils.getData(this, "id", "").toString();
        String position = SpUtils.getData(this, "position", "").toString();
        String avatar = SpUtils.getData(this, "avatar", "").toString();
        LogUtils.i("text", "ID  " + id);
        LogUtils.i("text", "POSITION  " + position);
        LogUtils.i("text", "AVATAR  " + avatar);

        // The Handler is bound to the calling thread's looper. Each call to handleTime schedules
        // its own userOptions request, so the granted-permission path and getIncidentType can each
        // trigger one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splashPresenter.userOptions();
            }
        }, SPLASH_LENGTH);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        handleTime();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions reads the grant results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void getIncidentType(HttpResult<List<String>> result) {

        // The delayed userOptions request is scheduled first, and then the list is stored under
        // "incident_type" in SpUtils.
        permission();
        SpUtils.saveListData(this,"incident_type",result.getData());

    }

    @Override
    public void getCode(HttpResult<GetConfigBean> result) {
        String appVersion = result.getData().getAppVersion();

        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packageInfo.versionName;
        String token = SpUtils.getData(SplashActivity.this, "access_token", "").toString();
        //检测版本更新
        if (compareVersion(appVersion, version) <= 0){
            Intent intent = new Intent();
            LogUtils.i("text", "token  " + (TextUtils.isEmpty(token) ? "empty" : "present"));
            if (TextUtils.isEmpty(token)) {
                intent.setClass(SplashActivity.this, LoginActivity.class);
            } else {
                intent.setClass(SplashActivity.this, MainActivity.class);
            }
            startActivity(intent);
            finish();
        }else {
            // The download URL joins Api.Image_BaseUrl with the server's relative appUrl. This
            // branch neither finishes the activity nor moves to another screen.
            showLoading();
            //检测到版本更新
            VersionBean versionBean = new VersionBean();
            versionBean.setFileUrl(Api.Image_BaseUrl + result.getData().getAppUrl());
            versionBean.setContent("发现新版本，立即更新");
            versionBean.setVersion(result.getData().getAppVersion());
            DownLoadApk downLoadApk = new DownLoadApk(this, this);
            downLoadApk.updateApk(versionBean);
        }
    }

    /**
     * Compares dotted versions part by part as numbers, a missing part counting as 0, so "1.1" is
     * newer than "1.0.5". Below, at or above 0 as a is older than, the same as or newer than b.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            // The result is the difference at the first unequal part, not just its sign, so "1.10"
            // against "1.2" returns 8. A part that is not a plain integer, such as "2-beta", makes
            // Integer.parseInt throw.
            int d = (k < x.length ? Integer.parseInt(x[k]) : 0) - (k < y.length ? Integer.parseInt(y[k]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /**
     * 根据登录状态跳转到登录页或主页
     */
    public void UpdateNext() {
        // Repeats the routing in getCode's no-update branch. A missing token reads as the default
        // "" and so leads to the login screen.
        String token = SpUtils.getData(SplashActivity.this, "access_token", "").toString();
        Intent intent = new Intent();
        LogUtils.i("text", "token  " + (TextUtils.isEmpty(token) ? "empty" : "present"));
        if (TextUtils.isEmpty(token)) {
            intent.setClass(SplashActivity.this, LoginActivity.class);
        } else {
            intent.setClass(SplashActivity.this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 返回的是设备分辨率的宽度与高度的比值
     */
    private float getScale() {
        // Scaling both sides by 0.01f cancels out in the division. A 1080 by 2160 display gives
        // 10.8 / 21.6 = 0.5.
        float width = getWindowManager().getDefaultDisplay().getWidth() * 0.01f;
        float height = getWindowManager().getDefaultDisplay().getHeight() * 0.01f;
        return width / height;
    }


    /**
     * 根据比例设置View大小
     *
     * @param view  要设置参数的View
     * @param scale 屏幕宽高比
     */
    public void setParams(ImageView view, float scale) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Only one dimension is changed, and the other keeps its layout value. In integer
        // arithmetic, a width of 1080 gives a height of 1080 * 16 / 9 = 1920, and a height of 1920
        // gives a width of 1920 * 2 / 3 = 1280.
        if (scale < 0.62f) {//如果比例小于0.62则我认为是18:9,如果大于0.62则我认为是16:9
            layoutParams.height = getWindowManager().getDefaultDisplay().getWidth() * 16 / 9;
        } else {
            layoutParams.width = getWindowManager().getDefaultDisplay().getHeight() * 2 / 3;
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void getLocation(Location location) {

    }
}
