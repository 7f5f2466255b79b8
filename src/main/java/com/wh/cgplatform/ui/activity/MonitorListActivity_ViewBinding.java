/*
 * Connects a MonitorListActivity to its list and refresh views: a constructor looks both up by id
 * under a root view and stores them in the activity's fields, and unbind clears them again. Only
 * one unbind is allowed per binding, because the second call finds target already null and throws.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.cgplatform.R;

public class MonitorListActivity_ViewBinding implements Unbinder {
  private MonitorListActivity target;

  @UiThread
  public MonitorListActivity_ViewBinding(MonitorListActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorListActivity_ViewBinding(MonitorListActivity target, View source) {
    this.target = target;

    target.revMonitorList = Utils.findRequiredViewAsType(source, R.id.rev_monitor_list, "field 'revMonitorList'", RecyclerView.class);
    target.rlRefreshMonitorList = Utils.findRequiredViewAsType(source, R.id.rl_refresh_monitor_list, "field 'rlRefreshMonitorList'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revMonitorList = null;
    target.rlRefreshMonitorList = null;
  }
}
