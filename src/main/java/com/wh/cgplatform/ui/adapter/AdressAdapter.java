/*
 * Binds each MarkerDataBean to an item_adress row for the recommended-address popup. The point
 * name from getPoi goes in the title view and the bean's address goes in tv_adress.
 */
package com.wh.cgplatform.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.jsbean.MarkerDataBean;

import java.util.List;

/*
 * 推荐地址的弹框的适配器
 * */
public class AdressAdapter extends BaseQuickAdapter<MarkerDataBean, BaseViewHolder> {

    public AdressAdapter(List<MarkerDataBean> data) {
        super(R.layout.item_adress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkerDataBean item) {
        helper.setText(R.id.tv_title, item.getPoi()).setText(R.id.tv_adress, item.getAddress());
    }
}
