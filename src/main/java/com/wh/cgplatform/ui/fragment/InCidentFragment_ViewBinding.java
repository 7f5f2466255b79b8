/*
 * Binds the tab layout, the pager and the add button of InCidentFragment's layout, and sends
 * clicks on the tab layout and on the add button to the fragment's onViewClicked(View). unbind()
 * clears these fields and listeners, and it may be called only once.
 */
package com.wh.cgplatform.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wh.cgplatform.R;

public class InCidentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null when unbind() runs, which makes a second call throw.
   */
  private InCidentFragment target;

  private View myTablayoutView;

  private View imgAddView;

  /**
   * Lookups fail with an exception if the layout lacks an id or the view has a different type.
   * my_viewpager is bound as a field only, with no click listener.
   */
  public InCidentFragment_ViewBinding(final InCidentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_tablayout, "field 'myTablayout' and method 'onViewClicked'");
    target.myTablayout = Utils.castView(view, R.id.my_tablayout, "field 'myTablayout'", TabLayout.class);
    myTablayoutView = view;
    // The debouncing listener suppresses rapid repeat clicks and keeps a reference to the fragment
    // until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local and the field nulled before cleanup, so the method throws
    // instead of clearing the bindings twice.
    InCidentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTablayout = null;
    target.myViewpager = null;
    target.imgAdd = null;

    // Removing the listeners releases the fragment's references held by the anonymous listeners.
    myTablayoutView.setOnClickListener(null);
    myTablayoutView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
