// Stand-in for com.scwang.smartrefresh (SmartRefreshLayout 1.x), not served by any registry: only the members this project calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
