/*
 * Feeds a grid of locally picked image files for an incident form, with one trailing add cell
 * until the limit is reached. Each cell's close button calls PutIncidentActivity.removePosition
 * with that cell's position, so the activity owns removal and the list contents.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.activity.PutIncidentActivity;

import java.io.File;
import java.util.List;

public class PutIncidentAddPicAdapter extends BaseAdapter {

    private List<String> datas;
    private Context context;
    private PutIncidentActivity activity;
    private int maxImages =50;


    public PutIncidentAddPicAdapter(List<String> datas, Context context, PutIncidentActivity activity) {
        this.datas = datas;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // 额外留一格用于添加图片，达到上限后不再显示
        int count = datas == null ? 1 : datas.size() + 1;
        // Once the images plus the add cell reach maxImages, the add cell is dropped. With 49
        // paths the count is 50, so 49 cells are returned.
        if (count >= maxImages) {
            return datas.size();
        } else {
            return count;
        }
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated for every position, so each cell starts from the layout's
        // default state.
        convertView = View.inflate(context, R.layout.item_gv_add_pic, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.imageView = convertView.findViewById(R.id.add_pic);
        viewHolder.imgClose = convertView.findViewById(R.id.img_pic_close);
        viewHolder.imgClose.setOnClickListener(view -> activity.removePosition(position));

        // Only positions inside the list load a file and show the close button. The trailing
        // position is left as the bare add cell.
        if (datas != null && position < datas.size()) {
            File file = new File(datas.get(position));
            viewHolder.imgClose.setVisibility(View.VISIBLE);
            Glide.with(context).load(file).into(viewHolder.imageView);
        }

        return convertView;
    }

    public class ViewHolder {
        ImageView imageView;
        ImageView imgClose;
    }
}
