// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh): the
// members the app calls through it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableNestedScroll(boolean enabled);
}
