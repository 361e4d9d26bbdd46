// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress = "", adCode = "", district = "", towncode = "";

    public String getFormatAddress() { return formatAddress; }
    public String getAdCode() { return adCode; }
    public String getDistrict() { return district; }
    public String getTowncode() { return towncode; }
}
