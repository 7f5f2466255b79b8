/*
 * Lists a monitor's presets by name in the preset-list row layout, numbering rows from one.
 */
package com.wh.cgplatform.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.MonitorPresetBean;

import java.util.List;

public class MonitorPresetListAdapter extends BaseQuickAdapter<MonitorPresetBean, BaseViewHolder> {

    public MonitorPresetListAdapter(List<MonitorPresetBean> data) {
        super(R.layout.item_monitor_preser_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorPresetBean item) {
        helper.setText(R.id.tv_name,item.getPresetName());
        // The number is the holder's position plus one, so the third row shows "3", whatever the
        // preset's own data holds.
        helper.setText(R.id.tv_posi,(helper.getPosition()+1)+"");
    }
}
