/*
 * Finds the activity's four views by id, writes them into its fields, and sends clicks on the
 * search bar and the location icon to onViewClicked. The two clickable views are also kept here so
 * that unbind can remove their listeners before clearing every field. After unbind the binding
 * cannot be used again.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

import wendu.dsbridge.DWebView;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  private View llSearchView;
  private View ivLocationView;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // With no source view given, lookup starts at the window's decor view, which is why the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing from the
    // layout, naming both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener drops a second click that arrives while one is still being handled,
    // so a fast double tap on search starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dwvMap = Utils.findRequiredViewAsType(source, R.id.dwv_map, "field 'dwvMap'", DWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvAdress = Utils.findRequiredViewAsType(source, R.id.rv_adress, "field 'rvAdress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.dwvMap = null;
    target.ivLocation = null;
    target.rvAdress = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
