/*
 * Pages a fixed list of prebuilt views in a ViewPager: the page object for each position is the
 * view itself, added to the container when the page is created and removed when it is destroyed,
 * which is why isViewFromObject compares by identity.
 */
package com.wh.cgplatform.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class VpImageAdapter extends PagerAdapter {

    private List<View> views;
    public VpImageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view=views.get(position);
        // A view can have only one parent, so removing it in destroyItem lets the same view be
        // added again when its page is recreated.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }
}
