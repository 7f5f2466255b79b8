// Stand-in for DLRoundMenuView (com.dlong.rep.dlroundmenuview), a round direction pad: a plain disc whose touches are
// reported with the sector they fall in, 0..7 clockwise from the top, or -1 for the centre button or outside the disc.
package com.dlong.rep.dlroundmenuview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DLRoundMenuView extends View {
    private static final float CENTRE_RATIO = 0.35f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Interface.OnMenuTouchListener onMenuTouchListener;

    public DLRoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuTouchListener(Interface.OnMenuTouchListener listener) {
        this.onMenuTouchListener = listener;
    }

    /** The sector under (x, y) in this view's coordinates. */
    int positionAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        double distance = Math.hypot(dx, dy);
        if (distance < radius * CENTRE_RATIO || distance > radius) {
            return -1;
        }
        double angle = Math.toDegrees(Math.atan2(dx, -dy));
        if (angle < 0) {
            angle += 360;
        }
        return (int) ((angle + 22.5) / 45) % 8;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onMenuTouchListener != null) {
            onMenuTouchListener.OnTouch(event, positionAt(event.getX(), event.getY()));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(Color.parseColor("#0091FF"));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * CENTRE_RATIO, paint);
    }
}
