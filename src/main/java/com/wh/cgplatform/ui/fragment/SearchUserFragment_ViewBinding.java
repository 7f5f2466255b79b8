/*
 * Looks up SearchUserFragment's empty view, list and refresh layout by id under the given root and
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

public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from the layout, or a view of another type, fails
    // here at construction.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.revPlotsList = Utils.findRequiredViewAsType(source, R.id.rev_plots_list, "field 'revPlotsList'", RecyclerView.class);
    target.rlRefreshList = Utils.findRequiredViewAsType(source, R.id.rl_refresh_list, "field 'rlRefreshList'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.revPlotsList = null;
    target.rlRefreshList = null;
  }
}
