// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItemV2 implements Parcelable {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String adName, adCode, cityName, cityCode, provinceName, provinceCode;

    public PoiItemV2(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() { return poiId; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getAdName() { return adName; }
    public void setAdName(String adName) { this.adName = adName; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getCityCode() { return cityCode; }
    public String getProvinceName() { return provinceName; }
    public String getProvinceCode() { return provinceCode; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeParcelable(latLonPoint, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(adName);
        dest.writeString(adCode);
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeString(provinceName);
        dest.writeString(provinceCode);
    }

    public static final Creator<PoiItemV2> CREATOR = new Creator<PoiItemV2>() {
        @Override
        public PoiItemV2 createFromParcel(Parcel in) {
            PoiItemV2 item = new PoiItemV2(in.readString(), in.readParcelable(LatLonPoint.class.getClassLoader()),
                    in.readString(), in.readString());
            item.adName = in.readString();
            item.adCode = in.readString();
            item.cityName = in.readString();
            item.cityCode = in.readString();
            item.provinceName = in.readString();
            item.provinceCode = in.readString();
            return item;
        }

        @Override
        public PoiItemV2[] newArray(int size) { return new PoiItemV2[size]; }
    };
}
