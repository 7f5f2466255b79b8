/*
 * Lets a user set a new password for the account named by the id extra. Each of the two fields
 * shows its clear icon only while it holds text; tapping an icon empties its field, and the
 * watcher then hides the icon. Confirm checks the new password in this order: length, then the
 * ForgetActivity.zhengze rule, then a matching confirmation. Only the first failure is shown as a
 * toast; if all pass, a ResetBean goes to resetPresenter. Resetpwd is the IResetView callback that
 * ends the flow by opening MainActivity.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.wh.cgplatform.model.put.ResetBean;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.iview.IResetView;
import com.wh.cgplatform.utils.ToastUtils;

public class ResetActivity extends BaseActivity implements IResetView {

    @BindView(R.id.tv_logintitle)
    TextView tvLogintitle;
    @BindView(R.id.et_resetpwd)
    EditText etResetpwd;
    @BindView(R.id.iv_clear1)
    ImageView ivClear1;
    @BindView(R.id.et_resetpwdsure)
    EditText etResetpwdsure;
    @BindView(R.id.iv_clear2)
    ImageView ivClear2;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Id from the launching intent, passed unchanged to the presenter; it is null if the caller
     * set none.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);
        ButterKnife.bind(this);
        // Injects the presenter with this activity as its view. This must happen before confirm is
        // tapped, since that path calls resetPresenter.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();
    }

    private void init() {
        id = getIntent().getStringExtra("id");
        etResetpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, including setText("") from the clear icon, so the icon's
                // visibility always follows the current text.
                if (s.length()>0){
                    ivClear1.setVisibility(View.VISIBLE);
                }else {
                    ivClear1.setVisibility(View.GONE);
                }
            }
        });
        etResetpwdsure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    ivClear2.setVisibility(View.VISIBLE);
                }else {
                    ivClear2.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_clear1, R.id.iv_clear2, R.id.tv_sure})
    public void onViewClicked(View view) {
        String pwd;
        String pwdsure;
        switch (view.getId()) {
            case R.id.iv_clear1:
                etResetpwd.setText("");
                break;
            case R.id.iv_clear2:
                etResetpwdsure.setText("");
                break;
            case R.id.tv_sure:
                pwd = etResetpwd.getText().toString().trim();
                // Both values are trimmed before any check, so " abc1234 " counts as 7 characters.
                // The bounds below accept lengths 6 through 12 and reject 5 or 13, and trailing
                // spaces cannot break the match.
                pwdsure = etResetpwdsure.getText().toString().trim();
                // Password must be 6 to 12 characters long
                if (5 < pwd.length() && pwd.length() < 13) {
                    boolean zhengze = ForgetActivity.zhengze(pwd);
                    if (zhengze) {
                        // Compares the two trimmed strings by content.
                        if (TextUtils.equals(pwd, pwdsure)) {
                            ResetBean resetBean = new ResetBean();
                            resetBean.setPassword(pwd);
                            // Reached only when all three checks pass; the outcome comes back
                            // through Resetpwd.
                            resetPresenter.Resetpwd(id, resetBean);
                        } else {
                            ToastUtils.showShort("输入确认密码必须与新密码一致");
                        }

                    } else {
                        ToastUtils.showShort("请输入大写字母、小写字母、数字至少两种组成");
                    }
                } else {
                    ToastUtils.showShort("请输入6-12位密码");
                }
                break;
        }
    }

    @Override
    public void Resetpwd(HttpResult<GetUserInfo> getUserInfoHttpResult) {
        ToastUtils.showShort("密码设置成功");
        dissLoading();
        Intent intent = new Intent();
        intent.setClass(this,MainActivity.class);
        startActivity(intent);
        // Finishing removes the reset screen from the back stack, so pressing back does not return
        // to it.
        finish();
    }

}
