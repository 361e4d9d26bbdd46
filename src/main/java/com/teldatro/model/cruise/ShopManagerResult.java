package com.teldatro.model.cruise;

/**
 * A shop's manager as returned by getShopManager (a list, the first entry is used): the manager
 * user (id, showName) and the shop coordinates (latitude, longitude, as text like ShopListObj's)
 * that cruise screens copy into their ShopListObj.
 */
public class ShopManagerResult {

    private Integer id;
    private String showName;
    private String latitude;
    private String longitude;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
