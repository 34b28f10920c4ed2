/* Stand-in for SmartRefreshLayout 1.x (not served here under this package): the type handed to
   the refresh and load-more listeners, written from this app's callers (which call nothing on it). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
