/*
 * Binds UserOptionsAcitvity's version and logout text views from its layout and sends logout taps
 * to onViewClicked through a debouncing listener. unbind clears both fields and the listener and
 * may be called only once.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class UserOptionsAcitvity_ViewBinding implements Unbinder {
  private UserOptionsAcitvity target;

  /**
   * Held only so that unbind can detach the logout listener.
   */
  private View tvLogoutView;

  public UserOptionsAcitvity_ViewBinding(UserOptionsAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserOptionsAcitvity_ViewBinding(UserOptionsAcitvity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserOptionsAcitvity target = this.target;
    // A second unbind throws instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvLogout = null;

    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
