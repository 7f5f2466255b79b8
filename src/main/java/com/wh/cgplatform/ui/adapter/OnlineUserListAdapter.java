/*
 * Shows online users as rows with name, position, create time, address and avatar. The avatar is
 * fetched from Api.Image_BaseUrl plus the user's avatar path.
 */
package com.wh.cgplatform.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.net.GetOnlineUsersListBean;

import java.util.List;

/***
 * 在线人员列表适配器
 */
public class OnlineUserListAdapter extends BaseQuickAdapter<GetOnlineUsersListBean.RecordsBean, BaseViewHolder> {
    public OnlineUserListAdapter( List<GetOnlineUsersListBean.RecordsBean> data ) {
        super(R.layout.item_online_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOnlineUsersListBean.RecordsBean item) {

        // The tv_count view receives the address value.
        helper.setText(R.id.tv_count, item.getAddress());

        helper.setText(R.id.tv_name, item.getRealName()).setText(R.id.tv_title, item.getPosition())
                .setText(R.id.tv_time, item.getCreateTime());
        ImageView imageView = helper.convertView.findViewById(R.id.img_view);
        // Uses the adapter's inherited mContext. A load is started for every row, replacing
        // whatever image the recycled view held.
        Glide.with(mContext).load(Api.Image_BaseUrl + item.getAvatar()).into(imageView);
    }
}
