/*
 * Lists a monitor's cruise routes by name in the shared preset-list row layout, numbering rows
 * from one.
 */
package com.wh.cgplatform.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.PresetCruiseBean;

import java.util.List;

public class MonitorPresetCruiseAdapter extends BaseQuickAdapter<PresetCruiseBean, BaseViewHolder> {

    public MonitorPresetCruiseAdapter(List<PresetCruiseBean> data) {
        super(R.layout.item_monitor_preser_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresetCruiseBean item) {
        helper.setText(R.id.tv_name, item.getCruiseName());
        // The number is the holder's position plus one, so the first row shows "1"; it follows
        // list position, not any field of the bean.
        helper.setText(R.id.tv_posi, (helper.getPosition() + 1) + "");
    }
}
