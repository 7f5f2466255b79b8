/*
 * ButterKnife binding for ResetActivity that copies six views from the layout into its fields and
 * routes clicks on the two clear icons and the confirm button to onViewClicked. It keeps its own
 * references to those three clickable views, because unbind nulls the activity's fields and must
 * still detach their listeners afterwards.
 */
package com.wh.cgplatform.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class ResetActivity_ViewBinding implements Unbinder {
  private ResetActivity target;

  private View ivClear1View;

  private View ivClear2View;

  private View tvSureView;

  public ResetActivity_ViewBinding(ResetActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ResetActivity_ViewBinding(final ResetActivity target, View source) {
    this.target = target;

    View view;
    target.tvLogintitle = Utils.findRequiredViewAsType(source, R.id.tv_logintitle, "field 'tvLogintitle'", TextView.class);
    target.etResetpwd = Utils.findRequiredViewAsType(source, R.id.et_resetpwd, "field 'etResetpwd'", EditText.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.iv_clear1, "field 'ivClear1' and method 'onViewClicked'");
    target.ivClear1 = Utils.castView(view, R.id.iv_clear1, "field 'ivClear1'", ImageView.class);
    // Kept here because target.ivClear1 is cleared in unbind before its listener is removed.
    ivClear1View = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm normally
    // sends one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etResetpwdsure = Utils.findRequiredViewAsType(source, R.id.et_resetpwdsure, "field 'etResetpwdsure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
    ivClear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResetActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogintitle = null;
    target.etResetpwd = null;
    target.ivClear1 = null;
    target.etResetpwdsure = null;
    target.ivClear2 = null;
    target.tvSure = null;

    // Removing the listeners stops late clicks from calling onViewClicked on an activity whose
    // view fields are now null.
    ivClear1View.setOnClickListener(null);
    ivClear1View = null;
    ivClear2View.setOnClickListener(null);
    ivClear2View = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
