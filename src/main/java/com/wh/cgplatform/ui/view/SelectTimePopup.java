/*
 * Builds a bottom popup listing four fixed time ranges, of which at most one can be ticked at a
 * time. Builder.create() inflates the layout, fills the list and returns the popup, which is also
 * kept in a static field. showPopup() dims the Activity window the Builder was created with and
 * shows the popup at the bottom of the anchor's window; the dismiss listener undoes the dim. A tap
 * only updates the list's flags, and the select listener is reached only through
 * onClickConfirm(String), with the text the caller passes in.
 */
package com.wh.cgplatform.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.SelectTimeBean;
import com.wh.cgplatform.ui.adapter.SelectTimeAdapter;

import java.util.ArrayList;

/**
 * 选择时长
 */

public class SelectTimePopup extends PopupWindow {

    /**
     * These fields are static, so a new Builder replaces the context whose window showPopup() dims,
     * and create() replaces the stored popup.
     */
    private static Window mpopWindow;//窗口当前对象
    /**
     * Must be an Activity, because setBackGroundLevel() casts it to get the window.
     */
    private static Context popcontext;
    private static SelectTimePopup selectTimePopup;


    public static class Builder {


        private String selId;
        private selectClickListener selectClickListener;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            popcontext = context;
        }

        /**
         * Each call builds a new popup and a new list, so ticks from an earlier popup do not carry
         * over.
         */
        public SelectTimePopup create() {


            LayoutInflater inflater = LayoutInflater.from(context);
            final View layout = inflater.inflate(R.layout.popop_selecttime, null);
            // Full width, with the height wrapping the four rows.
            selectTimePopup = new SelectTimePopup(context, layout,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置PopupWindow外部区域是否可触摸
            selectTimePopup.setOutsideTouchable(true);
            // Together with setOutsideTouchable(true), a set background lets a touch outside close
            // the popup.
            selectTimePopup.setBackgroundDrawable(new BitmapDrawable());
            selectTimePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Restores full opacity on every dismissal, whether by an outside touch or by code.
            selectTimePopup.setOnDismissListener(new poponDismissListener());


            // The add order below fixes the positions the click handler receives: 0 for 30
            // minutes, 1 for one hour, 2 for three hours and 3 for the custom choice.
            ArrayList<SelectTimeBean> seltimelist = new ArrayList<>();

            SelectTimeBean last30Minutes = new SelectTimeBean();
            last30Minutes.setTimes("最近30分钟");
            seltimelist.add(last30Minutes);

            SelectTimeBean lastHour = new SelectTimeBean();
            lastHour.setTimes("最近1小时");
            seltimelist.add(lastHour);

            SelectTimeBean last3Hours = new SelectTimeBean();
            last3Hours.setTimes("最近3小时");
            seltimelist.add(last3Hours);

            SelectTimeBean customTime = new SelectTimeBean();
            customTime.setTimes("自定义时间");
            seltimelist.add(customTime);


            RecyclerView view = layout.findViewById(R.id.rv_selecttime);
            view.setLayoutManager(new LinearLayoutManager(context));
            // Declared final so the anonymous click handler can call notifyDataSetChanged() on it.
            final SelectTimeAdapter selectTimeAdapter = new SelectTimeAdapter(seltimelist);
            view.setAdapter(selectTimeAdapter);
            selectTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped item is replaced by a new bean that carries over only the label
                    // and the flipped flag. Other items are cleared, so at most one is selected.
                    SelectTimeBean temp = new SelectTimeBean();
                    temp.setTimes(seltimelist.get(position).getTimes());
                    temp.setIsselect(!seltimelist.get(position).isIsselect());
                    for (SelectTimeBean other : seltimelist) {
                        other.setIsselect(false);
                    }
                    // For example, with item 2 ticked, tapping item 2 stores a copy whose flag is
                    // false and leaves nothing ticked, while tapping item 0 instead ticks only
                    // item 0.
                    seltimelist.set(position, temp);
                    selectTimeAdapter.notifyDataSetChanged();
                }
            });
            return selectTimePopup;
        }

        /**
         * Stores the listener and returns the builder so the call can be chained.
         */
        public Builder onSelectClick(selectClickListener selectClickListener) {
            this.selectClickListener = selectClickListener;
            return this;
        }

        /**
         * 点击确认
         */
        public void onClickConfirm(String time) {
            // Nothing happens if no listener was set.
            if (selectClickListener == null)
                return;
            selectClickListener.onClick(this, time);
        }

        public class poponDismissListener implements OnDismissListener {

            @Override
            public void onDismiss() {
                // Alpha 1 undoes the 0.7 dim applied by showPopup().
                SelectTimePopup.setBackGroundLevel(1f);
            }
        }

        //给popupWindow回调事件
        public interface selectClickListener {
            void onClick(Builder popupWindow, String time);
        }
    }

    public SelectTimePopup(Context context, View contentView, int width, int height) {
        super(contentView, width, height);

    }

    /**
     * 显示弹框
     */
    public void showPopup(View selview) {
        SelectTimePopup.setBackGroundLevel(0.7f);
        // Dims the window first, then shows this instance at the bottom of selview's window with
        // no offset.
        showAtLocation(selview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置窗口的背景透明度
     */
    public static void setBackGroundLevel(float level) {
        // Reads the window from popcontext on each call, so the Activity of the most recent
        // Builder is the one dimmed or restored.
        mpopWindow = ((Activity) popcontext).getWindow();
        WindowManager.LayoutParams params = mpopWindow.getAttributes();
        params.alpha = level;
        mpopWindow.setAttributes(params);
    }


}
