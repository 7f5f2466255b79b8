/*
 * Lists plot search results by name and address. The divider image's visibility on every row is
 * fixed by the type passed at construction.
 */
package com.wh.cgplatform.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.SearchPlotBean;

import java.util.List;

public class SearchPlotAdapter extends BaseQuickAdapter<SearchPlotBean, BaseViewHolder> {
    private int type;

    public SearchPlotAdapter(List<SearchPlotBean> data, int type) {
        super(R.layout.item_searchplotn, data);
    this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPlotBean item) {
        ImageView imageView=helper.convertView.findViewById(R.id.iv_drivder);
        // Only type 0 shows the divider. Each bind resets it because rows are recycled.
        if (type==0){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name,item.getName()).setText(R.id.tv_address,item.getAddress());
    }
}
