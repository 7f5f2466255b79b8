/*
 * GridView that measures to the full height of all its rows, so inside a scrolling parent it shows
 * every item and does not scroll itself.
 */
package com.wh.cgplatform.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 设置不showscrollbar 的 HeightMeasureSpec
        int newHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The bound 536870911 (Integer.MAX_VALUE >> 2) is the largest size that fits a spec's 30
        // size bits, so under AT_MOST the grid's height is limited only by its content.
        super.onMeasure(widthSpec, newHeightSpec);
    }
}
