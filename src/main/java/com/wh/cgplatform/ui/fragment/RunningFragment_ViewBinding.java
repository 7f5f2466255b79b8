/*
 * Connects RunningFragment to its layout. The constructor finds the incident list and the refresh
 * layout by id, checks their types and stores them in the fragment, and unbind nulls those fields.
 * Calling unbind twice throws IllegalStateException, since the first call clears the target.
 */
package com.wh.cgplatform.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.cgplatform.R;

public class RunningFragment_ViewBinding implements Unbinder {
  private RunningFragment target;

  public RunningFragment_ViewBinding(RunningFragment target, View source) {
    this.target = target;

    target.rev_run = Utils.findRequiredViewAsType(source, R.id.rev_run, "field 'rev_run'", RecyclerView.class);
    target.rlAllRefresh = Utils.findRequiredViewAsType(source, R.id.rl_all_refresh, "field 'rlAllRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    RunningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rev_run = null;
    target.rlAllRefresh = null;
  }
}
