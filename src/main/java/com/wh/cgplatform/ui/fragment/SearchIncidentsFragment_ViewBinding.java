/*
 * Assigns the list, refresh layout and empty view of SearchIncidentsFragment from the inflated
 * layout by id, and sets them back to null on unbind.
 */
package com.wh.cgplatform.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.cgplatform.R;

public class SearchIncidentsFragment_ViewBinding implements Unbinder {
    private SearchIncidentsFragment target;

    @UiThread
    public SearchIncidentsFragment_ViewBinding(SearchIncidentsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, naming the
        // field in the message.
        target.revPlotsList = Utils.findRequiredViewAsType(source, R.id.rev_plots_list, "field 'revPlotsList'", RecyclerView.class);
        target.rlRefreshList = Utils.findRequiredViewAsType(source, R.id.rl_refresh_list, "field 'rlRefreshList'", BGARefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchIncidentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.revPlotsList = null;
        target.rlRefreshList = null;
        target.llEmpty = null;
    }
}
