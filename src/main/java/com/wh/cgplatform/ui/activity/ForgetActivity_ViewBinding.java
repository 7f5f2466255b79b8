/*
 * Binds ForgetActivity's phone, code and password fields and its two buttons to the activity's
 * fields. It also sends clicks on the send-code and confirm buttons to onViewClicked.
 * ButterKnife.bind(this) in the activity's onCreate builds it. Unbind releases the fields and
 * detaches both listeners, using the two view7f fields that keep the clickable views.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;
    private View view7f0902ef;
    private View view7f0902e8;

    public ForgetActivity_ViewBinding(ForgetActivity target) {
        // Uses the window's decor view as the search root, which needs the content view already
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
        this.target = target;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Kept in view7f0902e8 as well as tvSencode so unbind can remove its listener after the
        // field has been nulled.
        View view = Utils.findRequiredView(source, R.id.tv_sencode, "field 'tvSencode' and method 'onViewClicked'");
        target.tvSencode = Utils.castView(view, R.id.tv_sencode, "field 'tvSencode'", TextView.class);
        this.view7f0902e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
        target.etSurepwd = Utils.findRequiredViewAsType(source, R.id.et_surepwd, "field 'etSurepwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        this.view7f0902ef = view;
        // Both buttons route to one method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.etPhone = null;
            target.etCode = null;
            target.tvSencode = null;
            target.etNewpwd = null;
            target.etSurepwd = null;
            target.tvSure = null;
            this.view7f0902e8.setOnClickListener(null);
            this.view7f0902e8 = null;
            this.view7f0902ef.setOnClickListener(null);
            this.view7f0902ef = null;
        }
    }
}
