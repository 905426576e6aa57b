// Stand-in for SmartRefreshLayout's CoordinatorLayoutListener (com.scwang.smartrefresh): told
// whether refresh and load-more may start as an AppBarLayout header expands or collapses.
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
