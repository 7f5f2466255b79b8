// Stand-in for the Tianditu map SDK's DrawableOption: where a drawn drawable is anchored (fractions of its size).
package com.tianditu.android.maps.renderoption;

public class DrawableOption {
    private float anchorX = 0.5f;
    private float anchorY = 0.5f;

    public void setAnchor(float x, float y) {
        anchorX = x;
        anchorY = y;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }
}
