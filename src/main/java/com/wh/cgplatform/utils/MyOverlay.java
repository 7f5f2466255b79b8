/*
 * Draws one pin image at a single map point, starting at the bean's coordinates and jumping to
 * wherever the map is tapped. The constructor fixes the drawable and its anchor; draw() renders it
 * at the current mGeoPoint on each non-shadow pass.
 */
package com.wh.cgplatform.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.Overlay;
import com.tianditu.android.maps.renderoption.DrawableOption;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.jsbean.OverLatLngDoubleBean;

import javax.microedition.khronos.opengles.GL10;

public class MyOverlay extends Overlay {

    private  Drawable mDrawable = null;
    /**
     * Drawable 渲染参数
     */
    private DrawableOption mOption = null;
    /**
     * Drawable所在图层的定位点
     */
    private GeoPoint mGeoPoint = null;

    private OverLatLngDoubleBean overLatLngDoubleBean;


    public MyOverlay(Context context, OverLatLngDoubleBean overLatLngDoubleBean) {
        // 生成Drawable绘制的位置信息
        this.overLatLngDoubleBean=overLatLngDoubleBean;
        mGeoPoint = new GeoPoint((int) (overLatLngDoubleBean.getLatitude() * 1E6), (int) (overLatLngDoubleBean.getLongitude() * 1E6));
        mDrawable = context.getResources().getDrawable(R.mipmap.icon_pin_start1);

        mOption = new DrawableOption();
        // Anchor (0.5, 1.0) puts the image's bottom centre on the point, so the pin tip marks the
        // location.
        mOption.setAnchor(0.5f,1.0f);
    }

    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
        // Moving the point here makes the next draw() render the pin at the tap; returning true
        // marks the tap as handled.
        mGeoPoint = p;
        LogUtils.i("text","onTap  :  "+ mGeoPoint.getLatitudeE6());
        return true;
    }

    @Override
    public void draw(GL10 gl, MapView mapView, boolean shadow) {
        if (shadow) { // 阴影
            return;
        }

        mapView.getMapViewRender().drawDrawable(gl, mOption, mDrawable, mGeoPoint);
    }

}
