/*
 * Shows a bottom popup listing monitor presets, and tapping a row hands that row's preset id to
 * the registered selectClickListener. The Builder constructor stores its context in the static
 * popcontext, and create builds the popup into the static field that showPopup uses.
 * setBackGroundLevel dims the host Activity window while the popup is open, and the dismiss
 * listener sets it back. A row tap does not close the popup by itself.
 */
package com.wh.cgplatform.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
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
import com.wh.cgplatform.model.net.MonitorPresetBean;
import com.wh.cgplatform.ui.adapter.MonitorPresetListAdapter;

import java.util.List;

public class SelectMonitorSpresetspopup extends PopupWindow {
    /**
     * Assigned by create; showPopup shows this latest instance regardless of the instance it is
     * called on.
     */
    private static SelectMonitorSpresetspopup selectMonitorSpresetspopup;
    /**
     * Assigned by each Builder constructor; setBackGroundLevel casts it to Activity, so an
     * Activity context is required.
     */
    private static Context popcontext;

    public SelectMonitorSpresetspopup(Context context, View rootView, int w, int h) {
        super(rootView, w, h);
    }

    //展示PopupWindow
    public void showPopup(View view) {
        // Dims the host window to 0.7 opacity until dismissal restores 1.0.
        setBackGroundLevel(0.7f);
        selectMonitorSpresetspopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private static Window mpopWindow;

    //设置PopupWindow的背景
    public static void setBackGroundLevel(float level) {
        //获取当前Activity的窗口
        mpopWindow = ((Activity) popcontext).getWindow();
        //获取窗口属性
        WindowManager.LayoutParams lp = mpopWindow.getAttributes();
        //设置背景透明度
        lp.alpha = level;

        //设置PopupWindow打开，背景变暗
        mpopWindow.setAttributes(lp);
    }

    //创建PopupWindow 的bulder
    @SuppressLint("ClickableViewAccessibility")
    public static class Builder {
        private Context context;
        private String selId;

        /**
         * Also records the context statically for the dimming code.
         */
        public Builder(Context context) {
            this.context = context;
            popcontext = context;
        }

        //创建SelectMonitorSpresetspopup
        public SelectMonitorSpresetspopup create(List<MonitorPresetBean> monitorlist) {

            final View layout;
            layout = LayoutInflater.from(context).inflate(R.layout.popop_selectstring, null);
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            @SuppressWarnings("deprecation")
            Display display = wm.getDefaultDisplay();
            // Half the default display height in pixels; a 2400-pixel-high display gives a
            // 1200-pixel popup.
            int height = display.getHeight() / 2;
            selectMonitorSpresetspopup = new SelectMonitorSpresetspopup(context, layout, ViewGroup.LayoutParams.MATCH_PARENT, height);
            selectMonitorSpresetspopup.setOutsideTouchable(true);//设置点击外部可以关闭popupwindow
            // The background drawable goes with outside touchability so that tapping outside
            // closes the popup.
            selectMonitorSpresetspopup.setBackgroundDrawable(new BitmapDrawable());

            selectMonitorSpresetspopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Restores full opacity on any dismissal.
            selectMonitorSpresetspopup.setOnDismissListener(new poponDismissListener());//设置监听

            RecyclerView rv_list = layout.findViewById(R.id.rv_list);
            rv_list.setLayoutManager(new LinearLayoutManager(context));
            MonitorPresetListAdapter monitorPresetListAdapter = new MonitorPresetListAdapter(monitorlist);
            rv_list.setAdapter(monitorPresetListAdapter);
            monitorPresetListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reports the tapped row's preset id; the popup stays open unless the listener
                    // dismisses it.
                    onClickConfirm(monitorlist.get(position).getPresetId());

                }
            });

            return selectMonitorSpresetspopup;
        }

        //设置确定按钮
        public Builder onSelectClickC(selectClickListener selectClickListener) {
            // Registers the row-tap callback and returns the builder for chaining.
            this.selectClickListener = selectClickListener;
            return this;
        }


        private selectClickListener selectClickListener;

        public void onClickConfirm(String selId) {
            // Without a registered listener the tap has no effect.
            if (selectClickListener == null) {
                return;
            }
            selectClickListener.onClick(this, selId);
        }


        /**
         * Receives the builder and the chosen preset id.
         */
        public interface selectClickListener {
            void onClick(Builder builder, String selId);
        }

        //popupWindow消失触发
        public class poponDismissListener implements PopupWindow.OnDismissListener {

            /**
             * Sets the host window back to full opacity when the popup closes.
             */
            @Override
            public void onDismiss() {
                //更改PopupWindow背景透明度
                setBackGroundLevel(1.0f);
            }

        }
    }
}
