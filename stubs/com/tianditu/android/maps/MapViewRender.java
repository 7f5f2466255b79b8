// Stand-in for the Tianditu map SDK's MapViewRender: draws overlay content onto the canvas MapView is drawing.
package com.tianditu.android.maps;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.tianditu.android.maps.renderoption.DrawableOption;
import com.tianditu.android.maps.renderoption.LineOption;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MapViewRender {
    private final MapView mapView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Canvas canvas;

    MapViewRender(MapView mapView) {
        this.mapView = mapView;
    }

    /** Draws drawable with its anchor point (fractions of its size) on point. */
    public void drawDrawable(GL10 gl, DrawableOption option, Drawable drawable, GeoPoint point) {
        if (canvas == null || drawable == null || point == null) {
            return;
        }
        PointF at = mapView.toPixels(point);
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 32;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 32;
        int left = (int) (at.x - w * option.getAnchorX());
        int top = (int) (at.y - h * option.getAnchorY());
        drawable.setBounds(left, top, left + w, top + h);
        drawable.draw(canvas);
    }

    /** Draws a polyline through points in the option's colour, width and dashing. */
    public void drawLine(List<GeoPoint> points, LineOption option) {
        if (canvas == null || points == null) {
            return;
        }
        paint.setColor(option.getStrokeColor());
        paint.setStrokeWidth(option.getStrokeWidth());
        paint.setPathEffect(option.isDottedLine() ? new DashPathEffect(new float[]{20, 10}, 0) : null);
        for (int i = 1; i < points.size(); i++) {
            PointF a = mapView.toPixels(points.get(i - 1));
            PointF b = mapView.toPixels(points.get(i));
            canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
    }
}
