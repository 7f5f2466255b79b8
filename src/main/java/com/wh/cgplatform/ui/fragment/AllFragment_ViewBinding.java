/*
 * Binds the two views that AllFragment marks with @BindView and clears them again on unbind.
 */
package com.wh.cgplatform.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.cgplatform.R;

public class AllFragment_ViewBinding implements Unbinder {
  private AllFragment target;

  public AllFragment_ViewBinding(AllFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or if the view there has another type.
    target.revAllfgm = Utils.findRequiredViewAsType(source, R.id.rev_allfgm, "field 'revAllfgm'", RecyclerView.class);
    target.rlAllRefresh = Utils.findRequiredViewAsType(source, R.id.rl_all_refresh, "field 'rlAllRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllFragment target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revAllfgm = null;
    target.rlAllRefresh = null;
  }
}
