/*
 * Login screen that signs a user in with either a verification code or a password. The logintype
 * flag drives the field hints, the input type and which helper link is shown, and the login button
 * is gated by the agreement checkbox, which a privacy dialog shown at start can tick. Requests go
 * to loginPresenter and results come back through sendCode and LoginWH; LoginWH stores the access
 * token and calls the presenter again. Login saves the user profile through SpUtils and opens
 * either the reset screen or the main screen. A background thread counts down the resend button
 * and posts its label updates through mHandler.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.model.net.GetUserInfo;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.SendCodeBean;
import com.wh.cgplatform.model.net.WHLoginBean;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.iview.ILoginView;
import com.wh.cgplatform.ui.view.YinSiXYDialog;
import com.wh.cgplatform.utils.LocationUtils;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.OnClickFastListener;
import com.wh.cgplatform.utils.SpUtils;
import com.wh.cgplatform.utils.ToastUtils;

public class LoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.tv_logintitle)
    TextView tvLogintitle;
    @BindView(R.id.tv_logintype)
    TextView tvLogintype;
    @BindView(R.id.et_login1)
    EditText etLogin1;
    @BindView(R.id.et_login2)
    EditText etLogin2;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.iv_clear1)
    ImageView ivClear1;
    @BindView(R.id.iv_clear2)
    ImageView ivClear2;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;
    @BindView(R.id.cb_readAndAgree)
    CheckBox cbReadAndAgree;
    @BindView(R.id.tv_userAgreement)
    TextView tvUserAgreement;

    /**
     * 0 means code login and 1 means password login; onViewClicked toggles the flag and maps it to
     * the "code" or "password" type sent with the login request.
     */
    private int logintype = 0;//登陆方式：默认验证码登陆
    private LocationUtils locationUtils;
    /**
     * Set to true by opening the agreement page, confirming the dialog, or checking the box; only
     * the checkbox listener reads it.
     */
    private boolean isread=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView because the binding looks views up under the window's
        // decor view. The Dagger component is built with a PresenterModule around this activity
        // and injected before init() installs the listeners.
        ButterKnife.bind(this);
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);

        init();
    }

    @Override
    protected boolean isLoadToolbar() {
        return false;
    }

    private void init() {
        etLogin1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The first field's clear icon tracks whether that field has text, in either mode.
                if (editable.length() > 0) ivClear1.setVisibility(View.VISIBLE);
                else ivClear1.setVisibility(View.GONE);

            }
        });
        etLogin2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The second field's clear icon is managed only in password mode. For example,
                // switching from password to code clears etLogin2 while logintype is still 1, so
                // the icon is hidden before the mode flips.
                if (logintype != 0) {

                    if (editable.length() > 0) ivClear2.setVisibility(View.VISIBLE);
                    else ivClear2.setVisibility(View.GONE);
                }


                // Only the second field enables the login button, so an empty first field still
                // leaves it enabled.
                if (editable.length() > 0) tvLogin.setEnabled(true);
                else tvLogin.setEnabled(false);
            }
        });

        tvSendcode.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View view) {
                // An empty phone number after trimming only shows a toast; otherwise the loading
                // indicator stays up until sendCode(SendCodeBean) dismisses it.
                String phone=etLogin1.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showShort("请填写手机号");
                }else{
                    showLoading();
                    loginPresenter.sendCode(phone);
                }

            }
        });
        //隐私保护
        tvUserAgreement.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View view) {
                // Opening the agreement makes the checkbox clickable and marks it read, but does
                // not tick it.
                cbReadAndAgree.setClickable(true);
                isread=true;
                startActivity(new Intent(LoginActivity.this,WebActivity.class));
            }
        });

        cbReadAndAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking the box without having opened the agreement still counts as read;
                // unticking changes nothing.
                if (b&&!isread){
                    isread=true;
                    cbReadAndAgree.setClickable(true);
                }
            }
        });
        // Shown on every creation. Cancelling closes the login screen, and confirming ticks the
        // agreement box on the user's behalf.
        new YinSiXYDialog(LoginActivity.this).setOnClickCancelListener(new YinSiXYDialog.CustomDialogClickListener() {
            @Override
            public void onClick(YinSiXYDialog dialog) {
                finish();
            }
        }).setOnClickConfirmListener(new YinSiXYDialog.CustomDialogClickListener() {
            @Override
            public void onClick(YinSiXYDialog dialog) {
                    dialog.dismiss();
                    cbReadAndAgree.setChecked(true);
                    isread=true;
            }
        }).show();
    }

    /**
     * Runs on its own thread, started from sendCode. It shares countdown with the activity and
     * touches views only through runnables posted to mHandler.
     */
    class ClassCut implements Runnable {
        @Override
        public void run() {
            // Starting from 60, the loop runs 60 times, showing 59 down to 0 one second apart.
            // Each posted runnable reads countdown when it runs rather than when it was posted, so
            // it shows whatever value is current at that moment.
            while (countdown > 0) {
                countdown--;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("text","发送验证码   :  "+countdown+"秒后重发");
                        tvSendcode.setText("重新获取（" + countdown + ")");
                        tvSendcode.setClickable(false);
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Interrupted by onDestroy: the screen is gone, so nothing more is posted.
                    return;
                }
            }
            // Once the count reaches 0, the button is made clickable again with its original
            // label.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    tvSendcode.setClickable(true);
                    tvSendcode.setText("获取验证码");
                }
            });

            // Reset so that a later run starts from 60; an interrupted run returns early and skips
            // this step, leaving the value where it stopped.
            countdown = 60;
        }
    }

    @OnClick({R.id.tv_logintype, R.id.tv_login,R.id.tv_forget, R.id.iv_clear1, R.id.iv_clear2})
    public void onViewClicked(View view) {
        // A single Intent is used by the forgot-password case only.
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.tv_logintype://修改登陆方式
                // Clearing both fields fires their watchers under the old mode. The first field's
                // clear icon is hidden, the login button is disabled, and the second clear icon is
                // hidden only if the old mode was password.
                etLogin1.setText("");
                etLogin2.setText("");
                if (logintype == 0) {
                    logintype = 1;
                    tvLogintype.setText("验证码登录");
                    tvLogintitle.setText("密码登录");
                    etLogin2.setHint("请输入密码");
                    tvSendcode.setVisibility(View.GONE);
                    tvForget.setVisibility(View.VISIBLE);
                    // Password mode masks the text; the code branch below switches back to a
                    // numeric keypad.
                    etLogin2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    logintype = 0;
                    tvLogintype.setText("密码登录");
                    tvLogintitle.setText("验证码登录");
                    etLogin2.setHint("验证码");
                    tvSendcode.setVisibility(View.VISIBLE);
                    tvForget.setVisibility(View.GONE);
                    etLogin2.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                break;
            case R.id.tv_forget://忘记密码
                intent.setClass(LoginActivity.this,ForgetActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login://登录
                // Login requires the box to be ticked; isread being true is not enough.
                if(!cbReadAndAgree.isChecked()){//需要提醒，隐私保护
                    ToastUtils.showShort("请先阅读隐私保护协议");
                }else{
                    showLoading();
                    String type = logintype == 0 ? "code" : "password";
                    loginPresenter.LoginForm(etLogin1.getText().toString().trim(), etLogin2.getText().toString().trim(), type);
                }
                break;
            case R.id.iv_clear1:
                etLogin1.setText("");
                break;
            case R.id.iv_clear2:
                etLogin2.setText("");
                break;
        }
    }

    @Override
    public void Login(HttpResult<GetUserInfo> result) {
        // Compares the previously stored user id with the returned one. When they differ, such as
        // after an account change, the saved search history is cleared before the new ids
        // overwrite both keys.
        if (!TextUtils.equals(SpUtils.getData(LoginActivity.this, "oldid", "").toString(), result.getData().getId())){
            //账号切换，清空历史缓存
            SpUtils.saveData(this, "searchhistory", "");
        }
        SpUtils.saveData(this, "id", result.getData().getId());
        SpUtils.saveData(this, "oldid", result.getData().getId());
        SpUtils.saveData(this, "position", result.getData().getPosition());
        SpUtils.saveData(this, "realName", result.getData().getRealName());
        SpUtils.saveData(this, "avatar", result.getData().getAvatar());
        // Location setup starts right after the profile is saved, before the screen is left.
        locationUtils = new LocationUtils(this);
        locationUtils.initManger();

        Intent intent=new Intent();

        // An account whose activation is INACTIVATION goes to ResetActivity with its id to set a
        // password; any other value counts as a normal login and opens MainActivity.
        if (TextUtils.equals("INACTIVATION",result.getData().getActivation())){
            intent.putExtra("id",result.getData().getId());
            intent.setClass(this,ResetActivity.class);
            ToastUtils.showShort("首次登录请设置密码");
        }else{
            ToastUtils.showShort("登录成功");
            intent.setClass(this,MainActivity.class);
        }
        startActivity(intent);
        // finish() removes the login screen, so back from the next screen does not return here.
        finish();
    }

    private int countdown = 60;
    /**
     * Created during activity construction on the main thread, so runnables that ClassCut posts to
     * it run on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * The running countdown, stopped when the screen is destroyed.
     */
    private Thread classCut;


    @Override
    public void getCode(HttpResult<String> result) {

    }

    @Override
    public void sendCode(SendCodeBean bean) {
        // Every result hides the loading indicator shown on send. Only code 0 starts a new
        // countdown thread, after countdown is reset to 60.
        dissLoading();
        ToastUtils.showShort(bean.getMessage());
        if(bean.getCode()==0){
            countdown=60;
            classCut = new Thread(new ClassCut());
            classCut.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and drops its pending label updates along with the screen.
        if (classCut != null) {
            classCut.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void LoginWH(WHLoginBean bean) {
        // On code 0 the token is saved to preferences and handed to the presenter before the
        // follow-up request; any other code only shows the server's message.
        dissLoading();
        if (bean.getCode() == 0) {
            SpUtils.saveData(this, "access_token", bean.getData().getAccess_token());
            loginPresenter.setToken(bean.getData().getAccess_token());
            loginPresenter.Login();
        } else {
            ToastUtils.showShort(bean.getMessage());
        }
    }
}
