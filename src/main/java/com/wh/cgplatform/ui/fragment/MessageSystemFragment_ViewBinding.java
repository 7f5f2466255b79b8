/*
 * Connects MessageSystemFragment to its layout. The constructor finds the list and the refresh
 * layout by id, checks their types and stores them in the fragment's fields, and unbind sets those
 * fields back to null. A second unbind throws IllegalStateException, because the first one clears
 * the target reference.
 */
package com.wh.cgplatform.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.cgplatform.R;

public class MessageSystemFragment_ViewBinding implements Unbinder {
  private MessageSystemFragment target;

  public MessageSystemFragment_ViewBinding(MessageSystemFragment target, View source) {
    this.target = target;

    target.revMsgSystemFgm = Utils.findRequiredViewAsType(source, R.id.rev_msg_system_fgm, "field 'revMsgSystemFgm'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageSystemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revMsgSystemFgm = null;
    target.rlRefresh = null;
  }
}
