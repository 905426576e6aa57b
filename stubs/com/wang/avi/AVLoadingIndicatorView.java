// Stand-in for AVLoadingIndicatorView (com.wang.avi): a small animated loading view that draws a
// pacman for "PacmanIndicator" and pulsing bars for any other indicator name.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private String indicator = "BallPulseIndicator";

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, ignores the indicatorName and indicatorColor attributes and draws
        // gray, not white.
        paint.setColor(Color.GRAY);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    public void setIndicator(String indicatorName) {
        indicator = indicatorName;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float phase = (Float) animator.getAnimatedValue();
        float w = getWidth();
        float h = getHeight();
        // The library instead loads the named indicator class; its default BallPulseIndicator
        // draws three balls, not five bars.
        if (indicator.contains("Pacman")) {
            float mouth = 45f * (1f - Math.abs(2f * phase - 1f));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(0, 0, Math.min(w, h), Math.min(w, h), mouth, 360f - 2f * mouth, true, paint);
            return;
        }
        paint.setStrokeWidth(w / 10f);
        for (int i = 0; i < 5; i++) {
            float scale = 0.4f + 0.6f * Math.abs((float) Math.sin(Math.PI * (phase + Math.abs(i - 2) * 0.2f)));
            float x = w * (2 * i + 1) / 10f;
            canvas.drawLine(x, h / 2 * (1 - scale), x, h / 2 * (1 + scale), paint);
        }
    }
}
