package com.dallalix.teldatro.ui.callback;

import com.amap.api.services.core.PoiItemV2;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/**
 * Callbacks for a map POI search: the typed query, and the selected results of the AMap or the
 * Google Places search.
 */
public interface ISearchListener {
    void onSearch(String s);
    void onSelectItem(List<PoiItemV2> poiItems);
    void onSelectGItem(List<Place> places);
}
