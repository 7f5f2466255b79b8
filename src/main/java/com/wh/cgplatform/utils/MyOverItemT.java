/*
 * Builds a map overlay with one tappable marker per coordinate bean, choosing each marker's icon
 * from the bean's type. Every bean becomes an OverlayItem at its microdegree position, titled "P"
 * plus its index, with the bean id as snippet. populate() then lets the base overlay read the
 * items back through size() and createItem(). Taps and touches go to the IOveritemView callback
 * before the base class handles them.
 */
package com.wh.cgplatform.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.ItemizedOverlay;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.OverlayItem;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.jsbean.OverLatLngDoubleBean;
import com.wh.cgplatform.ui.iview.IOveritemView;

import java.util.ArrayList;
import java.util.List;

public class MyOverItemT extends ItemizedOverlay<OverlayItem> {

    /**
     * Items are kept in bean order, so createItem() returns the entry at the requested index.
     */
    private List<OverlayItem> geoList = new ArrayList<OverlayItem>();

    double[][] points = {{39.90923, 116.397428},
            {39.90200000, 116.392200}, {39.9177230, 116.37220}, {39.891826, 116.366157}, {39.885768, 116.394996},
            {39.929485, 116.421089}, {39.888664, 116.424522}, {39.910263, 116.353454}, {39.911315, 116.416282}};
    private List<OverLatLngDoubleBean> positionsBeans;
    private MapView mvModel;
    private Context mContext;
    private IOveritemView iOveritemView;
    private int type;

    //type   0   巡查任务     1   应急安全事件   2.安全运维任务   3.人员
    public MyOverItemT(MapView mvModel, Drawable drawable, Context mContext, List<OverLatLngDoubleBean> positionsBeans, int type, IOveritemView iOveritemView) {
        super(drawable);
        this.positionsBeans = positionsBeans;
        this.mvModel = mvModel;
        this.mContext = mContext;
        this.iOveritemView = iOveritemView;

        this.type = type;
        LogUtils.i("text", "positionsBeans.size  :  " + positionsBeans.size());
        for (int i = 0; i < positionsBeans.size(); i++) {
            // Degrees times 1E6 cast to int give microdegrees, e.g. 39.5 becomes 39500000.
            OverlayItem overlayItem = new OverlayItem(new GeoPoint((int) (positionsBeans.get(i).getLatitude() * 1E6), (int) (positionsBeans.get(i).getLongitude() * 1E6)),
                    "P" + i, positionsBeans.get(i).getId());
            // geolist is declared after the constructor, yet Java runs field initializers before
            // the constructor body, so it is already a list here.
            geolist.add(new GeoPoint((int) (positionsBeans.get(i).getLatitude() * 1E6), (int) (positionsBeans.get(i).getLongitude() * 1E6)));
            // Types outside 0 to 3 match no case and keep this start pin.
            Drawable marker = mContext.getDrawable(R.mipmap.icon_pin_start1);
            switch (positionsBeans.get(i).getType()) {
                case 0:
                    marker = mContext.getDrawable(R.mipmap.icon_pin_start1);
                    break;
                case 1:
                    marker = mContext.getDrawable(R.mipmap.map_icon_events);
                    break;
                case 2:
                    marker = mContext.getDrawable(R.mipmap.map_icon_start);
                    break;
                case 3:
                    marker = mContext.getDrawable(R.mipmap.map_icon_staff);
                    break;
            }

            overlayItem.setMarker(marker);
            geoList.add(overlayItem);
        }

        // Runs after the loop because populate() reads the filled list.
        populate();
    }


    private List<GeoPoint> geolist = new ArrayList<GeoPoint>();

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

    @Override
    public boolean onTap(GeoPoint point, MapView mMapView) {
        // Called on every tap, so iOveritemView must be non-null; the base class still decides the
        // return value.
        iOveritemView.onMapcClick(point);
        return super.onTap(point, mMapView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        // Fires for each touch event before the base overlay sees it.
        iOveritemView.Ontuch();
        return super.onTouchEvent(event, mapView);
    }

}
