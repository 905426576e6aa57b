package com.norledor.taxenterprise.view.widget;

import android.support.v4.view.ViewPager;

/**
 * A page change listener where only onPageSelected needs writing.
 */
public abstract class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
