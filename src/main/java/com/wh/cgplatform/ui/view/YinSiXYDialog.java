/*
 * Shows a non-cancelable privacy notice dialog with confirm and cancel buttons; part of its text
 * is colored and opens WebActivity when tapped. The constructor builds and wires everything, and
 * callers register listeners with the chained setters and then call show(). Button taps only pass
 * this object to the registered listener, so the listener decides whether to call dismiss().
 */
package com.wh.cgplatform.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.activity.WebActivity;

public class YinSiXYDialog {

	private CustomDialogClickListener onClickCancelListener;
	private CustomDialogClickListener onClickConfirmListener;
	private CustomDialogClickListener onClickToWebListener;

	private Context context;
	private Dialog dialog;

	/**
	 * context must be an Activity, because the width is read through its WindowManager.
	 */
	public YinSiXYDialog(Context context) {
		this.context = context;

		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_yinsixy, null, false);
		dialog = new Dialog(context, R.style.DialogStyle);
		dialog.setContentView(dialogView);

		ViewGroup.LayoutParams params = dialogView
				.getLayoutParams();
		// Two thirds of the display width, with the division done first: 1080 px gives 360 * 2 =
		// 720, and 1000 px gives 333 * 2 = 666.
		params.width = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getWidth() / 3 * 2;
		dialogView.setLayoutParams(params);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(lp);

		// Back presses and outside taps do not close it, so it stays open until dismiss() is
		// called.
		dialog.setCancelable(false);

		TextView tv_content = dialogView
				.findViewById(R.id.tv_dialog_content);
		TextView tv_cancel = dialogView
				.findViewById(R.id.tv_dialog_cancel);
		TextView tv_confirm = dialogView
				.findViewById(R.id.tv_dialog_confirm);

		String msg = "本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务。本应用会按照隐私政策的规定使用和披露您的个人信息、可阅读隐私保护协议。";

		SpannableString spannableString = new SpannableString(msg);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE5930"));
		// The color span and the click span cover the same character range, 66 up to 72, so the
		// same characters are both colored and tappable.
		spannableString.setSpan(colorSpan, 66, 72, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// Starts WebActivity from the dialog's context, with no extras.
				context.startActivity(new Intent(context, WebActivity.class));
			}
		};
		spannableString.setSpan(clickableSpan, 66, 72, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		// Without LinkMovementMethod the ClickableSpan would not receive taps.
		tv_content.setMovementMethod(LinkMovementMethod.getInstance());
		tv_content.setText(spannableString);

		tv_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onClickConfirm();
			}
		});

		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onClickCancel();
			}
		});

	}

	/**
	 * Closes the dialog; button listeners must call this themselves if they want the dialog
	 * closed.
	 */
	public void dismiss() {
		this.dialog.dismiss();
	}


	/**
	 * Ignored silently when no confirm listener is set.
	 */
	public void onClickConfirm() {
		if (onClickConfirmListener == null)
			return;
		onClickConfirmListener.onClick(this);
	}

	public void onClickCancel() {
		if (onClickCancelListener == null)
			return;
		onClickCancelListener.onClick(this);
	}

	public void onClickToWeb() {
		if (onClickToWebListener == null)
			return;
		onClickToWebListener.onClick(this);
	}

	public YinSiXYDialog setOnClickConfirmListener(
			CustomDialogClickListener onClickListener) {
		this.onClickConfirmListener = onClickListener;
		return this;
	}

	public YinSiXYDialog setOnClickCancelListener(
			CustomDialogClickListener onClickListener) {
		this.onClickCancelListener = onClickListener;
		return this;
	}

	public YinSiXYDialog setOnClickToWebListener(
			CustomDialogClickListener onClickListener) {
		this.onClickToWebListener = onClickListener;
		return this;
	}


	/**
	 * Does nothing when context or dialog is null.
	 */
	public void show() {
		if (context == null)
			return;
		if (dialog == null)
			return;

		// Any exception from dialog.show() is printed and swallowed, so the caller is not told
		// that the dialog did not appear.
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each callback receives this wrapper, which gives the listener access to dismiss().
	 */
	public interface CustomDialogClickListener {
		void onClick(YinSiXYDialog dialog);
	}

}
