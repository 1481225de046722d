/* Stand-in for SmartRefreshLayout 1.1.x api.RefreshLayout: what a refresh or load-more listener is handed to end it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
    RefreshLayout finishLoadMore();
}
