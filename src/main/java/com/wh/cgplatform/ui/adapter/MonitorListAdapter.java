/*
 * Renders monitoring devices in item_monitor rows. Each row shows IP/port, name, address and
 * access time, an online badge whose label, colour and icon follow isOnlineFlag, and a picture
 * from the first image path. Glide uses the constructor's context for both badge and picture, and
 * each branch sets every view it touches.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.net.GetMonitorListBean;

import java.util.List;

public class MonitorListAdapter extends BaseQuickAdapter<GetMonitorListBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public MonitorListAdapter(List<GetMonitorListBean.RecordsBean> data, Context context) {
        super(R.layout.item_monitor, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMonitorListBean.RecordsBean item) {
        ImageView iv_img = helper.convertView.findViewById(R.id.iv_img);
        ImageView iv_online = helper.convertView.findViewById(R.id.iv_online);
        // The IP/port and access-time labels are fixed prefixes joined in front of the bean's
        // values; name and address are shown unchanged.
        helper.setText(R.id.tv_ip, "IP/端口：" + item.getIp())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_time, "接入时间：" + item.getCreateTime());
        // Text, colour and badge icon are set together in each branch, so all three always agree
        // with the flag on a recycled row.
        if (item.isOnlineFlag()) {
            helper.setText(R.id.tv_isonline, "在线");
            helper.setTextColor(R.id.tv_isonline, Color.parseColor("#FF0091FF"));
            Glide.with(context).load(R.mipmap.icon_online).into(iv_online);
        } else {
            helper.setText(R.id.tv_isonline, "不在线");
            helper.setTextColor(R.id.tv_isonline, Color.parseColor("#FF8A8A8A"));
            Glide.with(context).load(R.mipmap.icon_unonline).into(iv_online);
        }
        // The image list is checked for null as well as empty; in either case the picture is
        // cleared, since rows are recycled.
        if (item.getImages() != null && item.getImages().size() > 0) {
            Glide.with(context).load(Api.Image_BaseUrl + item.getImages().get(0)).into(iv_img);
        } else {
            Glide.with(context).clear(iv_img);
        }

    }
}
