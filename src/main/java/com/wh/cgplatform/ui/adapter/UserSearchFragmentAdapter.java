/*
 * Binds each online-user record to one item_searchuser row: it shows the real name and an online
 * or offline label, shows the location icon only for online users, and registers the phone icon as
 * a child click target so the list's item-child click listener receives taps on it.
 */
package com.wh.cgplatform.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.GetOnlineUsersListBean;

import java.util.List;

public class UserSearchFragmentAdapter extends BaseQuickAdapter<GetOnlineUsersListBean.RecordsBean, BaseViewHolder> {


    public UserSearchFragmentAdapter(List<GetOnlineUsersListBean.RecordsBean> data) {
        super(R.layout.item_searchuser, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOnlineUsersListBean.RecordsBean item) {

        helper.setText(R.id.tv_name, item.getRealName());

        ImageView iv_location=helper.convertView.findViewById(R.id.iv_location);
        // Both branches set the label and the icon visibility, because recycled rows keep whatever
        // state the previous record left on them.
        if (item.isOnlineFlag()){
            helper.setText(R.id.tv_isonline,"在线");
            iv_location.setVisibility(View.VISIBLE);
        }else {
            helper.setText(R.id.tv_isonline,"离线");
            iv_location.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_phone);


    }
}
