// Stand-in for com.baidu.mapapi (Baidu Map SDK), not served by any registry: only the members this project calls.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/** POI search needs the Baidu service: each search answers NETWORK_ERROR with no POIs. */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() { }

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener l) { listener = l; }

    public boolean searchInCity(PoiCitySearchOption option) {
        OnGetPoiSearchResultListener l = listener;
        if (l == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult result = new PoiResult();
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
            l.onGetPoiResult(result);
        });
        return true;
    }
}
