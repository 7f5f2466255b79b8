/*
 * Builds a map overlay with one identical dot marker per coordinate bean. Each bean becomes an
 * OverlayItem at its microdegree position, titled "P" plus its index, with the bean id as snippet.
 * populate() then lets the base overlay read the items through size() and createItem().
 */
package com.wh.cgplatform.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.ItemizedOverlay;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.OverlayItem;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.jsbean.OverLatLngDoubleBean;

import java.util.ArrayList;
import java.util.List;

public class TaskOverItemT extends ItemizedOverlay<OverlayItem> {

    private List<OverlayItem> geoList = new ArrayList<OverlayItem>();

    private List<OverLatLngDoubleBean> positionsBeans;

    public TaskOverItemT(MapView mvModel, Drawable drawable, Context mContext, List<OverLatLngDoubleBean> positionsBeans) {
        super(drawable);
        this.positionsBeans = positionsBeans;
        drawable.setBounds(0, 0, 0, -10);

        for (int i = 0; i < this.positionsBeans.size(); i++) {
            // Degrees times 1E6 cast to int give microdegrees, e.g. longitude 116.25 becomes
            // 116250000.
            OverlayItem overlayItem = new OverlayItem(new GeoPoint((int) (this.positionsBeans.get(i).getLatitude() * 1E6), (int) (this.positionsBeans.get(i).getLongitude() * 1E6)),
                    "P" + i, this.positionsBeans.get(i).getId());
            overlayItem.setMarker(mContext.getDrawable(R.mipmap.map_icon_dot));
            geoList.add(overlayItem);
        }

        // Runs only after the loop, since populate() reads the finished list.
        populate();
    }
    @Override
    public int size() {
        return geoList.size();
    }


    @Override
    protected OverlayItem createItem(int index) {
        return geoList.get(index);
    }

    @Override
    public boolean onSnapToItem(int x, int y, Point snapPoint, MapView mapView) {
        return super.onSnapToItem(x, y, snapPoint, mapView);
    }
}
