/*
 * Backs an image grid on the task detail screen from a list of server image paths. Each cell loads
 * Api.Image_BaseUrl plus its path, and tapping a cell passes the bare path to
 * TaskInFoActivity.takePic.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.ui.activity.TaskInFoActivity;

import java.util.List;

public class TaskInFoGridViewAdapter extends BaseAdapter {

    List<String> picList;
    Context context;
    private TaskInFoActivity taskInFoActivity;

    public TaskInFoGridViewAdapter(Context context, List<String> picList, TaskInFoActivity taskInFoActivity) {
        this.context = context;
        this.picList = picList;
        this.taskInFoActivity = taskInFoActivity;
    }

    @Override
    public int getCount() {
        return picList.size();
    }

    @Override
    public Object getItem(int position) {
        return picList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new view, so the holder is built fresh and carries no state between
        // positions.
        convertView = View.inflate(context, R.layout.item_gv_image, null);
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.imageView = convertView.findViewById(R.id.item_img);
        viewHolder.imageView.setOnClickListener(view -> {
            // Passes the path without the base URL, so the activity receives the same string held
            // in picList.
            taskInFoActivity.takePic(picList.get(position));
        });
        Glide.with(context).load(Api.Image_BaseUrl + picList.get(position)).into(viewHolder.imageView);
        return convertView;
    }

    public class ViewHolder {
        ImageView imageView;
    }
}
