/*
 * Shows location search POIs as rows, one per PoisBean in the supplied list, each giving the
 * point's name and address.
 */
package com.wh.cgplatform.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.GetSearchLocaBean;

import java.util.List;

public class SearchLocaAdapter extends BaseQuickAdapter<GetSearchLocaBean.PoisBean, BaseViewHolder> {
    public SearchLocaAdapter( List<GetSearchLocaBean.PoisBean> data ) {
        super(R.layout.item_searchloca, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSearchLocaBean.PoisBean item) {
        helper.setText(R.id.tv_locatitle, item.getName()).setText(R.id.tv_address, item.getAddress());
    }
}
