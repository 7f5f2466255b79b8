/*
 * Base for the app's screens. onCreate fills every presenter field through a Dagger component and
 * registers the screen with ActivityManager. setContentView locks portrait and, unless a subclass
 * turns the toolbar off, wraps the layout in a toolbar whose back button finishes the screen. The
 * class also keeps one shared loading dialog, sends user positions through the login presenter,
 * and requests a fixed set of six runtime permissions with PermissionX, reporting the result
 * through an IPermissionResult callback.
 */
package com.wh.cgplatform.ui.base;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.presenter.activity.FinishTaskPresenter;
import com.wh.cgplatform.presenter.activity.ForgetPresenter;
import com.wh.cgplatform.presenter.activity.InCidentInFoPresenter;
import com.wh.cgplatform.presenter.activity.IncidentToTaskPresenter;
import com.wh.cgplatform.presenter.activity.LoginPresenter;
import com.wh.cgplatform.presenter.activity.MapModePrewenter;
import com.wh.cgplatform.presenter.activity.MonitorListPresenter;
import com.wh.cgplatform.presenter.activity.MonitorPresenter;
import com.wh.cgplatform.presenter.activity.MyCarListPresenter;
import com.wh.cgplatform.presenter.activity.MyEquipmentsPresenter;
import com.wh.cgplatform.presenter.activity.OnlineUserListPresenter;
import com.wh.cgplatform.presenter.activity.PlotsListPresenter;
import com.wh.cgplatform.presenter.activity.PutIncidentPresenter;
import com.wh.cgplatform.presenter.activity.ResetPresenter;
import com.wh.cgplatform.presenter.activity.SearchHomePresenter;
import com.wh.cgplatform.presenter.activity.SearchLocationPresenter;
import com.wh.cgplatform.presenter.activity.SelectLocationPresenter;
import com.wh.cgplatform.presenter.activity.SplashPresenter;
import com.wh.cgplatform.presenter.activity.TaskDetailPresenter;
import com.wh.cgplatform.presenter.activity.UserOptionsPresenter;
import com.wh.cgplatform.ui.iview.IBaseView;
import com.wh.cgplatform.ui.iview.IPermissionResult;
import com.wh.cgplatform.ui.view.LoadingDialog;
import com.wh.cgplatform.utils.ActivityManager;
import com.wh.cgplatform.utils.LogUtils;

import java.util.List;

import javax.inject.Inject;

public class BaseActivity extends AppCompatActivity implements IBaseView{



    /**
     * The single loading dialog; it is null until showLoading first runs and again after
     * dissLoading.
     */
    LoadingDialog dialog;

    /**
     * These public presenter fields are assigned during onCreate by the component built there, so
     * they are null before super.onCreate returns and subclasses must not use them earlier.
     */
    @Inject
    public LoginPresenter loginPresenter;
    @Inject
    public UserOptionsPresenter userOptionsPresenter;
    @Inject
    public ResetPresenter resetPresenter;
    @Inject
    public ForgetPresenter forgetPresenter;
    @Inject
    public MyEquipmentsPresenter myEquipmentsPresenter;
    @Inject
    public MyCarListPresenter myCarListPresenter;
    @Inject
    public PutIncidentPresenter putIncidentPresenter;
    @Inject
    public InCidentInFoPresenter inCidentInFoPresenter;
    @Inject
    public SearchLocationPresenter searchLocationPresenter;
    @Inject
    public SplashPresenter splashPresenter;
    @Inject
    public TaskDetailPresenter taskDetailPresenter;
    @Inject
    public MonitorListPresenter monitorListPresenter;
    @Inject
    public PlotsListPresenter plotsListPresenter;
    @Inject
    public OnlineUserListPresenter onlineUserListPresenter;
    @Inject
    public FinishTaskPresenter finishTaskPresenter;
    @Inject
    public MapModePrewenter mapModePrewenter;
    @Inject
    public SearchHomePresenter searchHomePresenter;
    @Inject
    public SelectLocationPresenter selectLocationPresenter;
    @Inject
    public MonitorPresenter monitorPresenter;
    @Inject
    public IncidentToTaskPresenter incidentToTaskPresenter;

    /**
     * Set only when setContentView runs with isLoadToolbar returning true; otherwise it stays
     * null.
     */
    public ToolBarHelper mToolBarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // in(this) performs the field injection, and PresenterModule is given this activity; it
        // must run before any presenter field is read, including postUserPosition.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this))
                                              .build().in(this);
        ActivityManager.addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The plain layout is set first; when the toolbar is on, the helper's wrapped view, built
        // from the same layout id, replaces it below.
        super.setContentView(layoutResID);
        //设置竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isLoadToolbar()) {
            mToolBarHelper = new ToolBarHelper(this, layoutResID);
            Toolbar toolbar = mToolBarHelper.getmToolBar();
            super.setContentView(mToolBarHelper.getContentView());
            // Clears the toolbar's own title before it becomes the support action bar; the
            // helper's separate title text view is what setBlueToolBar colours.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            // Hook for subclasses, run only after the toolbar is already the support action bar.
            onCreateCustomToolBar(mToolBarHelper);
        }
    }


    /**
     * Default toolbar setup: zero content insets and a back click that finishes the screen; an
     * override that does not call super loses that back behaviour.
     */
    public void onCreateCustomToolBar(ToolBarHelper toolbarHelper) {
        toolbarHelper.getToolBar().setContentInsetsRelative(0, 0);
        toolbarHelper.setNavigationClickListener(new ToolBarHelper.OnNaviClickListener() {
            @Override
            public void click() {
                finish();
            }
        });
    }


    /**
     * Subclasses return false to keep their layout unwrapped, in which case no helper is built and
     * onCreateCustomToolBar is never called.
     */
    protected boolean isLoadToolbar() {
        return true;
    }

    /**
     * 设置蓝色toolbar样式
     *
     * @param toolbarHelper
     */
    protected void setBlueToolBar(ToolBarHelper toolbarHelper) {
        //返回图标
        Drawable navigationIcon = ContextCompat.getDrawable(this,
                R.drawable.abc_ic_ab_back_material);
        // The white back arrow is applied only when a support action bar exists, which in this
        // class happens only when the toolbar was loaded in setContentView.
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(ContextCompat.getColor(this,
                    R.color.white), PorterDuff.Mode.SRC_ATOP);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(navigationIcon);
            }
        }

        //Toolbar颜色
        toolbarHelper.getToolBar().setBackgroundColor(
                getResources().getColor(R.color.dark_blue));
        //标题颜色
        toolbarHelper.getToolBarTitleText().setTextColor(Color.WHITE);
        //右边文字颜色
        toolbarHelper.getToolbarRightText().setTextColor(Color.WHITE);
    }



    /**
     * Clearing the reference makes the next showLoading build a fresh dialog; with no dialog this
     * only resets the field.
     */
    @Override
    public void dissLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void showLoading() {
        // A new dialog is built when none exists or the current one is hidden, for example after
        // the user cancels it with back. Two showLoading calls in a row reuse one showing dialog,
        // so a single dissLoading closes it.
        if (dialog == null || !dialog.isShowing()) {
            LogUtils.i("text","showLoadingz   false");
            dialog = new LoadingDialog(this);
            dialog.setCancelable(true);

        }
        dialog.show();

    }

    public void postUserPosition(String lat,String lng){
        loginPresenter.postUserPosition(lat,lng);
    }

    /**
     * Receives the result of the latest permissionRequest; each call replaces it.
     */
    private IPermissionResult iPermissionResult;
    /**
     * 统一返回 PermissionResultOk PermissionResultFail
     * @param iPermissionResult 权限请求结果返回
     */
    public void permissionRequest(IPermissionResult iPermissionResult){
        this.iPermissionResult = iPermissionResult;
        PermissionX.init(this)
                .permissions(ACCESS_FINE_LOCATION,
                        ACCESS_COARSE_LOCATION,
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE,
                        READ_PHONE_STATE,
                        CAMERA)
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        // Builds readable names for the denied permissions. Only four of the six
                        // have entries: denying only CAMERA and WRITE_EXTERNAL_STORAGE yields just
                        // the camera line.
                        String tv = "";
                        for (String denied : deniedList) {
                            LogUtils.i("text", "denied" + denied);
                            switch (denied) {
                                case ACCESS_FINE_LOCATION:
                                    tv = tv + "位置信息权限\n";
                                    break;
                                case CAMERA:
                                    tv = tv + "相机权限\n";
                                    break;
                                case READ_EXTERNAL_STORAGE:
                                    tv = tv + "手机存储权限\n";
                                    break;
                                case READ_PHONE_STATE:
                                    tv = tv + "手机信息权限\n";
                                    break;
                            }
                        }
                        String msg = "";
                        // When every denied permission lacks an entry, for example only
                        // ACCESS_COARSE_LOCATION, tv stays empty and the generic message is used.
                        if (!TextUtils.isEmpty(tv)) {
                            msg = "您需要去应用程序设置当中手动开启以下权限:\n" + tv;
                        } else {
                            msg = "您需要去应用程序设置当中手动开启权限";
                        }
                        scope.showForwardToSettingsDialog(deniedList, msg, "去设置");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // allGranted is true only when all six permissions are granted; any denial
                        // goes to PermissionResultFail followed by a toast.
                        if (allGranted) {
                            iPermissionResult.PermissionResultOk();
                        } else {
                            iPermissionResult.PermissionResultFail();
                            Toast.makeText(BaseActivity.this, "拒绝相关权限后将会影响您的使用，请您尽快手动开启相关权限", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
    }

}
