/*
 * Wraps an Android Dialog in a chainable object that shows a title, a message, a checkbox and
 * cancel/confirm labels from the dialog_custom layout. The constructor does all view setup once:
 * it inflates the layout, sizes it to two thirds of the screen width and finds the child views. It
 * also routes both button clicks and the dialog's dismiss event to onClickCancel, onClickConfirm
 * and onDismissListen. Those three forward to whichever CustomDialogClickListener was registered,
 * passing this wrapper so the callback can call dismiss() or isChecked(). The setters act on the
 * same live views, so they can be chained before or after show().
 */
package com.wh.cgplatform.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.iview.CustomDialogView;
import com.wh.cgplatform.utils.LogUtils;

public class CustomDialog implements CustomDialogView {
    private Context context;
    private Dialog dialog;
    /**
     * Looked up once in the constructor; the text setters write straight into these views.
     */
    TextView tvDialogTitle,tvDialogContent,tvDialogCancel,tvDialogConfirm;
    CheckBox check;
    /**
     * Each listener may stay null, and the matching event is then ignored.
     */
    private CustomDialogClickListener onClickConfirmListener;
    private CustomDialogClickListener onClickCancelListener;
    private CustomDialogClickListener onDismissListener;

    public interface CustomDialogClickListener {
        void onClick(CustomDialog dialog);
    }
    /**
     * Logs the state and returns whether the wrapped Dialog is currently on screen.
     */
    public boolean getIsShow(){
        LogUtils.i("text", "veriyDialog.getIsShow() dialog null"+dialog);
        if (dialog==null) {
            LogUtils.i("text", "veriyDialog.getIsShow() dialog  isShowing  null  "+dialog.isShowing());
            return false;
        }
        LogUtils.i("text", "veriyDialog.getIsShow() dialog isShowing  "+dialog.isShowing());
        return dialog.isShowing();
    }
    /**
     * The context must be an Activity, because the width is read from its window manager through a
     * cast; any other Context fails with ClassCastException.
     */
    public CustomDialog(Context context){
        this.context=context;
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_custom,null,false);
        dialog=new Dialog(context, R.style.DialogStyle);
        // setContentView has to run before getLayoutParams: the view was inflated with a null
        // parent, so it has no layout params until the dialog's window attaches it.
        dialog.setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The division comes first, so a 1080-pixel display gives 1080 / 3 * 2 = 720, and a
        // 1000-pixel one gives 333 * 2 = 666 rather than 667.
        params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 3 * 2;
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        tvDialogTitle=view.findViewById(R.id.tv_dialog_title);
        tvDialogContent=view.findViewById(R.id.tv_dialog_content);
        check=view.findViewById(R.id.check);
        tvDialogCancel=view.findViewById(R.id.tv_dialog_cancel);
        tvDialogConfirm=view.findViewById(R.id.tv_dialog_confirm);
        // Button clicks only notify the listener and do not close the dialog, so a listener that
        // wants it gone must call dismiss() itself.
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancel();
            }
        });
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickConfirm();
            }
        });
        // Fires for every way the dialog goes away, including dismiss() called from a button
        // listener and a back-press cancel while cancelable.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                LogUtils.i("text", "setOnDismissListener");
                onDismissListen();
            }
        });
    }
    /**
     * Exceptions from Dialog.show(), such as the one thrown when the owning Activity's window is
     * no longer valid, are printed and swallowed so the caller keeps running.
     */
    public void show(){
        if(context == null){
            return;
        }
        if(dialog == null ){
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void dismiss(){
        dialog.dismiss();
    }
    /**
     * When false, the back key no longer closes the dialog, which leaves dismiss() as the only way
     * to close it.
     */
    public CustomDialog setCancelable(boolean cancelable){
        dialog.setCancelable(cancelable);
        return this;
    }
    public CustomDialog setTitle(String title){
        tvDialogTitle.setText(title);
        return this;
    }
    /**
     * Unlike setTitle, this also forces the title view to VISIBLE; setTitle leaves its visibility
     * unchanged.
     */
    public CustomDialog setTitleVISIT(String title){
        tvDialogTitle.setText(title);
        tvDialogTitle.setVisibility(View.VISIBLE);
        return this;
    }
    public CustomDialog setContent(String content){
        tvDialogContent.setText(content);
        return this;
    }
    public CustomDialog setContentSize(float size){
        tvDialogContent.setTextSize(size);
        return this;
    }
    /**
     * The color goes through Color.parseColor, so it must be a form such as "#RRGGBB" or
     * "#AARRGGBB"; anything else throws IllegalArgumentException.
     */
    public CustomDialog setContentcolor(String color){
        tvDialogContent.setTextColor(Color.parseColor(color));
        return this;
    }
    /**
     * Setting a label also makes its button visible; a button whose label is never set keeps the
     * visibility given by the layout.
     */
    public CustomDialog setConfirmText(String text){
        tvDialogConfirm.setText(text);
        tvDialogConfirm.setVisibility(View.VISIBLE);
        return this;
    }
    public CustomDialog setCancelText(String text){
        tvDialogCancel.setText(text);
        tvDialogCancel.setVisibility(View.VISIBLE);
        return this;
    }
    public CustomDialog setOnDismissListener(CustomDialogClickListener onDismissListener){
        this.onDismissListener=onDismissListener;
        return this;
    }
    public CustomDialog setOnClickConfirmListener(CustomDialogClickListener onClickConfirmListener){
        this.onClickConfirmListener=onClickConfirmListener;
        return this;
    }
    public CustomDialog setOnClickCancelListener(CustomDialogClickListener onClickCancelListener){
        this.onClickCancelListener=onClickCancelListener;
        return this;
    }

    /**
     * Called from the Dialog's dismiss callback; it passes this wrapper rather than the raw
     * DialogInterface.
     */
    public void onDismissListen() {
        if (onDismissListener == null) {
            return;
        }else {
            onDismissListener.onClick(CustomDialog.this);
        }
    }

    @Override
    public void onClickConfirm() {
        if (onClickConfirmListener==null) {
            return;
        }else {
            onClickConfirmListener.onClick(CustomDialog.this);
        }
    }

    @Override
    public void onClickCancel() {
        if (onClickCancelListener == null) {
            return;
        } else {
            onClickCancelListener.onClick(CustomDialog.this);
        }
    }

    /**
     * Reads the checkbox at call time, so a listener can check it when a button is pressed.
     */
    public boolean isChecked() {
        return check.isChecked();
    }
}
