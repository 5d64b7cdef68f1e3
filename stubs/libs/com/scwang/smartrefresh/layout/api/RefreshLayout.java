/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served by the registry): only the
 * members this app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
