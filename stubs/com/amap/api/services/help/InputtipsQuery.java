// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;
    private final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() { return keyword; }
    public String getCity() { return city; }
}
