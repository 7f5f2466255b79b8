/*
 * Clips the image to the largest circle centred in the view before the normal ImageView drawing
 * runs.
 */
package com.wh.cgplatform.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws its content clipped to a circle (avatars, the unread dot).
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Reused across draws so no new Path is made each frame; reset clears the previous circle.
     */
    private final Path path = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        path.reset();
        // The radius is half the shorter side: a 120×80 view gets a circle of radius 40 centred at
        // (60, 40).
        path.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        // Save and restore confine the clip to the image, so later drawing on this canvas is not
        // clipped.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
