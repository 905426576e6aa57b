package com.norledor.taxenterprise.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that counts down after a code has been sent. setTime disables it and shows the
 * seconds left; at zero its own text comes back and it is enabled again.
 */
public class TimeView extends Button {
    private CharSequence originalText;
    private int remaining;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int seconds) {
        if (remaining == 0) {
            originalText = getText();
        }
        removeCallbacks(tick);
        remaining = seconds;
        setEnabled(false);
        tick();
    }

    private void tick() {
        if (remaining > 0) {
            setText(remaining + "秒后重新获取");
            remaining--;
            postDelayed(tick, 1000);
        } else {
            setText(originalText);
            setEnabled(true);
        }
    }
}
