/*
 * RecyclerView that measures itself tall enough for all its items, so it does not scroll on its
 * own and leaves scrolling to a parent.
 */
package com.wh.cgplatform.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxRecyclerView extends RecyclerView {


    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 设置不可滚动的 HeightMeasureSpec
        int newHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536870911, which fits the 30 size bits of a MeasureSpec; an
        // unshifted value would spill into the two mode bits. AT_MOST with that bound lets the
        // content decide the height.
        super.onMeasure(widthSpec, newHeightSpec);
    }
}
