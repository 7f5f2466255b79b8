package com.wh.cgplatform.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;

import java.util.List;

public class DialogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private int selected = 0;

    public DialogListAdapter(List<String> data) {
        super(R.layout.item_dialoglist, data);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * Each string is shown unchanged in tv_time, one row per entry; the selected row is tinted.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_time,item);
        helper.itemView.setBackgroundColor(getData().indexOf(item) == selected ? 0xFFD6ECFF : 0x00000000);
    }
}
