// Stand-in for the Tianditu map SDK's ItemizedOverlay: markers read from the subclass by populate() and drawn with
// their own marker or the default one, anchored at the bottom centre.
package com.tianditu.android.maps;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.tianditu.android.maps.renderoption.DrawableOption;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<>();
    private final DrawableOption option = new DrawableOption();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
        option.setAnchor(0.5f, 1.0f);
    }

    protected abstract Item createItem(int index);

    public abstract int size();

    protected final void populate() {
        items.clear();
        for (int i = 0; i < size(); i++) {
            items.add(createItem(i));
        }
    }

    public boolean onSnapToItem(int x, int y, Point snapPoint, MapView mapView) {
        return false;
    }

    @Override
    public void draw(GL10 gl, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }
        for (Item item : items) {
            mapView.getMapViewRender().drawDrawable(gl, option,
                    item.marker != null ? item.marker : defaultMarker, item.point);
        }
    }
}
