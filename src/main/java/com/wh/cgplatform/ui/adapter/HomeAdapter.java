/*
 * Renders task records as home-list cards with type and name tags, a time range, a status label,
 * an action button and one or two address lines. The button is shown only when the stored user id
 * matches the task manager's id. Its label and background follow the task status, and taps on it
 * reach the owner as child clicks.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.MyApplication;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.RecordsBean;
import com.wh.cgplatform.utils.DateUtils;
import com.wh.cgplatform.utils.SpUtils;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {

    private Context context;

    public HomeAdapter(List<RecordsBean> data, Context context) {
        super(R.layout.item_home, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsBean item) {
        TextView tv_status = helper.convertView.findViewById(R.id.tv_status);
        TextView btn_sure = helper.convertView.findViewById(R.id.tv_homesure);
        LinearLayout ll_moreaddress = helper.convertView.findViewById(R.id.ll_moreaddress);
        LinearLayout ll_oneaddress = helper.convertView.findViewById(R.id.ll_oneaddress);
        // The name line puts the #name# tag directly before the remarks. The time line joins the
        // start and end times, each formatted by DateUtils.getTime3, with a hyphen.
        helper.setText(R.id.tv_type, "#" + item.getType() + "#")
                .setText(R.id.tv_name, "#" + item.getName() + "#" + item.getRemarks())
                .setText(R.id.tv_time, DateUtils.getTime3(item.getStartTime()) + "-" + DateUtils.getTime3(item.getEndTime()));


        // The user id is read from the stored "id" entry on every bind, so a change in the
        // signed-in user shows on the next refresh.
        String userId = SpUtils.getData(MyApplication.getContext(), "id", "").toString();
        // A task with no manager always hides the button.
        if (item.getManager() != null && userId.equals(item.getManager().getId())) {
            btn_sure.setVisibility(View.VISIBLE);
        } else {
            btn_sure.setVisibility(View.GONE);
        }
        // Only ACCEPTABLE and EXECUTING set the button and status views; for any other status this
        // call leaves them untouched. getStatus() must be non-null, since a switch on a null
        // String throws.
        switch (item.getStatus()) {
            case "ACCEPTABLE":
                btn_sure.setText("接受任务");
                btn_sure.setBackgroundResource(R.mipmap.btn_accepttask);
                tv_status.setText("待接受");
                tv_status.setTextColor(Color.parseColor("#0091FF"));
                break;
            case "EXECUTING":
                btn_sure.setText("完成任务");
                btn_sure.setBackgroundResource(R.mipmap.btn_finishtask);
                tv_status.setText("执行中");
                tv_status.setTextColor(Color.parseColor("#F7B500"));
                break;
        }
        // With more than one position the row shows the first and last address as start and end;
        // otherwise the single-address line shows position 0.
        if (item.getPositions().size() > 1) {
            ll_oneaddress.setVisibility(View.GONE);
            ll_moreaddress.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_start, item.getPositions().get(0).getAddress())
                    .setText(R.id.tv_end, item.getPositions().get(item.getPositions().size() - 1).getAddress());
        } else {
            ll_oneaddress.setVisibility(View.VISIBLE);
            ll_moreaddress.setVisibility(View.GONE);
            // Positions must hold at least one entry, since get(0) is read whenever the list has
            // one entry or fewer.
            helper.setText(R.id.tv_address, item.getPositions().get(0).getAddress());

        }
        // The click is registered even when the button is GONE; a hidden view cannot be tapped.
        helper.addOnClickListener(R.id.tv_homesure);
    }
}
