/*
 * Displays a list of image paths, each appended to Api.Image_BaseUrl and loaded into the row's
 * picture with Glide using the context from the constructor.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;

import java.util.List;

public class ImageListAdaoter extends BaseQuickAdapter<String,BaseViewHolder> {

    private Context context;
    public ImageListAdaoter(List<String> data, Context context) {
        super(R.layout.item_imagelist, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_img = helper.convertView.findViewById(R.id.iv_img);
        Glide.with(context).load(Api.Image_BaseUrl + item).into(iv_img);
    }
}
