/*
 * Lists incident search results as a "#type#" tag beside the incident name. Each row's divider
 * image is shown or hidden according to the type chosen at construction.
 */
package com.wh.cgplatform.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.SearchIncBean;

import java.util.List;

public class SearchIncidentAdapter extends BaseQuickAdapter<SearchIncBean, BaseViewHolder> {
    private int type;

    public SearchIncidentAdapter(List<SearchIncBean> data, int type) {
        super(R.layout.item_searchincident, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchIncBean item) {
        ImageView imageView=helper.convertView.findViewById(R.id.iv_drivder);
        // Type 0 shows the divider on every row; any other value hides it on every row.
        if (type==0){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_type,"#"+item.getType()+"#").setText(R.id.tv_context,item.getName());
    }
}
