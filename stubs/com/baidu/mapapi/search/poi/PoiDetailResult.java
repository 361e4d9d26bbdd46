// Stand-in for com.baidu.mapapi (Baidu Map SDK), not served by any registry: only the members this project calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
