/*
 * Renders platform announcements in item_message_platform rows. Each row has an unread dot tied to
 * the read flag, a fixed announcement icon and title, then content and send time.
 */
package com.wh.cgplatform.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.GetMessagesBean;

import java.util.List;

public class MessagePlatformFragmentAdapter extends BaseQuickAdapter<GetMessagesBean.RecordsBean, BaseViewHolder> {

    public MessagePlatformFragmentAdapter(List<GetMessagesBean.RecordsBean> data) {
        super(R.layout.item_message_platform, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMessagesBean.RecordsBean item) {
        View unReadDot = helper.convertView.findViewById(R.id.dot_read);
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows keep the same
        // layout.
        if (item.isReadFlag()) {
            unReadDot.setVisibility(View.INVISIBLE);
        } else {
            unReadDot.setVisibility(View.VISIBLE);
        }
        // Icon and title are the same for every message; only the dot, content and time vary per
        // item.
        helper.setImageResource(R.id.img_msg_icon, R.mipmap.icon_announcement);
        helper.setText(R.id.tv_name, "平台公告");
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getSendTime());
    }
}
