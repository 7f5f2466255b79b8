/*
 * Looks up the views of FinisTaskActivity's layout by id and stores them in the activity's fields.
 * It also sends clicks on the video icon and the video-delete icon to the activity's
 * onViewClicked. The constructor does all lookups and listener wiring at once, and unbind later
 * clears the same fields and listeners. The two view7f fields keep the clickable views so unbind
 * can still reach them. It is built once per activity and unbound once.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class FinisTaskActivity_ViewBinding implements Unbinder {
    private FinisTaskActivity target;
    private View view7f09010d;
    private View view7f090128;

    /**
     * Searches the whole window, so the activity's content view must be set before this runs or
     * the required lookups fail.
     */
    public FinisTaskActivity_ViewBinding(FinisTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FinisTaskActivity_ViewBinding(final FinisTaskActivity target, View source) {
        this.target = target;
        target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
        target.tvImgnum = Utils.findRequiredViewAsType(source, R.id.tv_imgnum, "field 'tvImgnum'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.tvVedionum = Utils.findRequiredViewAsType(source, R.id.tv_vedionum, "field 'tvVedionum'", TextView.class);
        // One lookup feeds both the field and its listener, and the message names both so a
        // missing view reports what depended on it.
        View view = Utils.findRequiredView(source, R.id.iv_vedio, "field 'ivVedio' and method 'onViewClicked'");
        target.ivVedio = Utils.castView(view, R.id.iv_vedio, "field 'ivVedio'", ImageView.class);
        this.view7f090128 = view;
        // Both icons call the same method, so onViewClicked has to tell them apart by the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delvedio, "field 'ivDelvedio' and method 'onViewClicked'");
        target.ivDelvedio = Utils.castView(view, R.id.iv_delvedio, "field 'ivDelvedio'", ImageView.class);
        this.view7f09010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FinisTaskActivity target = this.target;
        // A null target marks bindings already released, so a second unbind throws instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.etContext = null;
            target.tvImgnum = null;
            target.rvImg = null;
            target.tvVedionum = null;
            target.ivVedio = null;
            target.ivDelvedio = null;
            // The target fields are already nulled, so the listeners are removed through the saved
            // views; clearing them drops the anonymous listeners that hold the activity.
            this.view7f090128.setOnClickListener(null);
            this.view7f090128 = null;
            this.view7f09010d.setOnClickListener(null);
            this.view7f09010d = null;
        }
    }
}
