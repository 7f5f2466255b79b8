/*
 * Binds plot records into list rows showing name, address, remark, creation time and reason.
 */
package com.wh.cgplatform.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.GetPlostListBean;

import java.util.List;

public class PlotsListAdapter extends BaseQuickAdapter<GetPlostListBean.RecordsBean, BaseViewHolder> {
    public PlotsListAdapter( List<GetPlostListBean.RecordsBean> data ) {
        super(R.layout.item_plots_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPlostListBean.RecordsBean item) {
        // The field-to-view mapping does not follow the names: tv_update_time receives the
        // creation time and tv_type receives the reason.
        helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_location,item.getAddress())
                .setText(R.id.tv_remark, item.getRemark()).setText(R.id.tv_update_time,item.getCreateTime())
                .setText(R.id.tv_type,item.getReason());
    }
}
