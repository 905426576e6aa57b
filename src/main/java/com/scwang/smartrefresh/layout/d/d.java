package com.scwang.smartrefresh.layout.d;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.a.j;

public class d {

    /**
     * Only a CoordinatorLayout header is wired up. Any Throwable during setup is swallowed, so
     * other headers or a failing call leave refresh behaviour unchanged.
     */
    public static void a(View header, i refreshKernel, a_2 onStateChangedListener) {
        try {
            if (header instanceof CoordinatorLayout) {
                refreshKernel.a().d(false);
                a((ViewGroup) header, refreshKernel.a(), onStateChangedListener);
            }
        } catch (Throwable e) {
        }
    }

    private static void a(ViewGroup viewGroup, final j refreshState, a_2 onStateChangedListener) {
        // Only direct children are scanned, and every AppBarLayout among them gets its own
        // listener.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            final View appBar = viewGroup.getChildAt(i);
            if (appBar instanceof AppBarLayout) {
                ((AppBarLayout) appBar).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // The offset is 0 when expanded and negative while collapsing. For
                        // example, height 200 and offset -150 pass 50.
                        final int visibleHeight = appBar.getHeight() + offset;
                        refreshState.a(visibleHeight);
                    }
                });
            }
        }
    }
}
