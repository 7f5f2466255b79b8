/*
 * Wraps a centred Dialog that shows a title, a scrolling list of strings and cancel/OK buttons
 * from the dialog_historylist layout. The list is fixed at construction: the strings go into a
 * DialogListAdapter under a vertical LinearLayoutManager, and no method here replaces them. Button
 * clicks go through onClickCancel and the no-argument onClickSure to the listeners registered with
 * onClickCancle and the one-argument onClickSure. The two onClickSure overloads differ only in
 * parameters: one registers the listener and the other fires it.
 */
package com.wh.cgplatform.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.adapter.DialogListAdapter;

import java.util.List;

public class HistoryListDialog {
    private TextView tv_title,btn_cancel,btn_ok;
    private RecyclerView rv_timelist;
    private Dialog dialog;

    /**
     * Either listener may be null, in which case the matching button does nothing.
     */
    private sureClickListener onClicksureListener;
    private canncleClickListener onClickcanncelListener;

    public interface sureClickListener {
        void onClick(HistoryListDialog dialog);
    }
    public interface canncleClickListener {
        void onClick(HistoryListDialog dialog);
    }
    /**
     * context must be an Activity because of the cast used to read the screen width; mdata is
     * passed to DialogListAdapter.
     */
    public HistoryListDialog(Context context, List<String> mdata){
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_historylist,null,false);
        dialog=new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Three quarters of the display width, with the division first: 1080 / 4 * 3 = 810, and
        // 1001 / 4 * 3 = 250 * 3 = 750.
        params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        tv_title=view.findViewById(R.id.tv_title);
        rv_timelist=view.findViewById(R.id.rv_timelist);
        btn_cancel=view.findViewById(R.id.btn_cancel);
        btn_ok=view.findViewById(R.id.btn_ok);

        rv_timelist.setLayoutManager(new LinearLayoutManager(context));
        rv_timelist.setAdapter(new DialogListAdapter(mdata));
        // Clicks only notify the listeners; the dialog stays open until a listener calls
        // dismiss().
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
    public HistoryListDialog setTitle(String title){
        tv_title.setText(title);
        return this;
    }
    /**
     * Registers the OK listener; the no-argument onClickSure below is what the OK button actually
     * calls.
     */
    public HistoryListDialog onClickSure(sureClickListener onClicksureListener) {
        this.onClicksureListener=onClicksureListener;
        return this;
    }
    public HistoryListDialog onClickCancle(canncleClickListener onClickcanncelListener) {
        this.onClickcanncelListener=onClickcanncelListener;
        return this;
    }
    public void onClickSure() {
        if (onClicksureListener==null) {
            return;
        }else {
            onClicksureListener.onClick(HistoryListDialog.this);
        }
    }
    public void onClickCancel() {
        if (onClickcanncelListener==null) {
            return;
        }else {
            onClickcanncelListener.onClick(HistoryListDialog.this);
        }
    }
    /**
     * Returns false when there is no Dialog, and otherwise whether it is on screen.
     */
    public boolean isshow(){
        if (dialog==null) {
            return false;
        }else {
            return dialog.isShowing();
        }
    }
}
