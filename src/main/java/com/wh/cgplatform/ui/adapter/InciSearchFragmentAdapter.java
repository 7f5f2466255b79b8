/*
 * Binds incident records to search-result rows showing the record's code, a title made of #type#
 * followed by the name, and the creation time.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.GetIncidentsBean;

import java.util.List;

public class InciSearchFragmentAdapter extends BaseQuickAdapter<GetIncidentsBean.RecordsBean, BaseViewHolder> {
    private Context context;


    public InciSearchFragmentAdapter(List<GetIncidentsBean.RecordsBean> data, Context context) {
        super(R.layout.item_indisearchfrg, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetIncidentsBean.RecordsBean item) {
        // The tag is plain text here with no span styling and no image is loaded; type "Road" and
        // name "Pothole" show "#Road#Pothole".
        helper.setText(R.id.tv_id, item.getCode())
                .setText(R.id.tv_incidentname, "#" + item.getType() + "#" + item.getName())
                .setText(R.id.tv_time, item.getCreateTime());

    }
}
