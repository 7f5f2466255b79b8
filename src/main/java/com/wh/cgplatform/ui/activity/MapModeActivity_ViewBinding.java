/*
 * Wires MapModeActivity's fields to the views in its layout and routes the clicks of fourteen of
 * those views to the activity's single onViewClicked(View) method. The constructor looks up every
 * id under a root view, casts each one to the field's type and stores it on the activity. It keeps
 * its own references to the clickable views so that unbind can detach their listeners. unbind then
 * reverses the whole binding exactly once: it clears the activity's fields and the listeners, and
 * it throws if the binding has already been cleared.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.view.RoundImageView;

import wendu.dsbridge.DWebView;

public class MapModeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null. That null is the only signal
   * that the binding is already cleared.
   */
  private MapModeActivity target;

  /**
   * Each of these *View fields holds a view that received a click listener. They exist only so
   * that unbind can remove the listener again, because the activity field for the same view is
   * cleared first.
   */
  private View tvSearchView;

  private View ivLocationView;

  private View llStaffView;

  private View inIncidentView;

  private View ivAddinView;

  private View llMonitorView;

  private View llPlotView;

  private View llEventView;

  private View imgUserphoneView;

  private View tvPlotaddressView;

  private View tvPlotcontextView;

  private View tvAddressView;

  private View layoutMonitorView;

  private View layoutPlaybackView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView. Before
   * that, the required ids are absent and the first lookup throws.
   */
  public MapModeActivity_ViewBinding(MapModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order and stops at the first failure. If any id is missing, or a view has the
   * wrong type, an IllegalStateException is thrown and the activity is left with only the fields
   * bound before that point.
   */
  public MapModeActivity_ViewBinding(MapModeActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are split so that the same View can be stored
    // for unbind and given a listener. The quoted description only fills in the error message when
    // the id is not found or the cast fails.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onViewClicked once. p0 is the clicked
    // view, and onViewClicked must tell the fourteen sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are looked up and cast in one call and get no listener, so
    // unbind only nulls their fields.
    target.dwvMap = Utils.findRequiredViewAsType(source, R.id.dwv_map, "field 'dwvMap'", DWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four of these image fields are required views. A layout that lacks any of them fails
    // binding here, even though none of them is clickable.
    target.imgMonitor = Utils.findRequiredViewAsType(source, R.id.img_monitor, "field 'imgMonitor'", ImageView.class);
    target.imgPlot = Utils.findRequiredViewAsType(source, R.id.img_plot, "field 'imgPlot'", ImageView.class);
    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.img_event, "field 'imgEvent'", ImageView.class);
    target.imgStaff = Utils.findRequiredViewAsType(source, R.id.img_staff, "field 'imgStaff'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_staff, "field 'llStaff' and method 'onViewClicked'");
    target.llStaff = Utils.castView(view, R.id.ll_staff, "field 'llStaff'", LinearLayout.class);
    llStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_incident, "field 'inIncident' and method 'onViewClicked'");
    target.inIncident = Utils.castView(view, R.id.in_incident, "field 'inIncident'", LinearLayout.class);
    inIncidentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addin, "field 'ivAddin' and method 'onViewClicked'");
    target.ivAddin = Utils.castView(view, R.id.iv_addin, "field 'ivAddin'", ImageView.class);
    ivAddinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_search id must be an androidx Toolbar in the layout, despite the ll prefix; any other
    // view type makes the cast throw.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_monitor, "field 'llMonitor' and method 'onViewClicked'");
    target.llMonitor = Utils.castView(view, R.id.ll_monitor, "field 'llMonitor'", LinearLayout.class);
    llMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plot, "field 'llPlot' and method 'onViewClicked'");
    target.llPlot = Utils.castView(view, R.id.ll_plot, "field 'llPlot'", LinearLayout.class);
    llPlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_event, "field 'llEvent' and method 'onViewClicked'");
    target.llEvent = Utils.castView(view, R.id.ll_event, "field 'llEvent'", LinearLayout.class);
    llEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These incident, user and plot detail views are bound only as fields. Inside these detail
    // blocks, only img_userphone, tv_plotaddress, tv_plotcontext and tv_address are wired to
    // onViewClicked.
    target.tvIntime = Utils.findRequiredViewAsType(source, R.id.tv_intime, "field 'tvIntime'", TextView.class);
    target.tvInstatus = Utils.findRequiredViewAsType(source, R.id.tv_instatus, "field 'tvInstatus'", TextView.class);
    target.imgInpic = Utils.findRequiredViewAsType(source, R.id.img_inpic, "field 'imgInpic'", ImageView.class);
    target.tvIntitle = Utils.findRequiredViewAsType(source, R.id.tv_intitle, "field 'tvIntitle'", TextView.class);
    target.tvIncontent = Utils.findRequiredViewAsType(source, R.id.tv_incontent, "field 'tvIncontent'", TextView.class);
    target.tvInaddress = Utils.findRequiredViewAsType(source, R.id.tv_inaddress, "field 'tvInaddress'", TextView.class);
    // img_userpic must be a RoundImageView, or a subclass of it, in the layout for this cast to
    // succeed.
    target.imgUserpic = Utils.findRequiredViewAsType(source, R.id.img_userpic, "field 'imgUserpic'", RoundImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUsertime = Utils.findRequiredViewAsType(source, R.id.tv_usertime, "field 'tvUsertime'", TextView.class);
    target.tvUseraddress = Utils.findRequiredViewAsType(source, R.id.tv_useraddress, "field 'tvUseraddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_userphone, "field 'imgUserphone' and method 'onViewClicked'");
    target.imgUserphone = Utils.castView(view, R.id.img_userphone, "field 'imgUserphone'", ImageView.class);
    imgUserphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvPlottime = Utils.findRequiredViewAsType(source, R.id.tv_plottime, "field 'tvPlottime'", TextView.class);
    target.tvPlotname = Utils.findRequiredViewAsType(source, R.id.tv_plotname, "field 'tvPlotname'", TextView.class);
    target.tvPlotstate = Utils.findRequiredViewAsType(source, R.id.tv_plotstate, "field 'tvPlotstate'", TextView.class);
    // Plain TextViews such as tv_plotaddress and tv_plotcontext are made clickable here simply by
    // attaching the listener. They go through the same onViewClicked dispatch as the buttons and
    // layouts.
    view = Utils.findRequiredView(source, R.id.tv_plotaddress, "field 'tvPlotaddress' and method 'onViewClicked'");
    target.tvPlotaddress = Utils.castView(view, R.id.tv_plotaddress, "field 'tvPlotaddress'", TextView.class);
    tvPlotaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plotcontext, "field 'tvPlotcontext' and method 'onViewClicked'");
    target.tvPlotcontext = Utils.castView(view, R.id.tv_plotcontext, "field 'tvPlotcontext'", TextView.class);
    tvPlotcontextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIncludeplot = Utils.findRequiredViewAsType(source, R.id.ll_includeplot, "field 'llIncludeplot'", LinearLayout.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_monitor, "field 'layoutMonitor' and method 'onViewClicked'");
    target.layoutMonitor = Utils.castView(view, R.id.layout_monitor, "field 'layoutMonitor'", LinearLayout.class);
    layoutMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_playback, "field 'layoutPlayback' and method 'onViewClicked'");
    target.layoutPlayback = Utils.castView(view, R.id.layout_playback, "field 'layoutPlayback'", LinearLayout.class);
    layoutPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup; reaching the end of the constructor means every field and all
    // fourteen listeners are in place.
    target.llInmon = Utils.findRequiredViewAsType(source, R.id.ll_inmon, "field 'llInmon'", LinearLayout.class);
  }

  /**
   * Meant to be called once, when the activity's views are being torn down. After it returns, the
   * activity's bound fields are null and the clickable views no longer call back into it.
   */
  @Override
  public void unbind() {
    MapModeActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. Any activity
    // code that reads these fields after unbind will get null.
    target.tvSearch = null;
    target.dwvMap = null;
    target.ivLocation = null;
    target.imgMonitor = null;
    target.imgPlot = null;
    target.imgEvent = null;
    target.imgStaff = null;
    target.llStaff = null;
    target.inIncident = null;
    target.ivAddin = null;
    target.llSearch = null;
    target.llMonitor = null;
    target.llPlot = null;
    target.llEvent = null;
    target.tvIntime = null;
    target.tvInstatus = null;
    target.imgInpic = null;
    target.tvIntitle = null;
    target.tvIncontent = null;
    target.tvInaddress = null;
    target.imgUserpic = null;
    target.tvUsername = null;
    target.tvUsertime = null;
    target.tvUseraddress = null;
    target.imgUserphone = null;
    target.llUser = null;
    target.tvPlottime = null;
    target.tvPlotname = null;
    target.tvPlotstate = null;
    target.tvPlotaddress = null;
    target.tvPlotcontext = null;
    target.llIncludeplot = null;
    target.tvIp = null;
    target.imgState = null;
    target.tvState = null;
    target.tvTitle = null;
    target.imgPic = null;
    target.tvAddress = null;
    target.layoutMonitor = null;
    target.layoutPlayback = null;
    target.llInmon = null;

    // Each listener captured the activity through the constructor's target parameter, not through
    // the field. Removing the listeners is what stops a view from calling onViewClicked, and from
    // keeping the activity reachable, after unbind.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    llStaffView.setOnClickListener(null);
    llStaffView = null;
    inIncidentView.setOnClickListener(null);
    inIncidentView = null;
    ivAddinView.setOnClickListener(null);
    ivAddinView = null;
    llMonitorView.setOnClickListener(null);
    llMonitorView = null;
    llPlotView.setOnClickListener(null);
    llPlotView = null;
    llEventView.setOnClickListener(null);
    llEventView = null;
    imgUserphoneView.setOnClickListener(null);
    imgUserphoneView = null;
    tvPlotaddressView.setOnClickListener(null);
    tvPlotaddressView = null;
    tvPlotcontextView.setOnClickListener(null);
    tvPlotcontextView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    layoutMonitorView.setOnClickListener(null);
    layoutMonitorView = null;
    layoutPlaybackView.setOnClickListener(null);
    layoutPlaybackView = null;
  }
}
