/*
 * Supplies ViewPager pages from a fragment list and a matching title list, both held by reference
 * and swappable through upDate. Because every item reports POSITION_NONE, each
 * notifyDataSetChanged makes the pager drop all pages and rebuild them from getItem.
 */
package com.wh.cgplatform.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MyPagersAdapter  extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> mFragmentList;
    private ArrayList<String> mTitles;

    public MyPagersAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> list)
    {
        super(fm);
        this.mFragmentList = list;
        this.mTitles=titles;
    }

    public void upDate(ArrayList<String> titles, ArrayList<Fragment> list){
        this.mFragmentList = list;
        this.mTitles=titles;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // The page count follows the fragment list, so the title list needs at least as many
        // entries for getPageTitle to find an index for every page.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position)
    {
        return mFragmentList.get(position);
    }

    /**
     * Writes into the held title list in place, which is the caller's list. Out-of-range positions
     * are ignored without notifying.
     */
    public void setPageTitle(int position,String title) {
        if (position>=0&&position<mTitles.size()) {
            mTitles.set(position, title);
            this.notifyDataSetChanged();
        }
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
