/*
 * Animates a result figure from one counter that goes from 0 to 200: the first 100 steps sweep a
 * circle, and the next 100 draw a mark through drawMark, which subclasses override. Each frame
 * adds speed, caps the counter at 200 and asks for another frame. Reaching 200 ends the loop and
 * calls the listener once, so a listener set after that point is never called.
 */
package com.lorrito.loadingdialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorrito.loadingdialog.util.OnDrawFinishListener;

/**
 * Draws a circle and then a tick, advancing speed of 200 steps each frame, and tells the
 * listener when done.
 */
public class SuccessfulView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Steps added per frame; at 1 the figure takes 200 frames, and at 200 it completes on the
     * first frame.
     */
    private int speed = 1;
    private int progress;
    private OnDrawFinishListener listener;

    public SuccessfulView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setOnDrawFinishListener(OnDrawFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), stroke = w / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, w - stroke, h - stroke);
        // Starting at -90 degrees begins the sweep at the top; progress 50 sweeps 180 degrees and
        // anything from 100 up draws the full circle.
        canvas.drawArc(oval, -90, Math.min(progress, 100) * 3.6f, false, paint);
        if (progress > 100) {
            // t runs from 0 to 1 over steps 100 to 200, so progress 150 gives t = 0.5.
            drawMark(canvas, paint, w, h, (progress - 100) / 100f);
        }
        if (progress < 200) {
            // The cap makes every speed land exactly on 200, so the equality check below can fire.
            // The listener runs on the frame that reaches 200, and that final state is drawn on
            // the following frame.
            progress = Math.min(progress + speed, 200);
            postInvalidateOnAnimation();
            if (progress == 200 && listener != null) {
                listener.onDrawFinish(this);
            }
        }
    }

    /** Draws the mark inside the circle, t going from 0 to 1. */
    protected void drawMark(Canvas canvas, Paint paint, float w, float h, float t) {
        // The first stroke uses the first 40% of t and the second stroke the rest; at t = 0.7 the
        // first is complete and b = 0.3 / 0.6 = 0.5, so the second is half drawn.
        float a = Math.min(t / 0.4f, 1);
        canvas.drawLine(w * 0.3f, h * 0.5f, w * (0.3f + 0.15f * a), h * (0.5f + 0.15f * a), paint);
        if (t > 0.4f) {
            float b = (t - 0.4f) / 0.6f;
            canvas.drawLine(w * 0.45f, h * 0.65f, w * (0.45f + 0.27f * b), h * (0.65f - 0.27f * b), paint);
        }
    }
}
