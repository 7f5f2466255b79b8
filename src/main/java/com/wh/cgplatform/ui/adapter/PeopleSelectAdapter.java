/*
 * Lists selectable people with avatar, real name and position, plus a checkbox that mirrors each
 * bean's isIsselect flag.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.net.USerSelectListBean;
import com.wh.cgplatform.ui.view.RoundImageView;

import java.util.List;

/**
 * 人员选择列表的适配器
 */
public class PeopleSelectAdapter extends BaseQuickAdapter<USerSelectListBean, BaseViewHolder> {
    /**
     * Context used only for Glide image loads.
     */
    private Context context;

    public PeopleSelectAdapter(List<USerSelectListBean> data, Context context) {
        super(R.layout.item_peopleselectadapter, data);
             this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, USerSelectListBean item) {
        RoundImageView imageView=helper.convertView.findViewById(R.id.iv_peo);
        CheckBox checkBox=helper.convertView.findViewById(R.id.cb_peo);
        // The avatar URL is Api.Image_BaseUrl followed by the bean's avatar path.
        Glide.with(context).load(Api.Image_BaseUrl+item.getAvatar()).into(imageView);
        helper.setText(R.id.tv_name,item.getRealName()).setText(R.id.tv_posi,item.getPosition());
        // Both branches set the checkbox because rows are recycled. The bean flag is the source of
        // truth, so a selection change must update the bean and rebind the row to persist.
        if (item.isIsselect()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

    }
}
