/*
 * Finds TaskFinishActivity's toolbar and countdown text view under a root view and assigns them to
 * its fields; unbind() clears them, once. No listeners are attached, so the two fields are all
 * that unbinding undoes.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class TaskFinishActivity_ViewBinding implements Unbinder {
  private TaskFinishActivity target;

  @UiThread
  public TaskFinishActivity_ViewBinding(TaskFinishActivity target) {
    // Defaults the root to the window's decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskFinishActivity_ViewBinding(TaskFinishActivity target, View source) {
    this.target = target;

    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a second unbind() throws at the check above.
    this.target = null;

    target.layoutToolbar = null;
    target.tvNum = null;
  }
}
