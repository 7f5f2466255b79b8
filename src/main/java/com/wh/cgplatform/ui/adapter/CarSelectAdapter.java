/*
 * Binds vehicle records to item_carselect rows with a thumbnail, the vehicle code and a checkbox
 * that mirrors each record's isIsselect flag. The adapter only reads that flag, so the bean must
 * be updated and the row refreshed for the box to change.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.net.CarBean;

import java.util.List;

public class CarSelectAdapter extends BaseQuickAdapter<CarBean.RecordsBean, BaseViewHolder>  {
   private Context context;
    public CarSelectAdapter(List<CarBean.RecordsBean> data, Context context) {
        super(R.layout.item_carselect, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean.RecordsBean item) {
        ImageView iv_car = helper.convertView.findViewById(R.id.iv_car);
        CheckBox cb_car=helper.convertView.findViewById(R.id.cb_car);
        // The first attachment is loaded; with none, the view is cleared so a recycled row does
        // not keep another vehicle's picture.
        if (item.getAttachments().size()>0){
            Glide.with(context).load(Api.Image_BaseUrl + item.getAttachments().get(0)).into(iv_car);
        } else {
            Glide.with(context).clear(iv_car);
        }
        helper.setText(R.id.tv_carcode,item.getCode());
        if(item.isIsselect()){
            cb_car.setChecked(true);
        }else {
            cb_car.setChecked(false);
        }

    }
}
