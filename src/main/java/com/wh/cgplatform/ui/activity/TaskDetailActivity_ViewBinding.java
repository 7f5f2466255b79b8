/*
 * Connects TaskDetailActivity's view fields to views found by id under a root view, and sends
 * clicks on eight of those views to the activity's single onViewClicked(View) handler. The
 * constructor does every lookup and attaches every listener in one pass. It must therefore run
 * after the activity's content view contains every listed id. A missing id, or a view of the wrong
 * class, stops construction with an exception. unbind() undoes both halves: it nulls the
 * activity's fields and detaches the listeners held in this object's view fields. It may run only
 * once per binding.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

import wendu.dsbridge.DWebView;

/**
 * Implements Unbinder so a caller can release these bindings through that interface without
 * knowing the activity type.
 */
public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and cleared by unbind(), whose null check uses it
   * to detect a second call.
   */
  private TaskDetailActivity target;

  /**
   * Each of these eight view fields keeps one clicked view so that unbind() can remove its
   * listener later. view7f090106 and view7f0901e9 are the only references this object keeps to
   * their views, because the activity has no field for either of them.
   */
  private View view7f090164;

  private View view7f090163;

  private View view7f090165;

  private View view7f0901f1;

  private View view7f0902ef;

  private View view7f0901f2;

  private View view7f090106;

  private View view7f0901e9;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window, including the
    // layout passed to setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    // Stored first; unbind() later reads it back to reach the activity's fields.
    this.target = target;

    // Reused holder for each view that gets both a field and a listener. The view is found once
    // with findRequiredView, then cast for the field, saved in a view field and given its
    // listener.
    View view;
    // findRequiredViewAsType finds and casts in one call. The quoted text only feeds the exception
    // message raised when the id is absent or the view is of another class.
    target.dwvTaskdetail = Utils.findRequiredViewAsType(source, R.id.dwv_taskdetail, "field 'dwvTaskdetail'", DWebView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCreattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tvCreattime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.llMoreaddress = Utils.findRequiredViewAsType(source, R.id.ll_moreaddress, "field 'llMoreaddress'", LinearLayout.class);
    target.tvOneaddress = Utils.findRequiredViewAsType(source, R.id.tv_oneaddress, "field 'tvOneaddress'", TextView.class);
    target.llOneaddress = Utils.findRequiredViewAsType(source, R.id.ll_oneaddress, "field 'llOneaddress'", LinearLayout.class);
    // The description names both the field and the handler, so a failure message points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.ll_selectequi, "field 'llSelectequi' and method 'onViewClicked'");
    target.llSelectequi = Utils.castView(view, R.id.ll_selectequi, "field 'llSelectequi'", LinearLayout.class);
    view7f090164 = view;
    // After a click, the library's debouncing listener posts a re-enable task. It drops any click
    // on this or any other bound view that arrives before that task runs, so a fast double tap
    // reaches onViewClicked only once. The same pattern repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, which is the only thing that separates this call from
        // the calls made by the other seven listeners.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selectcar, "field 'llSelectcar' and method 'onViewClicked'");
    target.llSelectcar = Utils.castView(view, R.id.ll_selectcar, "field 'llSelectcar'", LinearLayout.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selectpeople, "field 'llSelectpeople' and method 'onViewClicked'");
    target.llSelectpeople = Utils.castView(view, R.id.ll_selectpeople, "field 'llSelectpeople'", LinearLayout.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vedio, "field 'rlVedio' and method 'onViewClicked'");
    target.rlVedio = Utils.castView(view, R.id.rl_vedio, "field 'rlVedio'", RelativeLayout.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.rvTaskdetaimg = Utils.findRequiredViewAsType(source, R.id.rv_taskdetaimg, "field 'rvTaskdetaimg'", RecyclerView.class);
    target.tvTaskid = Utils.findRequiredViewAsType(source, R.id.tv_taskid, "field 'tvTaskid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectall = Utils.findRequiredViewAsType(source, R.id.ll_selectall, "field 'llSelectall'", LinearLayout.class);
    target.llTaskdetail = Utils.findRequiredViewAsType(source, R.id.ll_taskdetail, "field 'llTaskdetail'", LinearLayout.class);
    target.tvEquis = Utils.findRequiredViewAsType(source, R.id.tv_equis, "field 'tvEquis'", TextView.class);
    target.tvCars = Utils.findRequiredViewAsType(source, R.id.tv_cars, "field 'tvCars'", TextView.class);
    target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
    target.imgVedio = Utils.findRequiredViewAsType(source, R.id.img_vedio, "field 'imgVedio'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgVediofinish = Utils.findRequiredViewAsType(source, R.id.img_vediofinish, "field 'imgVediofinish'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_vediofinish, "field 'rlVediofinish' and method 'onViewClicked'");
    target.rlVediofinish = Utils.castView(view, R.id.rl_vediofinish, "field 'rlVediofinish'", RelativeLayout.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContextfinish = Utils.findRequiredViewAsType(source, R.id.tv_contextfinish, "field 'tvContextfinish'", TextView.class);
    target.rvTaskfinishimg = Utils.findRequiredViewAsType(source, R.id.rv_taskfinishimg, "field 'rvTaskfinishimg'", RecyclerView.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.tvTaskfinishid = Utils.findRequiredViewAsType(source, R.id.tv_taskfinishid, "field 'tvTaskfinishid'", TextView.class);
    target.tvFinishtime = Utils.findRequiredViewAsType(source, R.id.tv_finishtime, "field 'tvFinishtime'", TextView.class);
    target.tvFinishequ = Utils.findRequiredViewAsType(source, R.id.tv_finishequ, "field 'tvFinishequ'", TextView.class);
    target.tvCarfinish = Utils.findRequiredViewAsType(source, R.id.tv_carfinish, "field 'tvCarfinish'", TextView.class);
    target.tvPeofinish = Utils.findRequiredViewAsType(source, R.id.tv_peofinish, "field 'tvPeofinish'", TextView.class);
    // iv_back gets a listener but no activity field, so the description names only the method, and
    // view7f090106 is the sole reference to it here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as iv_back above: rl_dweb is reachable after construction only through view7f0901e9.
    view = Utils.findRequiredView(source, R.id.rl_dweb, "method 'onViewClicked'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field. The rest of the method can still
    // reach the activity, while a repeat call sees null and throws.
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 37 fields the constructor set, so the activity stops pointing at views of
    // this layout; any use of them after this reads null.
    target.dwvTaskdetail = null;
    target.tvType = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvCreattime = null;
    target.tvTime = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llMoreaddress = null;
    target.tvOneaddress = null;
    target.llOneaddress = null;
    target.llSelectequi = null;
    target.llSelectcar = null;
    target.llSelectpeople = null;
    target.rlVedio = null;
    target.tvContext = null;
    target.rvTaskdetaimg = null;
    target.tvTaskid = null;
    target.tvSure = null;
    target.llSelectall = null;
    target.llTaskdetail = null;
    target.tvEquis = null;
    target.tvCars = null;
    target.tvPeoples = null;
    target.imgVedio = null;
    target.imgPlay = null;
    target.imgVediofinish = null;
    target.rlVediofinish = null;
    target.tvContextfinish = null;
    target.rvTaskfinishimg = null;
    target.llFinish = null;
    target.llSure = null;
    target.tvTaskfinishid = null;
    target.tvFinishtime = null;
    target.tvFinishequ = null;
    target.tvCarfinish = null;
    target.tvPeofinish = null;

    // Detaches each of the eight listeners before dropping the view reference. Every anonymous
    // listener captures the activity as target, so a listener left attached would keep the
    // activity reachable from its view.
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
  }
}
