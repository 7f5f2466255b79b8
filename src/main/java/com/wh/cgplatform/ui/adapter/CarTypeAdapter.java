/*
 * Lists vehicle type names in item_cartype rows and colours each name by the TypeBean's isIsselect
 * flag.
 */
package com.wh.cgplatform.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.TypeBean;

import java.util.List;

public class CarTypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {


    public CarTypeAdapter(List<TypeBean> data) {
        super(R.layout.item_cartype, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        helper.setText(R.id.tv_cartype,item.getType());
        // Both branches set a colour, so a recycled row never keeps the colour of an earlier
        // selection.
        if(item.isIsselect()){
            helper.setTextColor(R.id.tv_cartype, Color.parseColor("#0091FF"));
        }else {
            helper.setTextColor(R.id.tv_cartype, Color.parseColor("#333333"));
        }

    }
}
