/*
 * Connects an IncidentToTaskActivity to its layout. The constructor looks up nineteen views by id
 * and assigns them to the activity's fields. It also attaches debounced click listeners to six of
 * those views, all routed to the activity's single onViewClicked(View). unbind() reverses both
 * steps by nulling the activity's view fields and detaching the six listeners, and it may run only
 * once per binding.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class IncidentToTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind() sets it to null, which is how a second unbind call
   * is detected.
   */
  private IncidentToTaskActivity target;

  /**
   * view2 to view7 hold the six clickable views in binding order (add video, video close, task
   * type, manager, start time, end time), so unbind() can still reach them to remove listeners
   * after the activity's fields are nulled.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  /**
   * Uses the window's decor view as the lookup root, so it works only once the activity's content
   * view has been set.
   */
  public IncidentToTaskActivity_ViewBinding(IncidentToTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncidentToTaskActivity_ViewBinding(final IncidentToTaskActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first, cast into the activity field,
    // then kept in its viewN slot for unbind().
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent under
    // source or the view has another type, so a layout mismatch shows up at bind time rather than
    // as a later null.
    target.tvSelectNumPic = Utils.findRequiredViewAsType(source, R.id.tv_select_num_pic, "field 'tvSelectNumPic'", TextView.class);
    target.tvSelectNumVideo = Utils.findRequiredViewAsType(source, R.id.tv_select_num_video, "field 'tvSelectNumVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onViewClicked'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    view2 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession; each of the six
    // passes the clicked view itself, so onViewClicked has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_video_close, "field 'imgVideoClose' and method 'onViewClicked'");
    target.imgVideoClose = Utils.castView(view, R.id.img_video_close, "field 'imgVideoClose'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLogLocation and addLocation are bound without click listeners, so any handling of them is
    // left to the activity.
    target.tvLogLocation = Utils.findRequiredViewAsType(source, R.id.tv_log_location, "field 'tvLogLocation'", TextView.class);
    target.addLocation = Utils.findRequiredViewAsType(source, R.id.add_location, "field 'addLocation'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInctype = Utils.findRequiredViewAsType(source, R.id.tv_inctype, "field 'tvInctype'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tasktype, "field 'llTasktype' and method 'onViewClicked'");
    target.llTasktype = Utils.castView(view, R.id.ll_tasktype, "field 'llTasktype'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTaskname = Utils.findRequiredViewAsType(source, R.id.et_taskname, "field 'etTaskname'", EditText.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_manager, "field 'llManager' and method 'onViewClicked'");
    target.llManager = Utils.castView(view, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_starttime, "field 'llStarttime' and method 'onViewClicked'");
    target.llStarttime = Utils.castView(view, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_endtime, "field 'llEndtime' and method 'onViewClicked'");
    target.llEndtime = Utils.castView(view, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncidentToTaskActivity target = this.target;
    // target is nulled before anything else, so a repeated call fails here instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectNumPic = null;
    target.tvSelectNumVideo = null;
    target.addVideo = null;
    target.imgVideoClose = null;
    target.tvLogLocation = null;
    target.addLocation = null;
    target.tvAddress = null;
    target.tvInctype = null;
    target.tvTask = null;
    target.llTasktype = null;
    target.etTaskname = null;
    target.tvManager = null;
    target.llManager = null;
    target.tvStarttime = null;
    target.llStarttime = null;
    target.tvEndtime = null;
    target.llEndtime = null;
    target.etRemarks = null;
    target.rvImg = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // capture the activity.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
