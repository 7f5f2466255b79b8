/*
 * Lets the user set a new password using a phone number and an SMS verification code. The
 * send-code button checks the phone field and asks forgetPresenter to send a code. The sendCode
 * callback then starts the ClassCut thread, which counts down once a second and posts label
 * updates through mHandler to the main thread, keeping the button unclickable until the count
 * ends. The confirm button validates the code, phone and both password fields, then calls
 * ForgetPSW, and the forgetPSW callback closes the screen when the reply code is 0. The worker
 * thread and the main thread share the countdown field, and onDestroy stops the thread and drops
 * its queued updates.
 */
package com.wh.cgplatform.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.model.net.SendCodeBean;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.IForgetView;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 忘记密码    修改密码
 */
public class ForgetActivity extends BaseActivity implements IForgetView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_sencode)
    TextView tvSencode;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.et_surepwd)
    EditText etSurepwd;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Seconds left, from 60 down to 0; volatile because the countdown thread writes it while the
     * main thread resets and reads it.
     */
    private volatile int countdown = 60;
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main looper
     * and the label updates run where views may be touched.
     */
    private Handler mHandler = new Handler();
    /**
     * The one countdown thread; a later code reply restarts its count instead of starting another.
     */
    private Thread classCut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        // Injection follows bind and comes before any click, since both click branches use
        // forgetPresenter; passing this to PresenterModule lets the presenter answer through
        // forgetPSW and sendCode.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }
    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolBarHelper) {
        super.onCreateCustomToolBar(toolBarHelper);
        toolBarHelper.getToolBarTitleText().setText("修改密码");
    }
    @Override
    protected void setBlueToolBar(ToolBarHelper toolbar) {
        super.setBlueToolBar(toolbar);
        toolbar.getToolBarTitleText().setText("找回密码");
    }
    private void init() {
    }

    @OnClick({R.id.tv_sencode, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sencode://获取验证码
                String mphone = etPhone.getText().toString().trim();
                // Only emptiness is checked here, so any non-empty text is sent as the phone
                // number.
                if (TextUtils.isEmpty(mphone)) {
                    ToastUtils.showShort("请填写手机号");
                } else {
                    forgetPresenter.sendCode(mphone);
                }
                break;
            case R.id.tv_sure://确定
                String mcode = etCode.getText().toString().trim();
                String mPhone = etPhone.getText().toString().trim();
                String mNewpwd = etNewpwd.getText().toString().trim();
                String mSurepwd = etSurepwd.getText().toString().trim();

                if (TextUtils.isEmpty(mcode) || TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mNewpwd) || TextUtils.isEmpty(mSurepwd)) {
                    ToastUtils.showShort("请将信息填写完整");
                } else if (5 >= mNewpwd.length() || mNewpwd.length() >= 13) {
                    ToastUtils.showShort("请输入6-12位密码");
                } else if (!zhengze(mNewpwd)) {
                    ToastUtils.showShort("请输入大写字母、小写字母、数字至少两种组成");
                } else if (!TextUtils.equals(mNewpwd, mSurepwd)) {
                    ToastUtils.showShort("输入确认密码必须与新密码一致");
                } else {
                    showLoading();
                    forgetPresenter.ForgetPSW(mcode, mPhone, mNewpwd);
                }
                break;
        }
    }

    /**
     * Counts how many of three classes (lowercase, uppercase and digit) occur anywhere in str, and
     * returns true when at least two do. For example, "abc123" scores 2 and passes, while "abcdef"
     * scores 1 and fails. Other characters neither count nor cause a failure. The patterns are
     * compiled again on every call.
     */
    public static boolean zhengze(String str) {

        System.out.println("zhengze        zhengze");
        Pattern p = Pattern.compile(".*[a-z]+.*");
        Pattern p2 = Pattern.compile(".*[A-Z]+.*");
        Pattern p3 = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(str);
        int i = 0;
        if (m.matches()) {
            i++;
            System.out.println("pA i  " + i);
        }
        m = p2.matcher(str);
        if (m.matches()) {
            i++;
            System.out.println("pa i  " + i);
        }
        m = p3.matcher(str);
        if (m.matches()) {
            i++;
            System.out.println("pNum i  " + i);
        }
        if (i > 1) {
            return true;
        }
        return false;
    }

    @Override
    public void forgetPSW(SendCodeBean bean) {//修改
        dissLoading();
        ToastUtils.showShort(bean.getMessage());
        // Only code 0 closes the screen; any other code leaves the form filled in and shows the
        // server message.
        if (bean.getCode() == 0)
            finish();
    }

    @Override
    public void sendCode(SendCodeBean bean) {
        dissLoading();
        // Reset before the thread starts so the countdown always begins from 60; a running
        // countdown starts over from 60 rather than gaining a second thread.
        countdown = 60;
        if (classCut == null || !classCut.isAlive()) {
            classCut = new Thread(new ClassCut());
            classCut.start();//发送验证码倒计时
        }
        ToastUtils.showShort(bean.getMessage());
    }

    /**
     * An inner class, so it reads and writes the activity's countdown, mHandler and tvSencode
     * directly.
     */
    class ClassCut implements Runnable {
        @Override
        public void run() {
            // Ticks once per second, about 60 ticks in all. Each posted update reads countdown when
            // it runs on the main thread, so the label shows the current value, starting at 59.
            while (countdown > 0) {
                countdown--;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("text", "发送验证码   :  " + countdown+"秒后重发");
                        tvSencode.setText("重新获取（" + countdown + ")");
                        tvSencode.setClickable(false);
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
            // Reached when countdown hits 0, this restores the button text and makes it clickable
            // again.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    tvSencode.setClickable(true);
                    tvSencode.setText("获取验证码");
                }
            });
            // Leaves countdown at 60 for the next request.
            countdown = 60;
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
}
