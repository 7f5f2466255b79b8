/*
 * Looks up MonitorHistoryActivity's views by id into its fields and attaches debounced click
 * listeners to four views, all forwarding to the activity's onViewClicked. Two of those clickable
 * views, ll_selecttime and img_fangda, get no activity field and are reachable only through this
 * binding. The binding keeps every clickable view so that unbind can detach its listener. unbind
 * nulls the fields, detaches the listeners and throws if it is called twice.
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

import com.wh.cgplatform.R;

public class MonitorHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call sees that and throws.
   */
  private MonitorHistoryActivity target;

  private View imgStopView;

  private View rlPlayView;

  private View llSelecttimeView;

  private View imgFangdaView;

  public MonitorHistoryActivity_ViewBinding(MonitorHistoryActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorHistoryActivity_ViewBinding(MonitorHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    // One lookup serves both the imgStop field and its listener.
    view = Utils.findRequiredView(source, R.id.img_stop, "field 'imgStop' and method 'onViewClicked'");
    target.imgStop = Utils.castView(view, R.id.img_stop, "field 'imgStop'", ImageView.class);
    imgStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", SeekBar.class);
    target.llSeekf = Utils.findRequiredViewAsType(source, R.id.ll_seekf, "field 'llSeekf'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    // rl_play is both a field of the activity and a click target; the cast fails unless the view
    // is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'onViewClicked'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    rlPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimecontext = Utils.findRequiredViewAsType(source, R.id.tv_timecontext, "field 'tvTimecontext'", TextView.class);
    // Clicks from this view and from img_fangda reach onViewClicked without a matching field, so
    // the handler can only tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.ll_selecttime, "method 'onViewClicked'");
    llSelecttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fangda, "method 'onViewClicked'");
    imgFangdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonitorHistoryActivity target = this.target;
    // Guards against a second unbind, where the listener fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.imgStop = null;
    target.progressBarH = null;
    target.llSeekf = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.llOther = null;
    target.surfaceView = null;
    target.llHistory = null;
    target.rlPlay = null;
    target.tvTimecontext = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which
    // capture the activity.
    imgStopView.setOnClickListener(null);
    imgStopView = null;
    rlPlayView.setOnClickListener(null);
    rlPlayView = null;
    llSelecttimeView.setOnClickListener(null);
    llSelecttimeView = null;
    imgFangdaView.setOnClickListener(null);
    imgFangdaView = null;
  }
}
