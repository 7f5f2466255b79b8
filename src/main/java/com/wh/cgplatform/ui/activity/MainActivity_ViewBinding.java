/*
 * Fills MainActivity's two view fields from a view tree and clears them again on unbind.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view given, the window's decor view is searched, so this works only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // ButterKnife fails here if the id is absent or the view has another type.
    target.mainFragments = Utils.findRequiredViewAsType(source, R.id.main_fragments, "field 'mainFragments'", FrameLayout.class);
    target.llayoutTab = Utils.findRequiredViewAsType(source, R.id.llayout_tab, "field 'llayoutTab'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is nulled below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFragments = null;
    target.llayoutTab = null;
  }
}
