/* Stand-in for SmartRefreshLayout 1.x (not served here under this package): pull-down listener,
   written from this app's callers. Called on the UI thread. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
