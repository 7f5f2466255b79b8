/*
 * Connects a NewMapModeActivity's map view field to the view with id mv_model under the given
 * root, and clears it on unbind. Unbind may run once; further calls throw.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tianditu.android.maps.MapView;
import com.wh.cgplatform.R;

public class NewMapModeActivity_ViewBinding implements Unbinder {
  private NewMapModeActivity target;

  @UiThread
  public NewMapModeActivity_ViewBinding(NewMapModeActivity target) {
    // Defaults the root to the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMapModeActivity_ViewBinding(NewMapModeActivity target, View source) {
    this.target = target;

    target.mvModel = Utils.findRequiredViewAsType(source, R.id.mv_model, "field 'mvModel'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMapModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvModel = null;
  }
}
