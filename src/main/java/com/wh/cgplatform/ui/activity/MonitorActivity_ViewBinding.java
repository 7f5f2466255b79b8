/*
 * Looks up MonitorActivity's layout views by id, stores them in the activity's fields, and hooks
 * nine clickable views to the activity's single onViewClicked method. It keeps its own reference
 * to each clickable view so the listener can be removed later. The constructor has to run after
 * the activity's content view is set, because every lookup is required and a missing id fails at
 * once. unbind reverses the work: it nulls each field it filled, detaches every listener it
 * attached, and refuses a second call.
 */
package com.wh.cgplatform.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dlong.rep.dlroundmenuview.DLRoundMenuView;
import com.wh.cgplatform.R;

public class MonitorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private MonitorActivity target;

  /**
   * Kept only so unbind can remove the listener; the other eight View fields below serve the same
   * purpose.
   */
  private View imgVoiceView;

  private View imgFangdaView;

  private View zoomAddView;

  private View zoomMinusView;

  private View doubleAddView;

  private View doubleMinusView;

  private View ivPlaybackView;

  private View ivYuzhiweiView;

  private View ivXunhangView;

  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // Searches the whole window's decor view, so the layout must already be inflated into the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorActivity_ViewBinding(MonitorActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming 'layoutSite11' if the id is absent or the view is not a
    // LinearLayout; the same holds for every required lookup below.
    target.layoutSite11 = Utils.findRequiredViewAsType(source, R.id.layout_site11, "field 'layoutSite11'", LinearLayout.class);
    // Found once and used both for the field cast and for the click listener, so both refer to the
    // same view instance.
    view = Utils.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onViewClicked'");
    target.imgVoice = Utils.castView(view, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    imgVoiceView = view;
    // Every listener forwards to the same onViewClicked, so telling the buttons apart is left to
    // that method through the view passed in; the debouncing base drops a repeat click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fangda, "field 'imgFangda' and method 'onViewClicked'");
    target.imgFangda = Utils.castView(view, R.id.img_fangda, "field 'imgFangda'", ImageView.class);
    imgFangdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSeekbar = Utils.findRequiredViewAsType(source, R.id.tv_seekbar, "field 'tvSeekbar'", TextView.class);
    target.layoutSeekbar = Utils.findRequiredViewAsType(source, R.id.layout_seekbar, "field 'layoutSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.zoom_add, "field 'zoomAdd' and method 'onViewClicked'");
    target.zoomAdd = Utils.castView(view, R.id.zoom_add, "field 'zoomAdd'", ImageView.class);
    zoomAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_minus, "field 'zoomMinus' and method 'onViewClicked'");
    target.zoomMinus = Utils.castView(view, R.id.zoom_minus, "field 'zoomMinus'", ImageView.class);
    zoomMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.double_add, "field 'doubleAdd' and method 'onViewClicked'");
    target.doubleAdd = Utils.castView(view, R.id.double_add, "field 'doubleAdd'", ImageView.class);
    doubleAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.double_minus, "field 'doubleMinus' and method 'onViewClicked'");
    target.doubleMinus = Utils.castView(view, R.id.double_minus, "field 'doubleMinus'", ImageView.class);
    doubleMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMon = Utils.findRequiredViewAsType(source, R.id.ll_mon, "field 'llMon'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.dlRmv = Utils.findRequiredViewAsType(source, R.id.dl_rmv, "field 'dlRmv'", DLRoundMenuView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    // Bound only for its click, with no activity field, so ivPlaybackView is the only reference
    // unbind has to it; the next two views are handled the same way.
    view = Utils.findRequiredView(source, R.id.iv_playback, "method 'onViewClicked'");
    ivPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yuzhiwei, "method 'onViewClicked'");
    ivYuzhiweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xunhang, "method 'onViewClicked'");
    ivXunhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before clearing the field, so the nulling below still reaches the
    // activity.
    MonitorActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they can be released together with the
    // layout.
    target.layoutSite11 = null;
    target.imgVoice = null;
    target.imgFangda = null;
    target.tvSeekbar = null;
    target.layoutSeekbar = null;
    target.zoomAdd = null;
    target.zoomMinus = null;
    target.doubleAdd = null;
    target.doubleMinus = null;
    target.llMon = null;
    target.llOther = null;
    target.tvIp = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.tvHistory = null;
    target.myToolbar = null;
    target.surfaceView = null;
    target.dlRmv = null;
    target.rlPlay = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures the activity; the three views with no activity field are reachable only through
    // these fields.
    imgVoiceView.setOnClickListener(null);
    imgVoiceView = null;
    imgFangdaView.setOnClickListener(null);
    imgFangdaView = null;
    zoomAddView.setOnClickListener(null);
    zoomAddView = null;
    zoomMinusView.setOnClickListener(null);
    zoomMinusView = null;
    doubleAddView.setOnClickListener(null);
    doubleAddView = null;
    doubleMinusView.setOnClickListener(null);
    doubleMinusView = null;
    ivPlaybackView.setOnClickListener(null);
    ivPlaybackView = null;
    ivYuzhiweiView.setOnClickListener(null);
    ivYuzhiweiView = null;
    ivXunhangView.setOnClickListener(null);
    ivXunhangView = null;
  }
}
