/*
 * Binds CheckPhotoActivity's imgPic and vpImage to the views with ids img_pic and vp_image,
 * throwing if either is missing or of the wrong type. unbind nulls both fields and throws on a
 * second call.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class CheckPhotoActivity_ViewBinding implements Unbinder {
  private CheckPhotoActivity target;

  public CheckPhotoActivity_ViewBinding(CheckPhotoActivity target) {
    // With no source view, lookup starts at the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPhotoActivity_ViewBinding(CheckPhotoActivity target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CheckPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.vpImage = null;
  }
}
