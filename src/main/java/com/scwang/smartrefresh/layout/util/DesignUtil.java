package com.scwang.smartrefresh.layout.util;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

public class DesignUtil {

    /**
     * Only CoordinatorLayout content is wired up. Any Throwable during setup is swallowed, so
     * other content or a failing call leaves refresh behaviour unchanged.
     */
    public static void checkCoordinatorLayout(View content, RefreshKernel kernel, CoordinatorLayoutListener listener) {
        try {
            if (content instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                wrapperCoordinatorLayout((ViewGroup) content, kernel.getRefreshLayout(), listener);
            }
        } catch (Throwable e) {
        }
    }

    private static void wrapperCoordinatorLayout(ViewGroup layout, final RefreshLayout refreshLayout, final CoordinatorLayoutListener listener) {
        // Only direct children are scanned, and every AppBarLayout among them gets its own
        // listener.
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            final View appBar = layout.getChildAt(i);
            if (appBar instanceof AppBarLayout) {
                ((AppBarLayout) appBar).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // The offset is 0 when expanded and negative while collapsing: refresh
                        // is allowed only fully expanded, load-more only fully collapsed.
                        listener.onCoordinatorUpdate(offset >= 0,
                                appBarLayout.getTotalScrollRange() + offset <= 0);
                    }
                });
            }
        }
    }
}
