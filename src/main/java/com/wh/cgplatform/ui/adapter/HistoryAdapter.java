/*
 * Binds each search-history string, shown as is, to the tv_seach text of an item_history row.
 */
package com.wh.cgplatform.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public HistoryAdapter(List<String> data) {
        super(R.layout.item_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_seach,item);
    }
}
