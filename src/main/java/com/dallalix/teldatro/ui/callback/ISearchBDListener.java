/*
 * Callback for a search string and for selected PoiInfo results.
 */
package com.dallalix.teldatro.ui.callback;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public interface ISearchBDListener {
    void onSearch(String s);
    void onSelectItem(List<PoiInfo> poiInfos);
}
