/*
 * Draws a spinner: a full gray ring with a white quarter arc on top whose start angle is read from
 * the uptime clock, so where the arc sits depends on elapsed time, not on how many frames have
 * run. startAnim sets a flag and asks for one draw, each draw then schedules the next while the
 * flag holds, and stopAnim only clears the flag, so the loop ends after the frame already
 * scheduled.
 */
package com.lorrito.loadingdialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc turning once a second while the animation runs.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean animating;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startAnim() {
        animating = true;
        invalidate();
    }

    public void stopAnim() {
        animating = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke of one twelfth of the width, with the oval inset by it on every side, keeps the
        // thick ring inside the view bounds.
        float stroke = getWidth() / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.GRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // Milliseconds modulo 1000 times 0.36 maps each second onto 0 to 360 degrees; 250 ms past
        // a second starts the arc at 90 degrees.
        canvas.drawArc(oval, SystemClock.uptimeMillis() % 1000 * 0.36f, 90, false, paint);
        // Each frame asks for the next one until stopAnim.
        if (animating) {
            postInvalidateOnAnimation();
        }
    }
}
