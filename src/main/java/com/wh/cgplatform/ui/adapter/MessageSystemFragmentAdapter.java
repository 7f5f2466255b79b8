package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.GetMessagesBean;

import java.util.List;

public class MessageSystemFragmentAdapter extends BaseQuickAdapter<GetMessagesBean.RecordsBean, BaseViewHolder> {

    Context context;

    public MessageSystemFragmentAdapter(List<GetMessagesBean.RecordsBean> data) {
        // Reuses the platform message row layout.
        super(R.layout.item_message_platform, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMessagesBean.RecordsBean item) {
        View unReadDot = helper.convertView.findViewById(R.id.dot_read);
        if (item.isReadFlag()) {
            unReadDot.setVisibility(View.INVISIBLE);
        } else {
            unReadDot.setVisibility(View.VISIBLE);
        }
        // TASK and TIMEOUT set both icon and title; SYSTEM clears the icon, since rows are recycled,
        // and sets the title; any other type sets neither. getMessageType() must be non-null,
        // since equals is called on it.
        if (item.getMessageType().equals("TASK")) {
            helper.setImageResource(R.id.img_msg_icon, R.mipmap.msg_icon_task);
            helper.setText(R.id.tv_name, "任务通知");
        } else if (item.getMessageType().equals("TIMEOUT")) {
            helper.setImageResource(R.id.img_msg_icon, R.mipmap.msg_icon_overtime);
            helper.setText(R.id.tv_name, "超时提醒");
        } else if (item.getMessageType().equals("SYSTEM")) {
            helper.setImageResource(R.id.img_msg_icon, 0);
            helper.setText(R.id.tv_name, "系统消息");
        }
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getSendTime());
    }
}
