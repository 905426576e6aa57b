package com.lorrito.loadingdialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Draws a circle and then a cross, advancing speed of 200 steps each frame, and tells the
 * listener when done.
 */
public class FieldView extends SuccessfulView {

    public FieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawMark(Canvas canvas, Paint paint, float w, float h, float t) {
        float a = Math.min(t * 2, 1) * 0.36f;
        canvas.drawLine(w * 0.32f, h * 0.32f, w * (0.32f + a), h * (0.32f + a), paint);
        if (t > 0.5f) {
            float b = (t - 0.5f) * 2 * 0.36f;
            canvas.drawLine(w * 0.68f, h * 0.32f, w * (0.68f - b), h * (0.32f + b), paint);
        }
    }
}
