/*
 * Connects MineFragment to its layout. The constructor looks up each required view by id, casts it
 * to the field's type and stores it in the fragment. The four row views also get a debounced click
 * listener that forwards to onViewClicked, and they are kept in their own fields so unbind can
 * detach those listeners. unbind clears the fragment's fields and listeners and may run only once:
 * the first call sets the target to null, and a second call throws IllegalStateException.
 */
package com.wh.cgplatform.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.view.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Row views held only so unbind can remove their click listeners after the fragment's own fields
   * are cleared.
   */
  private View mytaskClickView;
  private View zbClickView;
  private View carClickView;
  private View setClickView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method for the error thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_mytask, "field 'llMytask' and method 'onViewClicked'");
    target.llMytask = Utils.castView(view, R.id.ll_mytask, "field 'llMytask'", LinearLayout.class);
    mytaskClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too close together, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zb, "field 'llZb' and method 'onViewClicked'");
    target.llZb = Utils.castView(view, R.id.ll_zb, "field 'llZb'", LinearLayout.class);
    zbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onViewClicked'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    carClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    setClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.llMytask = null;
    target.llZb = null;
    target.llCar = null;
    target.llSet = null;
    target.ivHead = null;
    target.tvRealname = null;
    target.tvPosition = null;

    // Removing the listeners drops the reference to the fragment that each anonymous listener
    // holds.
    mytaskClickView.setOnClickListener(null);
    mytaskClickView = null;
    zbClickView.setOnClickListener(null);
    zbClickView = null;
    carClickView.setOnClickListener(null);
    carClickView = null;
    setClickView.setOnClickListener(null);
    setClickView = null;
  }
}
