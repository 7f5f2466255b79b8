// Stand-in for the Tianditu map SDK's LineOption: the style of a PolylineOverlay.
package com.tianditu.android.maps.renderoption;

import android.graphics.Color;

public class LineOption {
    private int strokeWidth = 5;
    private int strokeColor = Color.BLUE;
    private boolean dottedLine;

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void setDottedLine(boolean dotted) {
        dottedLine = dotted;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }
}
