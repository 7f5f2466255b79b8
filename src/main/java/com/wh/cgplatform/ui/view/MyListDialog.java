/*
 * Wraps a centred Dialog with a title, one text view and cancel/OK buttons from the dialog_mylist
 * layout, sized to three quarters of the screen width. Text is set either plainly with setContent
 * or as HTML with setCarContentHtml, which colours its second part. Button clicks reach
 * onClickCancel and the no-argument onClickSure, which forward to the listeners registered through
 * onClickCancle and the one-argument onClickSure. Clicks never close the dialog themselves.
 */
package com.wh.cgplatform.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wh.cgplatform.R;

public class MyListDialog {
    private TextView tv_title,tv_text,btn_cancel,btn_ok;
    private Dialog dialog;

    /**
     * Null until registered; a click on a button with no listener is ignored.
     */
    private sureClickListener onClicksureListener;
    private canncleClickListener onClickcanncelListener;

    public interface sureClickListener {
        void onClick(MyListDialog dialog);
    }

    public interface canncleClickListener {
        void onClick(MyListDialog dialog);
    }

    /**
     * context must be an Activity, since the screen width is read through a cast.
     */
    public MyListDialog(Context context){
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_mylist,null,false);
        dialog=new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The division comes first, then the multiplication: 1000 / 4 * 3 = 250 * 3 = 750.
        params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        tv_title=view.findViewById(R.id.tv_title);
        tv_text=view.findViewById(R.id.tv_text);
        btn_cancel=view.findViewById(R.id.btn_cancel);
        btn_ok=view.findViewById(R.id.btn_ok);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancel();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSure();
            }
        });
    }
    public void dismiss() {
        dialog.dismiss();
    }
    public void show(){
        if(dialog == null ){
            return;
        }
        dialog.show();
    }
    public MyListDialog setTitle(String title){
        tv_title.setText(title);
        return this;
    }
    public MyListDialog setContent(String content){
        tv_text.setText(content);
        return this;
    }

    /**
     * Appends content2 inside a font tag with color #0091FF after content1, so "Car: " and "A123"
     * give "Car: <font color='#0091FF'>A123</font>". Neither string is escaped, so Html.fromHtml
     * also parses any tags they contain.
     */
    public MyListDialog setCarContentHtml(String content1,String content2){
        String coloredContent2="<font color='#0091FF'>"+content2+"</font>";
        String html=content1+coloredContent2;
        tv_text.setText(Html.fromHtml(html));
        return this;
    }
    public MyListDialog onClickSure(sureClickListener onClicksureListener) {
        this.onClicksureListener=onClicksureListener;
        return this;
    }
    public MyListDialog onClickCancle(canncleClickListener onClickcanncelListener) {
        this.onClickcanncelListener=onClickcanncelListener;
        return this;
    }

    /**
     * Called by the OK button; the listener receives this wrapper and must call dismiss() to close
     * it.
     */
    public void onClickSure() {
        if (onClicksureListener==null) {
            return;
        }else {
            onClicksureListener.onClick(MyListDialog.this);
        }
    }

    public void onClickCancel() {
        if (onClickcanncelListener==null) {
            return;
        }else {
            onClickcanncelListener.onClick(MyListDialog.this);
        }
    }
}
