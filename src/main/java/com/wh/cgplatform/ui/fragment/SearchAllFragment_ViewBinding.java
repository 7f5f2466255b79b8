/*
 * Assigns the four views that SearchAllFragment's @BindView fields name, looked up by id in the
 * inflated layout, and clears them on unbind.
 */
package com.wh.cgplatform.ui.fragment;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.view.MaxRecyclerView;

public class SearchAllFragment_ViewBinding implements Unbinder {
    private SearchAllFragment target;

    @UiThread
    public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name goes into that error message.
        target.svLianxiang = Utils.findRequiredViewAsType(source, R.id.sv_lianxiang, "field 'svLianxiang'", ScrollView.class);
        target.rvSearchincident = Utils.findRequiredViewAsType(source, R.id.rv_searchincident, "field 'rvSearchincident'", MaxRecyclerView.class);
        target.rvSearchplots = Utils.findRequiredViewAsType(source, R.id.rv_searchplots, "field 'rvSearchplots'", MaxRecyclerView.class);
        target.rvSearchusers = Utils.findRequiredViewAsType(source, R.id.rv_searchusers, "field 'rvSearchusers'", MaxRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAllFragment target = this.target;
        // Each binding can be unbound only once: a second call throws, and target is cleared
        // before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svLianxiang = null;
        target.rvSearchincident = null;
        target.rvSearchplots = null;
        target.rvSearchusers = null;
    }
}
