/*
 * Supplies the incidents tab's pager with the fragments set through setdata and labels each page
 * from a fixed list of three status titles.
 */
package com.wh.cgplatform.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the incidents tab: pages in the order given to setdata, titled by status
 * (HANDLEABLE / TASKED / CLOSED).
 */
public class InCidentAdapter extends FragmentPagerAdapter {

    /**
     * Titles exist only for positions 0 to 2, in the same order as the fragments passed to
     * setdata.
     */
    private final String[] titles = {"待处理", "已转为任务", "已关闭"};
    private List<Fragment> fragments = new ArrayList<>();

    public InCidentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the given list itself, then tells the pager that its pages changed.
     */
    public void setdata(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
