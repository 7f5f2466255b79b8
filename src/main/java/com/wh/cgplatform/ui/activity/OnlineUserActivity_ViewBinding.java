/*
 * ButterKnife binding for OnlineUserActivity. The constructor looks up the recycler view and
 * refresh layout by id under a root view and stores them in the activity's fields. unbind() clears
 * those fields and may run only once.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.cgplatform.R;

public class OnlineUserActivity_ViewBinding implements Unbinder {
    private OnlineUserActivity target;

    public OnlineUserActivity_ViewBinding(OnlineUserActivity target) {
        // Without an explicit root, the views are looked up under the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public OnlineUserActivity_ViewBinding(OnlineUserActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // a layout mismatch fails at bind time.
        target.revOnlineUser = Utils.findRequiredViewAsType(source, R.id.rev_online_user, "field 'revOnlineUser'", RecyclerView.class);
        target.rlRefreshOnlineUser = Utils.findRequiredViewAsType(source, R.id.rl_refresh_online_user, "field 'rlRefreshOnlineUser'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        OnlineUserActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.revOnlineUser = null;
        target.rlRefreshOnlineUser = null;
    }
}
