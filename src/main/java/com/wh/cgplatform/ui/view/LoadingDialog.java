/*
 * Loading dialog in the dialog style that shows a short message, "请稍后..." unless the String
 * constructor passes another; the theme constructor keeps that default text.
 */
package com.wh.cgplatform.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.wh.cgplatform.R;

public class LoadingDialog extends Dialog {

    private String title="请稍后...";
    private TextView tv_load;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public LoadingDialog(Context context, String title) {
        super(context, R.style.dialog);
        // The text is applied in onCreate, which runs when the dialog is first shown, so the title
        // can only be supplied through this constructor.
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_loading_anim);
        tv_load=findViewById(R.id.tv_load);
        tv_load.setText(title);

        // Taps outside do not close it; cancelling with the back key is left as the Dialog
        // default.
        setCanceledOnTouchOutside(false);
    }



}
