/*
 * Shows a profile header and four rows that each open another screen. On the first inflation, init
 * fills the name and position text and loads the avatar image from values kept through SpUtils.
 * The cached view is reused afterwards, so these values are read only once per fragment instance.
 * Clicks on the four rows reach onViewClicked through the bindings.
 */
package com.wh.cgplatform.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.ui.activity.MyCarListActivity;
import com.wh.cgplatform.ui.activity.MyEquipmentsActivity;
import com.wh.cgplatform.ui.activity.TaskHomeActivity;
import com.wh.cgplatform.ui.activity.UserOptionsAcitvity;
import com.wh.cgplatform.ui.base.BaseFragment;
import com.wh.cgplatform.ui.view.RoundImageView;
import com.wh.cgplatform.utils.SpUtils;

public class MineFragment extends BaseFragment {


    @BindView(R.id.ll_mytask)
    LinearLayout llMytask;
    @BindView(R.id.ll_zb)
    LinearLayout llZb;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    Unbinder unbinder;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    private View view;
    Unbinder viewUnbinder;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // init runs only when the view is first inflated, after binding, because it writes into
        // the bound text and image views.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mine, container, false);
            unbinder = ButterKnife.bind(this, view);
            init();
        } else {
            unbinder = ButterKnife.bind(this, view);
        }

        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        // Each lookup passes an empty string as its default before being turned into text.
        String realName = SpUtils.getData(getActivity(),
                "realName", "").toString();
        String position = SpUtils.getData(getActivity(),
                "position", "").toString();
        String avatar = SpUtils.getData(getActivity(),
                "avatar", "").toString();
        tvRealname.setText(realName);
        tvPosition.setText(position);
        // The stored avatar value is appended to Api.Image_BaseUrl to form the address Glide loads
        // into the round head image.
        Glide.with(getActivity()).load(Api.Image_BaseUrl+avatar).into(ivHead);


    }


    @OnClick({R.id.ll_mytask, R.id.ll_zb, R.id.ll_car, R.id.ll_set})
    public void onViewClicked(View view) {
        // One Intent serves whichever row was tapped and only its target class differs; an id
        // outside the four rows starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_mytask:
                intent.setClass(getActivity(), TaskHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_zb:
                intent.setClass(getActivity(), MyEquipmentsActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_car:
                intent.setClass(getActivity(), MyCarListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_set:
                intent.setClass(getActivity(), UserOptionsAcitvity.class);
                startActivity(intent);
                break;

        }
    }
}
