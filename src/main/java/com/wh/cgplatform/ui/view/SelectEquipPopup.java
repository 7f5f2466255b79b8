/*
 * Shows a bottom sheet for choosing equipment quantities by type, with a list of types on one side
 * and, on the other, the equipment of the chosen type with a plus and a minus button on each item.
 * Builder.create copies the caller's earlier picks into a working list and zeroes every item's
 * shown count. It then restores the counts for the first type from that working list. Each plus or
 * minus click keeps three things in step: the working list of PutEquipmentBean entries, the item's
 * own number, and the running total num shown in tv_number. Switching type reloads counts from the
 * working list, and the confirm button dismisses the sheet and passes the working list to the
 * sureClickListener. The popup instance and host context are static and shared by showPopup,
 * setBackGroundLevel and the dismiss listener, so a Builder must be constructed and create called
 * before showPopup.
 */
package com.wh.cgplatform.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Display;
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
import com.wh.cgplatform.model.net.EquipSelectBean;
import com.wh.cgplatform.model.net.TypeBean;
import com.wh.cgplatform.model.put.PutEquipmentBean;
import com.wh.cgplatform.ui.adapter.CarTypeAdapter;
import com.wh.cgplatform.ui.adapter.EquSelectAdapter;
import com.wh.cgplatform.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectEquipPopup extends PopupWindow {
    /**
     * Assigned by create and used by showPopup, so showPopup shows the most recently created popup
     * whatever instance it is called on.
     */
    private static SelectEquipPopup selectEquipPopup;
    /**
     * Assigned in each Builder constructor; setBackGroundLevel casts it to Activity, so the
     * Builder must be given an Activity context.
     */
    private static Context popcontext;

    public SelectEquipPopup(Context context, View rootView, int w, int h) {
        super(rootView, w, h);
    }

    //展示PopupWindow
    public void showPopup(View view) {
        // Dims the host window to 70% opacity while the popup is open; the dismiss listener sets
        // it back to 1.0.
        setBackGroundLevel(0.7f);
        selectEquipPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Host window, looked up again from popcontext on every setBackGroundLevel call.
     */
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
        private View.OnClickListener sureListener;


        /**
         * Besides keeping the context for inflation, this stores it in the static popcontext that
         * the dimming code depends on.
         */
        public Builder(Context context) {
            this.context = context;
            popcontext = context;
        }

        //创建SelectEquipPopup
        public SelectEquipPopup create(List<TypeBean> typelist, Map<String, List<EquipSelectBean>> equinfolist, List<PutEquipmentBean> selequlistall) {
            // Both lists are rebuilt on each create. The copies carry only addnum, claimNum and
            // equipmentId, so plus and minus clicks change the copies and not the caller's
            // selequlistall beans.
            selequlist = new ArrayList<>();
            selequlistthis = new ArrayList<>();
            for (PutEquipmentBean bean : selequlistall) {
                PutEquipmentBean copy = new PutEquipmentBean();
                copy.setAddnum(bean.getAddnum());
                copy.setClaimNum(bean.getClaimNum());
                copy.setEquipmentId(bean.getEquipmentId());
                selequlistthis.add(copy);
            }
            //清空所有类型装备的已选数量
            for (TypeBean typeBean : typelist) {
                // Clears the shown count of every item in every listed type, so counts left from
                // an earlier opening do not linger; every type in typelist needs a key in
                // equinfolist, since Map.get returns null for a missing key.
                for (int i = 0; i < equinfolist.get(typeBean.getType()).size(); i++) {
                    equinfolist.get(typeBean.getType()).get(i).setNumber(0);
                }
            }

            final View layout;
            layout = LayoutInflater.from(context).inflate(R.layout.popop_selectcar, null);
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            @SuppressWarnings("deprecation")
            Display display = wm.getDefaultDisplay();
            // The popup is half the default display height in pixels and full width; for example a
            // 1920-pixel-high display gives a 960-pixel sheet.
            int height = display.getHeight() / 2;
            selectEquipPopup = new SelectEquipPopup(context, layout, ViewGroup.LayoutParams.MATCH_PARENT, height);
            selectEquipPopup.setOutsideTouchable(true);//设置点击外部可以关闭popupwindow
            // A background drawable is set along with outside touchability so that a tap outside
            // the sheet dismisses it.
            selectEquipPopup.setBackgroundDrawable(new BitmapDrawable());

            selectEquipPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            selectEquipPopup.setOnDismissListener(new poponDismissListener());//设置监听

            RecyclerView rv_cartype = layout.findViewById(R.id.rv_cartype);
            RecyclerView rv_car = layout.findViewById(R.id.rv_car);
            TextView tv_number = layout.findViewById(R.id.tv_number);
            TextView tv_seltitle = layout.findViewById(R.id.tv_seltitle);

            TextView tv_selcarsure = layout.findViewById(R.id.tv_selcarsure);
            tv_seltitle.setText("选择装备");
            // The first type is shown on opening, so typelist must not be empty.
            selequinfolist = equinfolist.get(typelist.get(0).getType());
            // Only when earlier picks exist does the working list become the copies; otherwise it
            // stays the empty list made above. Counts are restored for items of the first type,
            // while num sums claimNum over all picks of any type; picks of 2 and 3 show "(5)".
            if (selequlistthis.size() > 0) {
                selequlist = selequlistthis;
                for (PutEquipmentBean bean : selequlist) {
                    for (int i = 0; i < selequinfolist.size(); i++) {
                        if (TextUtils.equals(bean.getEquipmentId(), selequinfolist.get(i).getId())) {
                            selequinfolist.get(i).setNumber(bean.getClaimNum());
                        }
                    }
                    num = num + bean.getClaimNum();
                }
                tv_number.setText("(" + num + ")");
            }


            // Clears every type's selection flag and then marks only the first, which the type
            // adapter uses to highlight the shown type.
            for (TypeBean typeBean : typelist
            ) {
                typeBean.setIsselect(false);
            }
            typelist.get(0).setIsselect(true);
            rv_cartype.setLayoutManager(new LinearLayoutManager(context));
            CarTypeAdapter carTypeAdapter = new CarTypeAdapter(typelist);
            rv_cartype.setAdapter(carTypeAdapter);

            rv_car.setLayoutManager(new LinearLayoutManager(context));
            // The adapter holds the same list object as selequinfolist, so setNumber changes
            // appear after notifyDataSetChanged.
            EquSelectAdapter equelectAdapter = new EquSelectAdapter(selequinfolist, context);
            rv_car.setAdapter(equelectAdapter);

            equelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtils.i("text", "view.getId() " + view.getId());
                    switch (view.getId()) {
                        // Plus: if an entry with this item's id exists, both its addnum and
                        // claimNum rise by one (claimNum 2, addnum 0 becomes 3 and 1). Otherwise a
                        // new entry with claimNum 1 is appended. The item's number and the total
                        // then rise by one.
                        case R.id.tv_jia:
                            LogUtils.i("text", "tv_jia");

                            boolean isexist = false;
                            for (int i = 0; i < selequlist.size(); i++) {
                                if (TextUtils.equals(selequlist.get(i).getEquipmentId(), selequinfolist.get(position).getId())) {
                                    isexist = true;
                                    selequlist.get(i).setAddnum(selequlist.get(i).getAddnum() + 1);
                                    selequlist.get(i).setClaimNum(selequlist.get(i).getClaimNum() + 1);
                                    break;
                                }
                            }
                            if (!isexist) {
                                PutEquipmentBean equipateBean = new PutEquipmentBean();
                                equipateBean.setClaimNum(1);
                                equipateBean.setEquipmentId(selequinfolist.get(position).getId());
                                selequlist.add(equipateBean);
                            }
                            num++;

                            selequinfolist.get(position).setNumber(selequinfolist.get(position).getNumber() + 1);
                            tv_number.setText("(" + num + ")");
                            break;
                        case R.id.tv_jian:
                            // Minus acts only while the item's shown number is above zero, so
                            // neither the count nor the total goes below zero. An entry whose
                            // claimNum reaches 0 is removed, and the break right after stops the
                            // loop before the shifted index is read again.
                            if (selequinfolist.get(position).getNumber() > 0) {

                                for (int i = 0; i < selequlist.size(); i++) {
                                    if (TextUtils.equals(selequlist.get(i).getEquipmentId(), selequinfolist.get(position).getId())) {
                                        LogUtils.i("text", "selequlist.remove  " + selequlist.get(i).getClaimNum());
                                        selequlist.get(i).setClaimNum(selequlist.get(i).getClaimNum() - 1);
                                        // Minus takes back a plus first, so addnum stays the count added here.
                                        if (selequlist.get(i).getAddnum() > 0) {
                                            selequlist.get(i).setAddnum(selequlist.get(i).getAddnum() - 1);
                                        }
                                        if (selequlist.get(i).getClaimNum() == 0) {
                                            selequlist.remove(i);
                                        }
                                        break;
                                    }
                                }
                                selequinfolist.get(position).setNumber(selequinfolist.get(position).getNumber() - 1);

                                num--;
                                LogUtils.i("text", "tv_jian  " + selequinfolist.get(position).getNumber());
                                tv_number.setText("(" + num + ")");
                            }

                            break;
                        default:
                            break;
                    }
                    // Redraws the item list after either button, since the numbers changed in
                    // place.
                    equelectAdapter.notifyDataSetChanged();

                }
            });

            carTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Switching type loads that type's items and copies claimNum from matching
                    // working-list entries. Items without an entry keep the number they already
                    // hold, which is zero from create or a value set by earlier clicks.
                    selequinfolist = equinfolist.get(typelist.get(position).getType());
                    for (PutEquipmentBean bean : selequlist) {
                        for (int i = 0; i < selequinfolist.size(); i++) {
                            if (TextUtils.equals(bean.getEquipmentId(), selequinfolist.get(i).getId())) {
                                selequinfolist.get(i).setNumber(bean.getClaimNum());
                            }
                        }
                    }
                    // The field and the adapter now point at the same new list, so later plus and
                    // minus positions index the items on screen.
                    equelectAdapter.setNewData(selequinfolist);
                    // Exactly the tapped type is flagged as selected.
                    for (int i = 0; i < typelist.size(); i++) {
                        if (i == position) {
                            typelist.get(i).setIsselect(true);
                        } else {
                            typelist.get(i).setIsselect(false);
                        }
                    }
                    LogUtils.i("text", "isIsselect  " + typelist.get(position).isIsselect());

                    carTypeAdapter.notifyDataSetChanged();
                }
            });

            tv_selcarsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first restores the window opacity through the dismiss listener;
                    // the working list is then delivered.
                    selectEquipPopup.dismiss();
                    onClickConfirm();
                }
            });
            return selectEquipPopup;
        }

        //设置确定按钮
        public Builder onClickConfirm(sureClickListener sureClickListener) {
            // Stores the callback used by onClickConfirm and returns the builder for chaining
            // before create.
            this.sureClickListener = sureClickListener;
            return this;
        }

        /**
         * Copies of the caller's picks made in create.
         */
        private List<PutEquipmentBean> selequlistthis = new ArrayList<>();
        /**
         * Working list of picks that the plus and minus buttons edit and that confirmation hands
         * out.
         */
        private List<PutEquipmentBean> selequlist = new ArrayList<>();
        /**
         * Items of the currently shown type; replaced on each type switch.
         */
        private List<EquipSelectBean> selequinfolist = new ArrayList<>();
        /**
         * Running total of all picked quantities across types, shown in tv_number.
         */
        private int num = 0;
        private int sel = 0;
        private sureClickListener sureClickListener;

        /**
         * Does nothing when no listener has been registered.
         */
        public void onClickConfirm() {
            if (sureClickListener == null) {
                return;
            }
            sureClickListener.onClick(this, selequlist);
        }


        /**
         * Receives the builder and the working list of picks.
         */
        public interface sureClickListener {
            void onClick(Builder builder, List<PutEquipmentBean> selequlist);
        }

        //popupWindow消失触发
        public class poponDismissListener implements PopupWindow.OnDismissListener {

            /**
             * Puts the host window back to full opacity when the sheet closes, whether by confirm
             * or by an outside tap.
             */
            @Override
            public void onDismiss() {
                //更改PopupWindow背景透明度
                setBackGroundLevel(1.0f);
            }

        }
    }
}
