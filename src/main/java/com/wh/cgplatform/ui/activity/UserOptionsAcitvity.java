/*
 * Shows the installed version, fetches the server config through the presenter to add the latest
 * version, and logs out after a confirmation. onCreate reads versionName from the package manager,
 * shows it at once, then starts loading; getCode fills in the latest version when the reply
 * arrives. Logging out clears stored data, blanks the presenter's token, opens the login screen
 * and finishes every tracked activity.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.model.net.GetConfigBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.IUserOptinosView;
import com.wh.cgplatform.ui.view.CustomDialog;
import com.wh.cgplatform.utils.ActivityManager;
import com.wh.cgplatform.utils.SpUtils;

/**
 * Settings: the installed version beside the latest one from config, and log out (after a
 * confirmation) back to the login screen.
 */
public class UserOptionsAcitvity extends BaseActivity implements IUserOptinosView {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Defaults to empty, so the label still reads without a number if the package lookup fails.
     */
    private String versionName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_options);
        ButterKnife.bind(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersion.setText("当前版本 V" + versionName);
        showLoading();
        userOptionsPresenter.userOptions();
    }

    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolbarHelper) {
        super.onCreateCustomToolBar(toolbarHelper);
        toolbarHelper.getToolBarTitleText().setText("设置");
    }

    @Override
    public void getCode(HttpResult<GetConfigBean> bean) {
        dissLoading();
        // The installed version is repeated because this replaces the whole label set in onCreate.
        tvVersion.setText("当前版本 V" + versionName + "    最新版本 V" + bean.getData().getAppVersion());
    }

    @OnClick(R.id.tv_logout)
    public void onViewClicked(View view) {
        // Logout runs only from the confirm button; cancel just closes the dialog.
        new CustomDialog(this).setTitle("提示").setContent("确定退出登录吗？")
                .setConfirmText("确定").setCancelText("取消")
                .setOnClickCancelListener(dialog -> dialog.dismiss())
                .setOnClickConfirmListener(dialog -> {
                    dialog.dismiss();
                    logout();
                }).show();
    }

    private void logout() {
        // wipeCache keeps only searchhistory and oldid; the token is also held by the presenters.
        SpUtils.wipeCache();
        userOptionsPresenter.setToken("");
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // startActivity returns before the new screen is created, so finishAll, which finishes the
        // activities listed at this moment, does not close the login screen.
        startActivity(intent);
        ActivityManager.finishAll();
        finish();
    }
}
