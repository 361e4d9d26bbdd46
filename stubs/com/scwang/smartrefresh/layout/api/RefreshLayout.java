// Stand-in for com.scwang.smartrefresh (SmartRefreshLayout 1.x), not served by any registry: only the members this project calls.
package com.scwang.smartrefresh.layout.api;

/** A layout that can be pulled to refresh. */
public interface RefreshLayout {
    boolean isRefreshing();
}
