package com.scwang.smartrefresh.layout.d;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

public class d {

    /**
     * Only a CoordinatorLayout header is wired up. Any Throwable during setup is swallowed, so
     * other headers or a failing call leave refresh behaviour unchanged.
     */
    public static void a(View header, RefreshKernel refreshKernel, CoordinatorLayoutListener onStateChangedListener) {
        try {
            if (header instanceof CoordinatorLayout) {
                refreshKernel.getRefreshLayout().setEnableNestedScroll(false);
                a((ViewGroup) header, refreshKernel.getRefreshLayout(), onStateChangedListener);
            }
        } catch (Throwable e) {
        }
    }

    private static void a(ViewGroup viewGroup, final RefreshLayout refreshState, final CoordinatorLayoutListener onStateChangedListener) {
        // Only direct children are scanned, and every AppBarLayout among them gets its own
        // listener.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            final View appBar = viewGroup.getChildAt(i);
            if (appBar instanceof AppBarLayout) {
                ((AppBarLayout) appBar).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // The offset is 0 when expanded and negative while collapsing: refresh
                        // is allowed only fully expanded, load-more only fully collapsed.
                        onStateChangedListener.onCoordinatorUpdate(offset >= 0,
                                appBarLayout.getTotalScrollRange() + offset <= 0);
                    }
                });
            }
        }
    }
}
