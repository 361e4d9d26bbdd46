// Stand-in for com.baidu.mapapi (Baidu Map SDK), not served by any registry: only the members this project calls.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String keyword, city;
    boolean cityLimit = true;
    int pageNum, scope = 1;

    public PoiCitySearchOption keyword(String keyword) { this.keyword = keyword; return this; }
    public PoiCitySearchOption city(String city) { this.city = city; return this; }
    public PoiCitySearchOption cityLimit(boolean limit) { cityLimit = limit; return this; }
    public PoiCitySearchOption pageNum(int pageNum) { this.pageNum = pageNum; return this; }
    public PoiCitySearchOption scope(int scope) { this.scope = scope; return this; }
}
