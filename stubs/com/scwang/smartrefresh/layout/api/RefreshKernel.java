// Stand-in for SmartRefreshLayout's RefreshKernel interface (com.scwang.smartrefresh).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
