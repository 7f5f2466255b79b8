/*
 * Binds LoginActivity's eleven @BindView fields to views under a root view. It routes clicks on
 * five of them (mode switch, login, forgot password and both clear icons) to onViewClicked(View),
 * matching the @OnClick id list there. unbind() nulls the fields, detaches the listeners kept in
 * view2 to view6, and throws if called twice.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * view2 to view6 hold the clickable views in binding order: mode switch, login, forgot password,
   * first clear icon, second clear icon.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up under the decor view, which is why LoginActivity binds only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvLogintitle = Utils.findRequiredViewAsType(source, R.id.tv_logintitle, "field 'tvLogintitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logintype, "field 'tvLogintype' and method 'onViewClicked'");
    target.tvLogintype = Utils.castView(view, R.id.tv_logintype, "field 'tvLogintype'", TextView.class);
    view2 = view;
    // Debounced clicks pass the view itself, so onViewClicked branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLogin1 = Utils.findRequiredViewAsType(source, R.id.et_login1, "field 'etLogin1'", EditText.class);
    target.etLogin2 = Utils.findRequiredViewAsType(source, R.id.et_login2, "field 'etLogin2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear1, "field 'ivClear1' and method 'onViewClicked'");
    target.ivClear1 = Utils.castView(view, R.id.iv_clear1, "field 'ivClear1'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSendcode, cbReadAndAgree and tvUserAgreement get no listener here. LoginActivity.init()
    // installs theirs, and unbind() leaves those listeners in place.
    target.tvSendcode = Utils.findRequiredViewAsType(source, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
    target.cbReadAndAgree = Utils.findRequiredViewAsType(source, R.id.cb_readAndAgree, "field 'cbReadAndAgree'", CheckBox.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_userAgreement, "field 'tvUserAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogintitle = null;
    target.tvLogintype = null;
    target.etLogin1 = null;
    target.etLogin2 = null;
    target.tvLogin = null;
    target.tvForget = null;
    target.ivClear1 = null;
    target.ivClear2 = null;
    target.tvSendcode = null;
    target.cbReadAndAgree = null;
    target.tvUserAgreement = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
