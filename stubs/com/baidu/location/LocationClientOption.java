// Stand-in for com.baidu.location (Baidu location SDK), not served by any registry: only the members this project calls.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public String coorType = "gcj02";
    public boolean openGps;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean needAddress, needLocationDescribe, enableSimulateGps, needPoiList;
    private int scanSpan;

    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public void setIsNeedAddress(boolean b) { needAddress = b; }
    public void setIsNeedLocationDescribe(boolean b) { needLocationDescribe = b; }
    public void setEnableSimulateGps(boolean b) { enableSimulateGps = b; }
    public void setIsNeedLocationPoiList(boolean b) { needPoiList = b; }
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int ms) { scanSpan = ms; }
}
