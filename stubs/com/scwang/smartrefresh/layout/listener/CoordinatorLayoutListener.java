// Stand-in for SmartRefreshLayout's CoordinatorLayoutListener (com.scwang.smartrefresh): only
// its type is used.
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {
}
