/*
 * Binds UpdateAppDialog's progress bar field to the view with id update_proressbar, searched in
 * the activity's decor view by default, and clears the field on unbind. unbind() works once; a
 * second call throws IllegalStateException.
 */
package com.wh.cgplatform.ui.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wh.cgplatform.R;

public class UpdateAppDialog_ViewBinding implements Unbinder {
	private UpdateAppDialog target;

	public UpdateAppDialog_ViewBinding(UpdateAppDialog target) {
		this(target, target.getWindow().getDecorView());
	}

	public UpdateAppDialog_ViewBinding(UpdateAppDialog target, View source) {
		this.target = target;

		target.updateProressbar = Utils.findRequiredViewAsType(source, R.id.update_proressbar, "field 'updateProressbar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		UpdateAppDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.updateProressbar = null;
	}
}
