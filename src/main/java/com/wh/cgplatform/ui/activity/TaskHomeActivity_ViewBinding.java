/*
 * Assigns TaskHomeActivity's tab strip and view pager fields from views found by id under a root
 * view; unbind() clears them. No click listeners are set, so these two fields are all there is to
 * undo.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.wh.cgplatform.R;

public class TaskHomeActivity_ViewBinding implements Unbinder {
  private TaskHomeActivity target;

  @UiThread
  public TaskHomeActivity_ViewBinding(TaskHomeActivity target) {
    // Uses the window's decor view as the root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskHomeActivity_ViewBinding(TaskHomeActivity target, View source) {
    this.target = target;

    target.tabTask = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabTask'", SlidingTabLayout.class);
    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHomeActivity target = this.target;
    // A second unbind() finds target already null and throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTask = null;
    target.vpTask = null;
  }
}
