/*
 * Binds the message RecyclerView and the refresh layout of MessagePlatformFragment's layout into
 * its fields. No click listeners are set, so unbind() only nulls the fields.
 */
package com.wh.cgplatform.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.cgplatform.R;

public class MessagePlatformFragment_ViewBinding implements Unbinder {
  private MessagePlatformFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has a different type.
   */
  public MessagePlatformFragment_ViewBinding(MessagePlatformFragment target, View source) {
    this.target = target;

    target.revMsgPlatformFgm = Utils.findRequiredViewAsType(source, R.id.rev_msg_platform_fgm, "field 'revMsgPlatformFgm'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Throws on a second call, because the first call left target null.
    MessagePlatformFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revMsgPlatformFgm = null;
    target.rlRefresh = null;
  }
}
