// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private String poiID, name, address, adcode, district;
    private LatLonPoint point;

    public String getPoiID() { return poiID; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getAdcode() { return adcode; }
    public String getDistrict() { return district; }
    public LatLonPoint getPoint() { return point; }
}
