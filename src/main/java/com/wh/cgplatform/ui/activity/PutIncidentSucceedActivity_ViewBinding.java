/*
 * ButterKnife binding that copies the toolbar and the two text views from the layout into
 * PutIncidentSucceedActivity's fields and clears them again on unbind.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class PutIncidentSucceedActivity_ViewBinding implements Unbinder {
  private PutIncidentSucceedActivity target;

  public PutIncidentSucceedActivity_ViewBinding(PutIncidentSucceedActivity target) {
    // The activity form looks the views up under the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PutIncidentSucceedActivity_ViewBinding(PutIncidentSucceedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, so the layout must
    // contain all three views.
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", Toolbar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
  }

  @Override
  public void unbind() {
    PutIncidentSucceedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutToolbar = null;
    target.tvNum = null;
    target.tvContext = null;
  }
}
