/*
 * Wires SearchLocationActivity's three view fields from its layout and sends taps on the search
 * button to onViewClicked. unbind, which may run once, clears the fields and the listener.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View tvSearchView;

  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchLocationActivity_ViewBinding(SearchLocationActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener ignores clicks in quick succession, so one burst of taps sends a
    // single query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAdress = Utils.findRequiredViewAsType(source, R.id.rv_adress, "field 'rvAdress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchLocationActivity target = this.target;
    // A second unbind throws instead of touching a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rvAdress = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
