// Stand-in for com.baidu.location (Baidu location SDK), not served by any registry: only the members this project calls.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeServerError = 167;

    private double latitude, longitude;
    private int locType = TypeServerError;
    private String locTypeDescription = "";
    private final List<Poi> poiList = new ArrayList<>();

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public String getLocTypeDescription() { return locTypeDescription; }
    public void setLocTypeDescription(String d) { locTypeDescription = d; }
    public List<Poi> getPoiList() { return poiList; }
}
