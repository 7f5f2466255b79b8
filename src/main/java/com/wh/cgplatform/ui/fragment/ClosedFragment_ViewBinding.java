/*
 * Attaches a ClosedFragment's list and refresh-layout fields to the views with matching ids in a
 * source view. unbind clears both fields and the stored target, so a second unbind throws.
 */
package com.wh.cgplatform.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.cgplatform.R;

public class ClosedFragment_ViewBinding implements Unbinder {
  private ClosedFragment target;

  public ClosedFragment_ViewBinding(ClosedFragment target, View source) {
    this.target = target;

    // Butter Knife's helper throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.revclosedfgm = Utils.findRequiredViewAsType(source, R.id.rev_closedfgm, "field 'revclosedfgm'", RecyclerView.class);
    target.rlAllRefresh = Utils.findRequiredViewAsType(source, R.id.rl_all_refresh, "field 'rlAllRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClosedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revclosedfgm = null;
    target.rlAllRefresh = null;
  }
}
