/*
 * Links PutIncidentActivity's annotated fields and click handlers to the views under a given root.
 * Each required view is looked up by id and cast into the target's field, and five views get
 * debounced click listeners that forward to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the root. unbind clears the fields and listeners and can run
 * once; a second call throws IllegalStateException.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.view.MyGridView;

public class PutIncidentActivity_ViewBinding implements Unbinder {
  private PutIncidentActivity target;

  /**
   * These references are kept only so unbind can detach their click listeners.
   */
  private View addLocationView;
  private View addVideoView;
  private View imgVideoCloseView;
  private View tvPutView;
  private View llTypeView;

  public PutIncidentActivity_ViewBinding(PutIncidentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PutIncidentActivity_ViewBinding(final PutIncidentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.add_location, "field 'addLocation' and method 'onViewClicked'");
    target.addLocation = Utils.castView(view, R.id.add_location, "field 'addLocation'", LinearLayout.class);
    addLocationView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // has run on the main thread, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onViewClicked'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in one call.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.tvLogLocation = Utils.findRequiredViewAsType(source, R.id.tv_log_location, "field 'tvLogLocation'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.gridAddPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gridAddPic'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.img_video_close, "field 'imgVideoClose' and method 'onViewClicked'");
    target.imgVideoClose = Utils.castView(view, R.id.img_video_close, "field 'imgVideoClose'", ImageView.class);
    imgVideoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectNumPic = Utils.findRequiredViewAsType(source, R.id.tv_select_num_pic, "field 'tvSelectNumPic'", TextView.class);
    target.tvSelectNumVideo = Utils.findRequiredViewAsType(source, R.id.tv_select_num_video, "field 'tvSelectNumVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_put, "field 'tvPut', method 'onViewClicked', and method 'onViewClicked'");
    target.tvPut = Utils.castView(view, R.id.tv_put, "field 'tvPut'", TextView.class);
    tvPutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_put calls both handlers in this order, and the no-argument one does nothing.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    // ll_type has a click binding but no field, so the view is never cast.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PutIncidentActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLocation = null;
    target.addVideo = null;
    target.ed_name = null;
    target.tvType = null;
    target.edRemark = null;
    target.tvLogLocation = null;
    target.edAddress = null;
    target.gridAddPic = null;
    target.imgVideoClose = null;
    target.tvSelectNumPic = null;
    target.tvSelectNumVideo = null;
    target.tvPut = null;
    target.myToolbar = null;

    // Removing the listeners stops these views from holding the activity through their handlers.
    addLocationView.setOnClickListener(null);
    addLocationView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    imgVideoCloseView.setOnClickListener(null);
    imgVideoCloseView = null;
    tvPutView.setOnClickListener(null);
    tvPutView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
