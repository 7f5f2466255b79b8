/*
 * Connects TaskInFoActivity's view fields to the views under a root, and sends clicks on the back
 * image, play image, web map and to-task text to onViewClicked. Every lookup is required, so a
 * missing id or a view of another type throws at bind time with a message naming the field. Clicks
 * pass through DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind nulls every
 * field and listener and may run only once.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.view.MyGridView;

import wendu.dsbridge.DWebView;

public class TaskInFoActivity_ViewBinding implements Unbinder {
  private TaskInFoActivity target;

  private View imgBackView;

  private View imgPlayView;

  private View webMapView;

  private View tvTotaskView;

  /**
   * Uses the window's decor view as root, so the content view must already be set;
   * TaskInFoActivity.onCreate calls setContentView before ButterKnife.bind.
   */
  public TaskInFoActivity_ViewBinding(TaskInFoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Clickable views are kept in fields so unbind can detach their listeners; the other views are
   * only assigned to the target.
   */
  public TaskInFoActivity_ViewBinding(final TaskInFoActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same instance serves as the field and as the
    // listener's host. The description names both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    // Fields without a click method use findRequiredViewAsType, which finds and casts in one step.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgWeb = Utils.findRequiredViewAsType(source, R.id.img_web, "field 'imgWeb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayoutVideo = Utils.findRequiredViewAsType(source, R.id.rlayout_video, "field 'rlayoutVideo'", RelativeLayout.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.web_map, "field 'webMap' and method 'onViewClicked'");
    target.webMap = Utils.castView(view, R.id.web_map, "field 'webMap'", DWebView.class);
    webMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_totask, "field 'tvTotask' and method 'onViewClicked'");
    target.tvTotask = Utils.castView(view, R.id.tv_totask, "field 'tvTotask'", TextView.class);
    tvTotaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.tvTaskid = Utils.findRequiredViewAsType(source, R.id.tv_taskid, "field 'tvTaskid'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskInFoActivity target = this.target;
    // target is cleared below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvId = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvTitleContent = null;
    target.tvPosition = null;
    target.tvTime = null;
    target.imgWeb = null;
    target.imgPlay = null;
    target.rlayoutVideo = null;
    target.tvTxt = null;
    target.gvPic = null;
    target.webMap = null;
    target.tvTotask = null;
    target.llSure = null;
    target.tvTaskid = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    webMapView.setOnClickListener(null);
    webMapView = null;
    tvTotaskView.setOnClickListener(null);
    tvTotaskView = null;
  }
}
