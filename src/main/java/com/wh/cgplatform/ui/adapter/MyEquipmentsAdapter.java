/*
 * Binds the current user's claimed equipment records into list rows showing the first attachment
 * image, type, name, task id, claim count and expected return time, plus an overdue marker. Taps
 * on the return button go through the adapter's child-click mechanism. The overdue check compares
 * each record against one timestamp captured when the adapter was built.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.net.getMyEquipmentBean;
import com.wh.cgplatform.utils.DateUtils;
import com.wh.cgplatform.utils.LogUtils;

import java.util.List;

/**
 * 自己设备列表的适配器
 */
public class MyEquipmentsAdapter extends BaseQuickAdapter<getMyEquipmentBean.RecordsBean, BaseViewHolder> {
    /**
     * Reference time fixed at construction. Rows are judged overdue against it, so the marker does
     * not change as time passes until a new adapter is built.
     */
    private long nowtime;
    private Context context;

    public MyEquipmentsAdapter(List<getMyEquipmentBean.RecordsBean> data, Context context, long nowtime) {
        super(R.layout.item_myequipment, data);
         this.nowtime=nowtime;
         this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, getMyEquipmentBean.RecordsBean item) {
        ImageView imgeview = helper.convertView.findViewById(R.id.iv_equui);
        TextView tv_status = helper.convertView.findViewById(R.id.tv_status);
        // Only the first attachment is shown, as a path appended to Api.Image_BaseUrl. With no
        // attachments, the image view is cleared, since rows are recycled.
        if (item.getEquipment().getAttachments().size()>0){
            Glide.with(context).load(Api.Image_BaseUrl+item.getEquipment().getAttachments().get(0)).into(imgeview);
        }else {
            Glide.with(context).clear(imgeview);
        }

        helper.setText(R.id.tv_type, item.getEquipment().getType()).setText(R.id.tv_name, item.getEquipment().getName()).
                setText(R.id.tv_taskid, "任务：" + item.getTaskId()).setText(R.id.tv_num, "X" + item.getClaimNum())
                .setText(R.id.tv_time, item.getExpectedRestoreTime());
        // Registers tv_guihuan so its taps reach the adapter's item-child click listener rather
        // than the row's item click.
        helper.addOnClickListener(R.id.tv_guihuan);
        long time=Long.parseLong(DateUtils.todata(item.getExpectedRestoreTime()));
        LogUtils.i("text","time  "+time);
        // 预计归还时间已过时显示状态
        if (time*1000- nowtime > 0){
            tv_status.setVisibility(View.GONE);
        }else {
            tv_status.setVisibility(View.VISIBLE);
        }


    }
}
