/*
 * Connects a MyCarListActivity to its list, refresh layout and empty-state views, looking each one
 * up by id under a root view and storing it in the activity's matching field. Unbind nulls those
 * fields and may run only once, because a second call throws after target has been cleared.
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

public class MyCarListActivity_ViewBinding implements Unbinder {
  private MyCarListActivity target;

  @UiThread
  public MyCarListActivity_ViewBinding(MyCarListActivity target) {
    // Without an explicit root, the lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarListActivity_ViewBinding(MyCarListActivity target, View source) {
    this.target = target;

    target.rvMycar = Utils.findRequiredViewAsType(source, R.id.rv_mycar, "field 'rvMycar'", RecyclerView.class);
    target.rlEquipRefresh = Utils.findRequiredViewAsType(source, R.id.rl_equip_refresh, "field 'rlEquipRefresh'", BGARefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMycar = null;
    target.rlEquipRefresh = null;
    target.llEmpty = null;
  }
}
