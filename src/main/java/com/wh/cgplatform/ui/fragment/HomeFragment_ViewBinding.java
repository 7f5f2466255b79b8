/*
 * Binds views of the home layout into HomeFragment's fields and sends clicks on eleven of those
 * views to the fragment's one onViewClicked(View) handler, which tells them apart by the view
 * passed in. The constructor does all the lookups and listener wiring, and unbind() undoes it.
 * unbind() must be called at most once, and only after construction. The private View fields hold
 * the clickable views, including four that are never stored on the fragment, so that unbind() can
 * detach their listeners later.
 */
package com.wh.cgplatform.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.view.RoundImageView;

import wendu.dsbridge.DWebView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value marks a binding that has already been cleared.
   */
  private HomeFragment target;

  /**
   * Each *View field keeps a reference to a clicked view only so that unbind() can remove its
   * listener.
   */
  private View llMapView;

  private View wvMapView;

  private View imgMessageView;

  private View rivHeadView;

  private View llTaskView;

  private View llDikuaiView;

  private View llJiankongView;

  private View llPeopleView;

  private View llAlltaskView;

  private View llSearchView;

  private View ivAddinView;

  /**
   * Each findRequiredView call fails with an exception naming the field or method if the layout
   * has no view with that id. castView also fails if the view is not of the stated class. So a
   * layout change that removes or retypes any of these ids breaks the binding at once.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.revHome = Utils.findRequiredViewAsType(source, R.id.rev_home, "field 'revHome'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'llMap' and method 'onViewClicked'");
    target.llMap = Utils.castView(view, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    llMapView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession. The
    // anonymous class captures target, which is why unbind() must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.wv_map, "field 'wvMap' and method 'onViewClicked'");
    target.wvMap = Utils.castView(view, R.id.wv_map, "field 'wvMap'", DWebView.class);
    wvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coorlayoutHome = Utils.findRequiredViewAsType(source, R.id.coorlayout_home, "field 'coorlayoutHome'", CoordinatorLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onViewClicked'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMytask = Utils.findRequiredViewAsType(source, R.id.tv_mytask, "field 'tvMytask'", TextView.class);
    target.tvTodayin = Utils.findRequiredViewAsType(source, R.id.tv_todayin, "field 'tvTodayin'", TextView.class);
    target.tvOnlineuesr = Utils.findRequiredViewAsType(source, R.id.tv_onlineuesr, "field 'tvOnlineuesr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swfHome = Utils.findRequiredViewAsType(source, R.id.swf_home, "field 'swfHome'", SwipeRefreshLayout.class);
    target.tvTasknum = Utils.findRequiredViewAsType(source, R.id.tv_tasknum, "field 'tvTasknum'", TextView.class);
    target.rvRed = Utils.findRequiredViewAsType(source, R.id.rv_red, "field 'rvRed'", RoundImageView.class);
    // ll_task and the six views after it are bound only for their click listener, with no field on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onViewClicked'");
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dikuai, "method 'onViewClicked'");
    llDikuaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiankong, "method 'onViewClicked'");
    llJiankongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people, "method 'onViewClicked'");
    llPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alltask, "method 'onViewClicked'");
    llAlltaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addin, "method 'onViewClicked'");
    ivAddinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // It reads target into a local before nulling the field, so the fragment's fields can still be
    // cleared after the binding is marked as done.
    HomeFragment target = this.target;
    // A second unbind() call lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view tree after its view is
    // destroyed.
    target.revHome = null;
    target.llMap = null;
    target.appBarLayout = null;
    target.wvMap = null;
    target.coorlayoutHome = null;
    target.llEmpty = null;
    target.imgMessage = null;
    target.tvMytask = null;
    target.tvTodayin = null;
    target.tvOnlineuesr = null;
    target.rivHead = null;
    target.swfHome = null;
    target.tvTasknum = null;
    target.rvRed = null;

    // Detaching each listener drops the listener's reference to the fragment. Every one of the
    // eleven stored views is set here, since the constructor assigned them all.
    llMapView.setOnClickListener(null);
    llMapView = null;
    wvMapView.setOnClickListener(null);
    wvMapView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    llDikuaiView.setOnClickListener(null);
    llDikuaiView = null;
    llJiankongView.setOnClickListener(null);
    llJiankongView = null;
    llPeopleView.setOnClickListener(null);
    llPeopleView = null;
    llAlltaskView.setOnClickListener(null);
    llAlltaskView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivAddinView.setOnClickListener(null);
    ivAddinView = null;
  }
}
