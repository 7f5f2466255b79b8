/*
 * Binds MessagesListActivity's toolbar, tab strip, fragment container and tv_read view to its
 * fields. It sends tv_read clicks to onViewClicked through a debouncing listener. unbind clears
 * all of this once and throws on a second call.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class MessagesListActivity_ViewBinding implements Unbinder {
  private MessagesListActivity target;

  private View tvReadView;

  public MessagesListActivity_ViewBinding(MessagesListActivity target) {
    // Searches from the decor view, so the activity must have set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessagesListActivity_ViewBinding(MessagesListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    tvReadView = view;
    // The listener captures the activity directly, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.message_fragments, "field 'frameLayout'", FrameLayout.class);
    target.llayoutTab = Utils.findRequiredViewAsType(source, R.id.llayout_tab, "field 'llayoutTab'", LinearLayout.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MessagesListActivity target = this.target;
    // A null target means unbind has already run, so a second call fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRead = null;
    target.frameLayout = null;
    target.llayoutTab = null;
    target.myToolbar = null;

    // Removing the listener stops later taps on tv_read from reaching the activity once the fields
    // are cleared.
    tvReadView.setOnClickListener(null);
    tvReadView = null;
  }
}
