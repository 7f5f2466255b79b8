/*
 * Binds three views of a MyEquipmentsActivity (its RecyclerView, BGARefreshLayout and empty-state
 * LinearLayout) by id under a root view, storing each in the matching field. Unbind sets those
 * fields back to null, and because it clears target first, a repeated unbind throws
 * IllegalStateException.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.cgplatform.R;

public class MyEquipmentsActivity_ViewBinding implements Unbinder {
  private MyEquipmentsActivity target;

  @UiThread
  public MyEquipmentsActivity_ViewBinding(MyEquipmentsActivity target) {
    // The single-argument constructor roots the lookup at the decor view of the activity's window,
    // which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEquipmentsActivity_ViewBinding(MyEquipmentsActivity target, View source) {
    this.target = target;

    target.rvEquip = Utils.findRequiredViewAsType(source, R.id.rv_equip, "field 'rvEquip'", RecyclerView.class);
    target.rlEquipRefresh = Utils.findRequiredViewAsType(source, R.id.rl_equip_refresh, "field 'rlEquipRefresh'", BGARefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEquipmentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEquip = null;
    target.rlEquipRefresh = null;
    target.llEmpty = null;
  }
}
