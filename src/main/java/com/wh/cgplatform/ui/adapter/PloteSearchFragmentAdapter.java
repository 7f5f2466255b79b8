/*
 * Renders plot search results as rows showing only each record's name and address. It uses the
 * same record type that PlotsListAdapter displays in fuller form.
 */
package com.wh.cgplatform.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.GetPlostListBean;

import java.util.List;

public class PloteSearchFragmentAdapter extends BaseQuickAdapter<GetPlostListBean.RecordsBean, BaseViewHolder> {
    public PloteSearchFragmentAdapter( List<GetPlostListBean.RecordsBean> data ) {
        super(R.layout.item_plotesearchfrag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPlostListBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_address,item.getAddress());

    }
}
