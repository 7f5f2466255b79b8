/*
 * ButterKnife binding for PlotsListAcitvity. It finds the plots recycler view and refresh layout
 * under a root view and assigns them to the activity's fields. unbind() nulls those fields and
 * rejects a second call.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.cgplatform.R;

public class PlotsListAcitvity_ViewBinding implements Unbinder {
    private PlotsListAcitvity target;

    public PlotsListAcitvity_ViewBinding(PlotsListAcitvity target) {
        // Defaults the lookup root to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PlotsListAcitvity_ViewBinding(PlotsListAcitvity target, View source) {
        this.target = target;

        // Throws at bind time if the id is absent from the layout or the view is not a
        // RecyclerView.
        target.revPlotsList = Utils.findRequiredViewAsType(source, R.id.rev_plots_list, "field 'revPlotsList'", RecyclerView.class);
        target.rlRefreshPlotsList = Utils.findRequiredViewAsType(source, R.id.rl_refresh_plots_list, "field 'rlRefreshPlotsList'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        PlotsListAcitvity target = this.target;
        // Guards against unbinding twice by failing once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.revPlotsList = null;
        target.rlRefreshPlotsList = null;
    }
}
