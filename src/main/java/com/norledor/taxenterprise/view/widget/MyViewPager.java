/*
 * Adds two flags to a ViewPager. noScroll makes it refuse both to intercept and to handle touches,
 * so swiping does nothing, while page changes from code still work. smoothScroll chooses whether
 * the one-argument setCurrentItem animates; two-argument calls still pass their own choice.
 */
package com.norledor.taxenterprise.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off and whose setCurrentItem(int) scrolls smoothly or
 * jumps as set.
 */
public class MyViewPager extends ViewPager {
    private boolean noScroll;
    private boolean smoothScroll = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while noScroll is set means the pager neither moves nor consumes the
        // touch.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, smoothScroll);
    }
}
