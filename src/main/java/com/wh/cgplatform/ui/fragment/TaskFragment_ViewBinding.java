/*
 * Looks up TaskFragment's list, refresh layout and empty view by id under the given root and
 * stores them in its fields. unbind nulls those fields and clears target, so a second unbind
 * throws IllegalStateException.
 */
package com.wh.cgplatform.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.cgplatform.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here at construction.
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTask = null;
    target.rlRefresh = null;
    target.llEmpty = null;
  }
}
