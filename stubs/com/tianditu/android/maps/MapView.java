// Stand-in for the Tianditu map SDK's MapView (a tiled map renderer): no tiles are fetched; it keeps its overlays,
// centre and zoom and draws the overlays on a plain background, Web Mercator projected around the centre.
package com.tianditu.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final List<Overlay> overlays = new ArrayList<>();
    private final MapController controller = new MapController(this);
    private final MapViewRender render = new MapViewRender(this);
    private int mapType;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in draws no zoom controls. */
    public void setBuiltInZoomControls(boolean on) {
    }

    public MapController getController() {
        return controller;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        invalidate();
    }

    public void addOverlay(Overlay overlay) {
        overlays.add(overlay);
        invalidate();
    }

    public MapViewRender getMapViewRender() {
        return render;
    }

    /** Screen position of a point for the current centre and zoom. */
    PointF toPixels(GeoPoint point) {
        double scale = 256 * Math.pow(2, controller.zoom);
        return new PointF((float) (worldX(point) * scale - worldX(controller.center) * scale + getWidth() / 2.0),
                (float) (worldY(point) * scale - worldY(controller.center) * scale + getHeight() / 2.0));
    }

    private static double worldX(GeoPoint p) {
        return (p.getLongitudeE6() / 1E6 + 180) / 360;
    }

    private static double worldY(GeoPoint p) {
        double lat = Math.toRadians(p.getLatitudeE6() / 1E6);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mapType == -1 ? Color.parseColor("#E8EEF2") : Color.parseColor("#F2EFE9"));
        render.canvas = canvas;
        for (Overlay overlay : overlays) {
            overlay.draw(null, this, true);
            overlay.draw(null, this, false);
        }
        render.canvas = null;
    }
}
