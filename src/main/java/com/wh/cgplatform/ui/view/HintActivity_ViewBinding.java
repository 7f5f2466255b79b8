/*
 * Binds HintActivity's four view fields and its click handler; ButterKnife.bind(this) finds this
 * class by name and calls the constructor with the Activity's decor view. Both buttons share
 * onViewClicked, which tells them apart by view id. unbind() clears every field and click listener
 * this class set, and it may run only once.
 */
package com.wh.cgplatform.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class HintActivity_ViewBinding implements Unbinder {
  private HintActivity target;

  /**
   * Kept so unbind() can detach the click listeners after the target's fields are cleared.
   */
  private View cancelButtonView;
  private View okButtonView;

  public HintActivity_ViewBinding(HintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HintActivity_ViewBinding(final HintActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView, and it names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    cancelButtonView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has processed its queue, so a fast double tap on OK reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HintActivity target = this.target;
    // A second unbind() call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvText = null;
    target.btnCancel = null;
    target.btnOk = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
