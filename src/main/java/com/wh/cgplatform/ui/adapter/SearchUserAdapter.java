/*
 * Lists user search results with real name, an online or offline label, and a divider whose
 * visibility depends on the constructor's type. Taps on the phone and location icons are routed to
 * the adapter's item-child click listener for the hosting screen to handle.
 */
package com.wh.cgplatform.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.SearchUserBean;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> {
    private int type;

    public SearchUserAdapter( List<SearchUserBean> data, int type) {
        super(R.layout.item_searchuser, data);
        this.type=type;
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchUserBean item) {
       helper.setText(R.id.tv_name,item.getRealName());
        ImageView iv_location=helper.convertView.findViewById(R.id.iv_location);
        ImageView iv_driver=helper.convertView.findViewById(R.id.iv_drivder);
        if (type==0){
            iv_driver.setVisibility(View.VISIBLE);
        }else {
            iv_driver.setVisibility(View.GONE);
        }
        // Offline users get the location icon hidden, so its registered click can only be reached
        // on online users' rows.
        if (item.isOnlineFlag()){
            helper.setText(R.id.tv_isonline,"在线");
            iv_location.setVisibility(View.VISIBLE);
        }else {
            helper.setText(R.id.tv_isonline,"离线");
            iv_location.setVisibility(View.GONE);
        }



        helper.addOnClickListener(R.id.iv_phone);
        helper.addOnClickListener(R.id.iv_location);
    }

}
