/*
 * Shows incident lists in three tabbed pages (all, running, closed), held in a ViewPager driven by
 * InCidentAdapter. It also offers an add button that opens PutIncidentActivity. The inflated view
 * is cached in a field and reused when the fragment's view is recreated, and each time the view is
 * created the page list and adapter are rebuilt.
 */
package com.wh.cgplatform.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.activity.PutIncidentActivity;
import com.wh.cgplatform.ui.adapter.InCidentAdapter;
import com.wh.cgplatform.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class InCidentFragment extends BaseFragment {


    @BindView(R.id.my_tablayout)
    TabLayout myTablayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    Unbinder unbinder, viewUnbinder;
    /**
     * Inflated once and kept across onCreateView calls, so later calls only bind and rebuild the
     * pages.
     */
    private View view;
    InCidentAdapter inCidentAdapter;
    /**
     * Holds the three page fragments handed to the adapter. It is rebuilt on every onCreateView
     * call.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_incident, container, false);
            unbinder = ButterKnife.bind(this, view);
        } else {
            unbinder = ButterKnife.bind(this, view);
        }
        // Binds the cached view again. The binding from the if/else above is kept in unbinder, and
        // this one is kept in viewUnbinder.
        viewUnbinder = ButterKnife.bind(this, view);
        // Clearing first keeps the list at exactly three pages when onCreateView runs again on the
        // cached view, instead of growing to six.
        fragmentList.clear();
        fragmentList.add(new AllFragment());
        fragmentList.add(new RunningFragment());
        fragmentList.add(new ClosedFragment());
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        inCidentAdapter = new InCidentAdapter(getChildFragmentManager());
        inCidentAdapter.setdata(fragmentList);
        // The TabLayout is linked before the adapter is set. TabLayout listens for adapter changes
        // on the pager, so the tabs appear once setAdapter runs.
        myTablayout.setupWithViewPager(myViewpager);
        myViewpager.setAdapter(inCidentAdapter);
        return view;
    }




    /**
     * Both ids are wired to this handler, but only img_add does anything. A click on the tab
     * layout falls through the switch.
     */
    @OnClick({R.id.my_tablayout, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                Intent intent = new Intent(getActivity(), PutIncidentActivity.class);
                startActivity(intent);
                break;
        }
    }


}
