/*
 * Builds a bottom popup, half the screen high, that lists people grouped by type and lets the user
 * tick several of them, then hands the ticked IDs to a listener on confirm. Builder.create() takes
 * the types, a map from type to that type's people, and the IDs already chosen. It clears the flag
 * of each person under every listed type, re-marks the chosen IDs in the first type, and wires two
 * lists: tapping a type swaps the people list, and tapping a person toggles its ID in selpeolist.
 * The popup and its context are held in static fields, so showPopup() and setBackGroundLevel() act
 * on the most recent create() and Builder. Call create() before showPopup(), and register the
 * listener with onClickConfirm(listener) before the user taps confirm.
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
import com.wh.cgplatform.model.net.TypeBean;
import com.wh.cgplatform.model.net.USerSelectListBean;
import com.wh.cgplatform.ui.adapter.CarTypeAdapter;
import com.wh.cgplatform.ui.adapter.PeopleSelectAdapter;
import com.wh.cgplatform.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择人员
 */

public class SelectPeoplePopup extends PopupWindow {

    /**
     * setBackGroundLevel() fetches it again from popcontext on every call.
     */
    private static Window mpopWindow;//窗口当前对象
    /**
     * Set by each Builder constructor and required to be an Activity, because setBackGroundLevel()
     * casts it to reach the window to dim.
     */
    private static Context popcontext;
    /**
     * Replaced by each create(); showPopup() and the confirm tap act on this stored popup, not on
     * the instance they are reached through.
     */
    private static SelectPeoplePopup selectPeoplePopup;


    public static class Builder {


        private sureClickListener sureClickListener;
        /**
         * Copy of the IDs passed to create(). Once it is non-empty, selpeolist points to this same
         * list object, so later taps also add to and remove from it.
         */
        private List<String> thisselcardetail = new ArrayList<>();
        /**
         * IDs currently ticked, in tap order; this is the list the confirm listener receives.
         */
        private List<String> selpeolist = new ArrayList<>();
        /**
         * People of the type on screen. It is the same list object as the map value, so flags set
         * here stay on the caller's beans.
         */
        private List<USerSelectListBean> selpeoinfolist = new ArrayList<>();
        private int sel = 0;
        private Context context;


        public Builder(Context context) {
            this.context = context;
            popcontext = context;
        }

        /**
         * typelist must hold at least one type and each type must have an entry in peoinfolist,
         * since both are read without checks; list holds the already chosen IDs and may be empty.
         */
        public SelectPeoplePopup create(List<TypeBean> typelist, Map<String, List<USerSelectListBean>> peoinfolist, List<String> list) {

            // IDs are copied one by one, so later taps leave the caller's list unchanged.
            for (String selec : list) {
                thisselcardetail.add(selec);
            }

            // Clearing the flags first keeps ticks left on these beans by an earlier popup from
            // showing; only the IDs in list are marked again below.
            for (TypeBean bean : typelist) {
                for (int i = 0; i < peoinfolist.get(bean.getType()).size(); i++) {
                    peoinfolist.get(bean.getType()).get(i).setIsselect(false);
                }
            }


            LogUtils.i("text", "thisselcardetail  :  " + thisselcardetail.size());
            LayoutInflater inflater = LayoutInflater.from(context);
            final View layout = inflater.inflate(R.layout.popop_selectcar, null);
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            // Half the display height: for example, a 1920 px display gives a 960 px tall popup.
            int height = wm.getDefaultDisplay().getHeight();
            selectPeoplePopup = new SelectPeoplePopup(context, layout,
                    ViewGroup.LayoutParams.MATCH_PARENT, height / 2);
            // 设置PopupWindow外部区域是否可触摸
            selectPeoplePopup.setOutsideTouchable(true);
            // A set background drawable lets an outside touch close the popup together with
            // setOutsideTouchable(true).
            selectPeoplePopup.setBackgroundDrawable(new BitmapDrawable());
            selectPeoplePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Restores full window opacity after any dismissal, whether by confirm or by an
            // outside touch.
            selectPeoplePopup.setOnDismissListener(new poponDismissListener());

            RecyclerView carTypeRecycler = layout.findViewById(R.id.rv_cartype);
            RecyclerView carRecycler = layout.findViewById(R.id.rv_car);
            TextView tv_number = layout.findViewById(R.id.tv_number);//已选人数


            TextView sureView = layout.findViewById(R.id.tv_selcarsure);
            TextView title = layout.findViewById(R.id.tv_seltitle);
            title.setText("选择人员");

            // Only the first type's people are shown at start; the matching type flag is set
            // further down.
            selpeoinfolist = peoinfolist.get(typelist.get(0).getType());//人员列表


            // With no prior selection, selpeolist stays its own empty list. With a prior selection
            // it becomes the copied IDs and the counter shows how many there are, for example (3)
            // for three IDs.
            if (thisselcardetail.size() > 0) {
                selpeolist = thisselcardetail;
                tv_number.setText("(" + selpeolist.size() + ")");
                for (String str : selpeolist) {
                    for (int i = 0; i < selpeoinfolist.size(); i++) {
                        if (TextUtils.equals(str, selpeoinfolist.get(i).getId())) {
                            // Because all flags were cleared above, this flip marks the matched
                            // person as ticked.
                            selpeoinfolist.get(i).setIsselect(!selpeoinfolist.get(i).isIsselect());
                        }
                    }
                }
            }

            // Exactly one type ends up highlighted: all are cleared, then the first is set.
            for (TypeBean bean : typelist) {
                bean.setIsselect(false);
            }
            typelist.get(0).setIsselect(true);


            carTypeRecycler.setLayoutManager(new LinearLayoutManager(context));
            CarTypeAdapter carTypeAdapter = new CarTypeAdapter(typelist);
            carTypeRecycler.setAdapter(carTypeAdapter);

            carRecycler.setLayoutManager(new LinearLayoutManager(context));
            // The adapter gets the list object held at this moment; a later type tap hands over
            // the new list through setNewData().
            PeopleSelectAdapter peoSelectAdapter = new PeopleSelectAdapter(selpeoinfolist, context);
            carRecycler.setAdapter(peoSelectAdapter);
            peoSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The tapped person's flag is flipped first, then the ID list is brought in
                    // line with the new state.
                    selpeoinfolist.get(position).setIsselect(!selpeoinfolist.get(position).isIsselect());
                    // On untick, the first equal ID is removed and the loop stops. On tick, the ID
                    // is appended, so the counter below always equals the list size.
                    if (!selpeoinfolist.get(position).isIsselect()) {
                        for (int i = 0; i < selpeolist.size(); i++) {
                            if (selpeolist.get(i).equals(selpeoinfolist.get(position).getId())) {
                                selpeolist.remove(i);
                                break;
                            }
                        }
                    } else {
                        selpeolist.add(selpeoinfolist.get(position).getId() + "");
                    }
                    LogUtils.i("text", "isIsselect  " + selpeoinfolist.get(position).isIsselect());
                    peoSelectAdapter.notifyDataSetChanged();
                    tv_number.setText("(" + selpeolist.size() + ")");
                }
            });

            carTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The handler reads the field selpeoinfolist, so after this reassignment
                    // person taps index into the tapped type's people, whose flags keep what they
                    // held from earlier visits.
                    selpeoinfolist = peoinfolist.get(typelist.get(position).getType());
                    // Chosen IDs are set, not flipped, on this type's people, so revisiting a type
                    // never unticks anyone.
                    if (thisselcardetail.size() > 0) {
                        selpeolist = thisselcardetail;
                        for (String str : selpeolist) {
                            for (int i = 0; i < selpeoinfolist.size(); i++) {
                                if (TextUtils.equals(str, selpeoinfolist.get(i).getId())) {
                                    selpeoinfolist.get(i).setIsselect(true);
                                }
                            }
                        }
                    }

                    LogUtils.i("text", "selpeoinfolist  :  " + selpeoinfolist.size());

                    // Hands the new list to the adapter so the rows match the list the person
                    // handler indexes into.
                    peoSelectAdapter.setNewData(selpeoinfolist);
                    // Highlights only the tapped type: with three types and a tap at position 1,
                    // the flags become false, true, false.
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


            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing runs poponDismissListener, which restores opacity; the listener
                    // then receives selpeolist.
                    selectPeoplePopup.dismiss();
                    onClickConfirm();
                }
            });

            return selectPeoplePopup;
        }

        /**
         * Overload of the no-argument onClickConfirm(). This one only stores the listener and
         * returns the builder for chaining.
         */
        public Builder onClickConfirm(sureClickListener sureClickListener) {
            this.sureClickListener = sureClickListener;
            return this;
        }

        /**
         * 点击确认
         */
        public void onClickConfirm() {
            // Without a registered listener the confirm tap just closes the popup.
            if (sureClickListener == null)
                return;
            // The listener gets the live selpeolist object, not a copy.
            sureClickListener.onClick(this, selpeolist);
        }

        public class poponDismissListener implements OnDismissListener {

            @Override
            public void onDismiss() {
                // Sets alpha back to 1, undoing the 0.7 set by showPopup().
                SelectPeoplePopup.setBackGroundLevel(1f);
            }
        }

        //给popupWindow回调事件
        public interface sureClickListener {
            void onClick(Builder popupWindow, List<String> detail);
        }
    }

    public SelectPeoplePopup(Context context, View contentView, int width, int height) {
        super(contentView, width, height);

    }

    /**
     * 显示弹框
     */
    public void showPopup(View selview) {
        SelectPeoplePopup.setBackGroundLevel(0.7f);
        // Shows the static popup, anchored at the bottom of selview's window with no offset, so a
        // call on an older instance shows the newest one.
        SelectPeoplePopup.selectPeoplePopup.showAtLocation(selview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置窗口的背景透明度
     */
    public static void setBackGroundLevel(float level) {
        // The window is taken from popcontext each time, so the Activity of the last Builder is
        // the one affected: 0.7 dims it and 1 restores it.
        mpopWindow = ((Activity) popcontext).getWindow();
        WindowManager.LayoutParams params = mpopWindow.getAttributes();
        params.alpha = level;
        mpopWindow.setAttributes(params);
    }

}
