/*
 * Shows a map view with built-in zoom buttons, centred on a fixed point at zoom level 12, and does
 * nothing else.
 */
package com.wh.cgplatform.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.MapController;
import com.tianditu.android.maps.MapView;
import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.base.BaseActivity;

public class NewMapModeActivity extends BaseActivity {
    @BindView(R.id.mv_model)
    MapView mvModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_map_mode);
        ButterKnife.bind(this);
        // init needs mvModel, which is only set once bind has run.
        init();
    }

    private void init() {
        mvModel.setBuiltInZoomControls(true);      //设置启用内置的缩放控件
        MapController mapController = mvModel.getController();   //得到mvModel的控制权,可以用它控制和驱动平移和缩放
        // In microdegrees, 39915000 / 1E6 gives 39.915 degrees and 116404000 / 1E6 gives 116.404
        // degrees.
        GeoPoint point = new GeoPoint(39915000, 116404000);         //用给定的经纬度构造一个GeoPoint，单位是微度 (度 * 1E6)
        mapController.setCenter(point); //设置地图中心点
        mapController.setZoom(12);    //设置地图zoom级别
    }
}
