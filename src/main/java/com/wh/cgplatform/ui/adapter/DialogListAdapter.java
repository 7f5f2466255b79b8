/*
 * Shows each string of the list, unformatted, as the tv_time text of an item_dialoglist row,
 * whatever the string holds.
 */
package com.wh.cgplatform.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;

import java.util.List;

public class DialogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public DialogListAdapter(List<String> data) {
        super(R.layout.item_dialoglist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_time,item);
    }
}
