/*
 * Connects SearchHomeActivity's annotated fields to the views in its layout and routes clicks on
 * the search and clear buttons to onViewClicked. The constructor looks up each view by id under
 * the given root and fails, naming the quoted field, when a required view is missing or has the
 * wrong type. unbind may run once: it nulls the activity's fields and detaches both click
 * listeners.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wh.cgplatform.R;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  private SearchHomeActivity target;

  private View tvSearchView;

  /**
   * tv_clear has no field in the activity, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View tvClearView;

  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    // Without an explicit root, lookups run against the window's decor view, which holds the
    // content set by setContentView; binding must therefore come after setContentView, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public SearchHomeActivity_ViewBinding(SearchHomeActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tabSearch = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'tabSearch'", TabLayout.class);
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchHomeActivity target = this.target;
    // A second unbind throws instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.llHistory = null;
    target.rvHistory = null;
    target.llResult = null;
    target.tabSearch = null;
    target.vpSearch = null;

    // Detaching the listeners drops their references to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
