/*
 * Bottom popup window that lets the user pick cars grouped by type, showing a list of types and
 * the cars of the chosen type with a running count of selected cars. The Builder inflates the
 * layout, sizes the window to full width and half the display height, marks the first type and any
 * pre-selected ids, and wires the click handlers. The window and the dimming context live in
 * static fields, so the Builder constructor and create must run before showPopup. Showing dims the
 * host Activity window to 0.7 alpha and any dismissal restores it to 1.0. Confirming closes the
 * window and hands the selected ids to the callback registered through onClickConfirm.
 */
package com.wh.cgplatform.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.CarBean;
import com.wh.cgplatform.model.net.TypeBean;
import com.wh.cgplatform.ui.adapter.CarSelectAdapter;
import com.wh.cgplatform.ui.adapter.CarTypeAdapter;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe: 选择车辆
 */

public class SelectCarPopup extends PopupWindow {
    /**
     * Holds the window built by the latest create call; showPopup shows this field's window, not
     * necessarily the receiving object.
     */
    private static SelectCarPopup selectCarPopup;
    /**
     * Set by each Builder constructor and shared by all instances; it must be an Activity because
     * setBackGroundLevel casts it.
     */
    private static Context popcontext;
    private static Window mpopWindow;

    /**
     * The context argument is not used here; width and height come from create.
     */
    public SelectCarPopup(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void showPopup(View view) {
        // Dims the host window before showing, then anchors the popup to the bottom edge with no
        // offset.
        setBackGroundLevel(0.7f);
        selectCarPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    // 设置背景灰色
    public static void setBackGroundLevel(float level) {
        // The level becomes the alpha of the whole Activity window, 0.7 while shown and 1.0 after
        // dismissal; a non-Activity context makes this cast throw ClassCastException.
        mpopWindow = ((Activity) popcontext).getWindow();
        WindowManager.LayoutParams params = mpopWindow.getAttributes();
        params.alpha = level;
        mpopWindow.setAttributes(params);
    }

    public static class Builder {
        private Context context;
        private View.OnClickListener sureListener;
        /**
         * Copy of the ids passed to create, i.e. the selection the popup opened with.
         */
        private List<String> thisselcardetail = new ArrayList<>();
        /**
         * Ids currently selected; when create receives a non-empty starting list, this becomes the
         * same list object as thisselcardetail.
         */
        private List<String> selcarlist = new ArrayList<>();
        /**
         * Records of the type currently shown; the car adapter and its click handler index into
         * this list.
         */
        private List<CarBean.RecordsBean> selcarinfolist = new ArrayList<>();
        private int sel = 0;

        public Builder(Context context) {
            this.context = context;
            popcontext = context;
        }

        /**
         * 点击确认按钮，设置回调监听
         */
        public Builder setOnSureListener(View.OnClickListener sureListener) {
            this.sureListener = sureListener;
            return this;
        }

        /**
         * 创建SelectCarPopup(车辆信息列表)
         */
        public SelectCarPopup create(List<TypeBean> typelist, Map<String, List<CarBean.RecordsBean>> carinfolist, List<String> thiscarlist) {
            // Reset so a reused Builder does not carry over an earlier selection.
            selcarlist = new ArrayList<>();
            selcarinfolist = new ArrayList<>();
            thisselcardetail = new ArrayList<>();
            // Copied element by element, so later toggles edit this copy and never the caller's
            // thiscarlist.
            for (String i : thiscarlist) {
                thisselcardetail.add(i);
            }
            LogUtils.i("text", "thisselcardetail  :  " + thisselcardetail.size());
            final View layout = LayoutInflater.from(context).inflate(
                    R.layout.popop_selectcar, null);

            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            // Example: a display 1920 pixels high gives a window 960 pixels high.
            int wm_height = wm.getDefaultDisplay().getHeight();

            selectCarPopup = new SelectCarPopup(context, layout,
                    ViewGroup.LayoutParams.MATCH_PARENT, wm_height / 2);
            // Together with the background drawable, this lets a touch outside close the window,
            // which also runs the dismiss listener.
            selectCarPopup.setOutsideTouchable(true);
            selectCarPopup.setBackgroundDrawable(new BitmapDrawable());
            // 设置popWindow出现和消失动画
            selectCarPopup.setAnimationStyle(R.style.mypopwindow_anim_style);

            // popWindow消失监听方法
            selectCarPopup.setOnDismissListener(new poponDismissListener());
            RecyclerView rvCartype = layout.findViewById(R.id.rv_cartype);
            RecyclerView rvCar = layout.findViewById(R.id.rv_car);
            TextView tv_number = layout.findViewById(R.id.tv_number);
            TextView sureButton = layout.findViewById(R.id.tv_selcarsure);
            // With no types, the window is returned without adapters or listeners, so its confirm
            // button does nothing.
            if (typelist.size() == 0) {
                ToastUtils.showShort("可用车辆为空");
                return selectCarPopup;
            }
            // Starts on the records of the first type, looked up by its type string.
            selcarinfolist = carinfolist.get(typelist.get(0).getType());
            for (CarBean.RecordsBean i : selcarinfolist) {
                if (thisselcardetail.size() == 0) {
                    i.setIsselect(false);
                } else {
                    for (String j : thisselcardetail) {
                        if (TextUtils.equals(i.getId(), j)) {
                            i.setIsselect(true);
                        } else i.setIsselect(false);
                    }
                }
            }
            LogUtils.i("text", "sel  :  " + thisselcardetail.size());
            // Marks every record of the first type whose id is among the starting ids.
            if (thisselcardetail.size() > 0) {
                // From here both fields refer to one list, so toggles below also change
                // thisselcardetail and are reapplied when another type is opened.
                selcarlist = thisselcardetail;
                // Example: three starting ids show "(3)".
                tv_number.setText("(" + selcarlist.size() + ")");
                for (String i : selcarlist) {
                    for (int j = 0;j<selcarinfolist.size();j++) {
                        if(TextUtils.equals(i,selcarinfolist.get(j).getId())){
                            selcarinfolist.get(j).setIsselect(true);
                        }
                    }
                }
            }

            for (TypeBean i : typelist) {
                i.setIsselect(false);
            }
            // Only the first type is highlighted at start, matching the records shown.
            typelist.get(0).setIsselect(true);
            rvCartype.setLayoutManager(new LinearLayoutManager(context));
            CarTypeAdapter typeadapter = new CarTypeAdapter(typelist);
            rvCartype.setAdapter(typeadapter);
            for(CarBean.RecordsBean i : selcarinfolist){
                LogUtils.i("text", "RecordsBean  :  " + i.isIsselect());
            }
            rvCar.setLayoutManager(new LinearLayoutManager(context));
            CarSelectAdapter selectAdapter = new CarSelectAdapter(selcarinfolist, context);
            rvCar.setAdapter(selectAdapter);
            // The handler reads the selcarinfolist field at click time, so the position refers to
            // whichever type is currently displayed.
            selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 选中车辆更改checkbox
                    selcarinfolist.get(position).setIsselect(!selcarinfolist.get(position).isIsselect());
                    // On deselect only the first matching id is removed; on select the id is
                    // appended, so the count text always follows the list size.
                    if(!selcarinfolist.get(position).isIsselect()){
                        for(int i = 0;i<selcarlist.size();i++){
                            if(selcarlist.get(i).equals(selcarinfolist.get(position).getId())){
                                selcarlist.remove(i);
                                break;
                            }
                        }
                    }else {
                        selcarlist.add(selcarinfolist.get(position).getId() + "");
                    }
                    LogUtils.i("text", "isIsselect  " + selcarinfolist.get(position).isIsselect());
                    selectAdapter.notifyDataSetChanged();
                    tv_number.setText("(" + selcarlist.size() + ")");
                }
            });
            typeadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Swaps in the clicked type's records and marks those whose ids are in the
                    // opening selection before handing the list to the car adapter.
                    selcarinfolist = carinfolist.get(typelist.get(position).getType());
                    if (thisselcardetail.size() > 0) {
                         selcarlist = thisselcardetail;
                        for (String i : selcarlist) {
                            for (int j = 0;j<selcarinfolist.size();j++) {
                                if(TextUtils.equals(i,selcarinfolist.get(j).getId())){
                                    selcarinfolist.get(j).setIsselect(true);
                                }
                            }
                        }
                    }
                    selectAdapter.setNewData(selcarinfolist);
                    // Leaves exactly the clicked type highlighted.
                    for (int i = 0; i < typelist.size(); i++) {
                        if (i == position) {
                            typelist.get(i).setIsselect(true);
                        } else {
                            typelist.get(i).setIsselect(false);
                        }
                    }
                    LogUtils.i("text", "isIsselect  " + typelist.get(position).isIsselect());
                    typeadapter.notifyDataSetChanged();
                }
            });

            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissal runs first, restoring the window alpha through
                    // poponDismissListener, and only then does the callback receive the selection.
                    selectCarPopup.dismiss();
                    onClickConfirm();
                }
            });
            return selectCarPopup;
        }

        private sureClickListener sureClickListener;

        /**
         * Receives the builder and the live selection list itself, not a copy.
         */
        public interface sureClickListener {
            void onClick(Builder builder, List<String> selcarlist);
        }

        /**
         * Must be registered before the user confirms; without it, the confirm button only closes
         * the window.
         */
        public Builder onClickConfirm(sureClickListener sureClickListener) {
            this.sureClickListener = sureClickListener;
            return this;
        }

        // sure button被点击了
        public void onClickConfirm() {
            // A missing listener is skipped silently, so confirming without one has no effect
            // beyond the dismissal.
            if (sureClickListener == null) {
                return;
            }
            sureClickListener.onClick(Builder.this, selcarlist);
        }

        // popWindow消失监听方法
        public class poponDismissListener implements PopupWindow.OnDismissListener {
            @Override
            public void onDismiss() {
                setBackGroundLevel(1.0f);
            }
        }
    }
}
