/*
 * Fills item_all_fgm rows from incident records; the framework calls convert for each row it
 * shows. The title is built so its leading #type# tag is drawn black and bold, the id, time and
 * remark are set as plain text, and the first image is loaded through Glide or the view is
 * cleared.
 */
package com.wh.cgplatform.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.net.GetIncidentsBean;

import java.util.List;

public class AllFragmentAdapter extends BaseQuickAdapter<GetIncidentsBean.RecordsBean, BaseViewHolder> {


    public AllFragmentAdapter(List<GetIncidentsBean.RecordsBean> data) {
        super(R.layout.item_all_fgm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIncidentsBean.RecordsBean item) {
        // The type is wrapped in # marks before its length is taken, so the span covers both
        // marks. For type "Fire", the tag "#Fire#" has length 6, so characters 0 to 5 become black
        // and bold and the name after them keeps the default style.
        String mType = "#" + item.getType() + "#";
        int typeLength = mType.length();
        String mContent = mType + item.getName();

        SpannableString spannableString = new SpannableString(mContent);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, typeLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, typeLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tv_id, item.getId())
                .setText(R.id.tv_title, spannableString)
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_count, item.getRemark());
        // Only the first image is loaded, and only when the list is non-empty; an empty list
        // clears the image view, since rows are recycled.
        ImageView imageView = helper.convertView.findViewById(R.id.img_view);
        // getImages() must return a non-null list, since size() is called on it directly.
        if (item.getImages().size() != 0) {
            Glide.with(mContext).load(Api.Image_BaseUrl + item.getImages().get(0)).into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
        }
    }
}
