// Stand-in for the Tianditu map SDK's PolylineOverlay: a line through the points given, in the LineOption's style.
package com.tianditu.android.maps.overlay;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.Overlay;
import com.tianditu.android.maps.renderoption.LineOption;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class PolylineOverlay extends Overlay {
    private LineOption option = new LineOption();
    private List<GeoPoint> points = new ArrayList<>();

    public void setOption(LineOption option) {
        this.option = option;
    }

    public void setPoints(List<GeoPoint> points) {
        this.points = new ArrayList<>(points);
    }

    @Override
    public void draw(GL10 gl, MapView mapView, boolean shadow) {
        if (!shadow) {
            mapView.getMapViewRender().drawLine(points, option);
        }
    }
}
