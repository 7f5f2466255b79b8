// Stand-in for the Tianditu map SDK's OverlayItem: one marker of an ItemizedOverlay.
package com.tianditu.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {
    final GeoPoint point;
    final String title;
    final String snippet;
    Drawable marker;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
    }
}
