// Stand-in for the Tianditu map SDK's MapController: holds the map's centre and zoom level and redraws the map.
package com.tianditu.android.maps;

public class MapController {
    private final MapView mapView;
    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint point) {
        center = point;
        mapView.invalidate();
    }

    public void setZoom(int zoomLevel) {
        zoom = zoomLevel;
        mapView.invalidate();
    }
}
