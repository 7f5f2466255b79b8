/*
 * Binds TaskRouteLineActivity's web map, list and native map fields to required, type-checked
 * views under a root, and nulls them in unbind, which throws on a second call. No click methods
 * are bound, so there are no listeners to detach.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tianditu.android.maps.MapView;
import com.wh.cgplatform.R;

import wendu.dsbridge.DWebView;

public class TaskRouteLineActivity_ViewBinding implements Unbinder {
  private TaskRouteLineActivity target;

  /**
   * Binds against the decor view, so the content view must be set first.
   */
  public TaskRouteLineActivity_ViewBinding(TaskRouteLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskRouteLineActivity_ViewBinding(TaskRouteLineActivity target, View source) {
    this.target = target;

    target.dvRouteline = Utils.findRequiredViewAsType(source, R.id.dv_routeline, "field 'dvRouteline'", DWebView.class);
    target.rvRouteline = Utils.findRequiredViewAsType(source, R.id.rv_routeline, "field 'rvRouteline'", RecyclerView.class);
    target.mvRouteline = Utils.findRequiredViewAsType(source, R.id.mv_routeline, "field 'mvRouteline'", MapView.class);
  }

  @Override
  public void unbind() {
    TaskRouteLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvRouteline = null;
    target.rvRouteline = null;
    target.mvRouteline = null;
  }
}
