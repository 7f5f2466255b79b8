/*
 * Binds equipment choices to item_equselect rows. Each row shows a picture from the first
 * attachment, the name with its inbound count, and the chosen number, which is highlighted only
 * when above zero. The tv_jian and tv_jia views are registered as child clicks, so the list's
 * owner must change the bean's number and refresh the row for the count to change.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.net.EquipSelectBean;
import com.wh.cgplatform.utils.LogUtils;

import java.util.List;

public class EquSelectAdapter extends BaseQuickAdapter<EquipSelectBean, BaseViewHolder> {
    private Context context;

    public EquSelectAdapter(List<EquipSelectBean> data, Context context) {
        super(R.layout.item_equselect, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipSelectBean item) {
        ImageView iv_equ = helper.convertView.findViewById(R.id.iv_equ);
        TextView tv_number = helper.convertView.findViewById(R.id.tv_number);
        if (item.getAttachments().size()>0){
            Glide.with(context).load(Api.Image_BaseUrl + item.getAttachments().get(0)).into(iv_equ);
        } else {
            Glide.with(context).clear(iv_equ);
        }

        // The inbound count follows the name in brackets after two spaces; name "Pump" with 3
        // inbound shows "Pump  (3)".
        helper.setText(R.id.tv_name, item.getName()+"  ("+item.getInboundNum()+")");
        LogUtils.i("text","item.getNumber()"+item.getNumber());
        tv_number.setText(item.getNumber() +"");
        // Zero or a negative number takes the second colour, so only counts above zero stand out.
        if(item.getNumber()>0){
            tv_number.setTextColor(Color.parseColor("#FF0091FF"));
        }else {
            tv_number.setTextColor(Color.parseColor("#FF666666"));
        }
        helper.addOnClickListener(R.id.tv_jian);
        helper.addOnClickListener(R.id.tv_jia);

    }
}
