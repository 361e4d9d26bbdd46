package com.teldatro.model.sign;

import java.io.Serializable;

/** A location the web page hands back (sign-in / shop position): poi name, address, area code and coordinates. */
public class JsSignReceive implements Serializable {

    private String mPoiName;
    private String address;
    private String locationCode;
    private double latitude;
    private double longitude;

    public String getmPoiName() {
        return mPoiName;
    }

    public void setmPoiName(String mPoiName) {
        this.mPoiName = mPoiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
