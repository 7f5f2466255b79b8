// Stand-in for the Tianditu map SDK's Overlay: a layer MapView draws and offers taps and touches to.
package com.tianditu.android.maps;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public abstract class Overlay {

    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        return false;
    }

    public void draw(GL10 gl, MapView mapView, boolean shadow) {
    }
}
