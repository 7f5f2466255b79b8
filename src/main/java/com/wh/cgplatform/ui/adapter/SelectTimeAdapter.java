/*
 * Lists selectable time options, with each row showing the option text and a checkbox that
 * reflects its bean's selected flag.
 */
package com.wh.cgplatform.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.SelectTimeBean;

import java.util.List;

public class SelectTimeAdapter extends BaseQuickAdapter<SelectTimeBean, BaseViewHolder> {
    public SelectTimeAdapter(List<SelectTimeBean> data) {
        super(R.layout.item_selecttime, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTimeBean item) {
          helper.setText(R.id.tv_selecttime,item.getTimes());
          CheckBox checkBox =helper.convertView.findViewById(R.id.cb_time);
          // The checkbox is rewritten from the bean on every bind, so a selection must be stored
          // in the bean to survive recycling.
          checkBox.setChecked(item.isIsselect());
    }
}
