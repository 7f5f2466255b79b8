/*
 * PopupWindow subclass whose Builder creates a SelectCarPopup that spans the full screen width and
 * half the screen height. create() stores the new popup in a static field shared by every
 * instance. showPopup shows that stored popup rather than this one, so create() must run before
 * any showPopup call, and the most recently created popup is the one shown. Outside touches
 * dismiss the popup, and it animates in and out with mypopwindow_anim_style.
 */
package com.wh.cgplatform.ui.view;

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

import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.CarBean;

import java.util.ArrayList;
import java.util.List;

public class IncidentPopup extends PopupWindow {

    /**
     * Written by Builder.create() and read by showPopup; because it is static, it holds only the
     * last popup built in the process.
     */
    private static SelectCarPopup incidentPopup;
    private static Context popcontext;
    private static Window mpopWindow;

    public IncidentPopup(Context context, View view, int width, int height) {
        super(view, width, height);
    }

    public void showPopup(View view) {
        // Gravity.BOTTOM with zero offsets places the popup against the bottom edge of the window
        // that holds view.
        incidentPopup.showAtLocation(view,Gravity.BOTTOM,0,0);//设置layout在PopupWindow中显示的位置
    }

    public static class Builder{
        private Context context;
        private View.OnClickListener sureListener;
        private SureClickListener sureClickListener;
        private List<String> selcarlist=new ArrayList<>();
        private List<CarBean.RecordsBean> selcarinfolist=new ArrayList<>();
        private int sel=0;

        public Builder(Context context){
            this.context=context;
            popcontext=context;
        }
        public Builder setOnSureListener(View.OnClickListener sureListener) {
            this.sureListener = sureListener;
            return this;
        }
        public SelectCarPopup create(){
            View view= LayoutInflater.from(context).inflate(R.layout.popop_selectcar,null);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display=wm.getDefaultDisplay();
            // A 1920-pixel-high display gives a 960-pixel popup; odd heights round down, so 1921
            // also gives 960.
            int height =display.getHeight();//屏幕高
            height=height/2;//设置popupwindow占屏幕1/2
            incidentPopup = new SelectCarPopup(context, view, ViewGroup.LayoutParams.MATCH_PARENT,height);//设置popupwindow为自定义高度
            incidentPopup.setOutsideTouchable(true);
            incidentPopup.setBackgroundDrawable(new BitmapDrawable());//使得点击屏幕其他位置，弹出框可以消失
            incidentPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            incidentPopup.setOnDismissListener(new poponDismissListener());
            return incidentPopup;
        }
        public class poponDismissListener implements PopupWindow.OnDismissListener {
            @Override
            public void onDismiss() {
                  }
        }
        public interface SureClickListener {
            void onClick(Builder dialog, List<String> seloutcar0);
        }
        public Builder onClickConfirm (SureClickListener sureClickListener) {
            this.sureClickListener=sureClickListener;
            return this;
        }
    }
}
