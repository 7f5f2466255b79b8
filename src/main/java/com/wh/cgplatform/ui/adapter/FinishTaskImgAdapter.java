/*
 * Shows a task's photo grid. Each non-empty string is an image path loaded from Api.Image_BaseUrl
 * with its delete icon shown. An empty or null entry is drawn as the add-photo tile with no delete
 * icon.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;

import java.util.List;

public class FinishTaskImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context context;

    public FinishTaskImgAdapter(List<String> data, Context context) {
        super(R.layout.item_finishtaskimg, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_task = helper.convertView.findViewById(R.id.iv_task);
        ImageView iv_del = helper.convertView.findViewById(R.id.iv_del);
        // TextUtils.isEmpty treats null and empty alike, so either kind of entry becomes the add
        // tile.
        if (TextUtils.isEmpty(item)) {
            Glide.with(context).load(R.mipmap.icon_add_photo).into(iv_task);
            iv_del.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(Api.Image_BaseUrl + item).into(iv_task);
            iv_del.setVisibility(View.VISIBLE);
        }
        // The click is registered on every row, but a GONE delete icon cannot be tapped, so only
        // real photos raise it.
        helper.addOnClickListener(R.id.iv_del);
    }
}
