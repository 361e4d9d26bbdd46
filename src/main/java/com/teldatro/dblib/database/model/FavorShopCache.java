package com.teldatro.dblib.database.model;

import com.teldatro.model.ungroup.Device;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * A shop the user marked as favourite (copied from the shop list by field name).
 */
@Entity
public class FavorShopCache {
    @Id(autoincrement = true)
    private Long autoid;
    private int id;
    private String name;
    private String phone;
    private String address;
    private String location;
    private String longitude;
    private String latitude;
    private String logo;
    private String pyName;
    private String sortLetter;
    private boolean isFavored;
    /** 设备数量 */
    private int counter;
    private int viewTime;
    private int num;
    private String shopStayTime;
    private String todayActiveTime;
    /** 门店设备，库中存为 JSON */
    @Convert(converter = DeviceListConverter.class, columnType = String.class)
    private List<Device> devices;

    public FavorShopCache() {
    }

    public FavorShopCache(Long autoid, int id, String name, String phone, String address, String location, String longitude, String latitude, String logo, String pyName, String sortLetter, boolean isFavored) {
        this.autoid = autoid;
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.location = location;
        this.longitude = longitude;
        this.latitude = latitude;
        this.logo = logo;
        this.pyName = pyName;
        this.sortLetter = sortLetter;
        this.isFavored = isFavored;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPyName() {
        return pyName;
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public boolean getIsFavored() {
        return isFavored;
    }

    public void setIsFavored(boolean isFavored) {
        this.isFavored = isFavored;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public int getViewTime() {
        return viewTime;
    }

    public void setViewTime(int viewTime) {
        this.viewTime = viewTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getShopStayTime() {
        return shopStayTime;
    }

    public void setShopStayTime(String shopStayTime) {
        this.shopStayTime = shopStayTime;
    }

    public String getTodayActiveTime() {
        return todayActiveTime;
    }

    public void setTodayActiveTime(String todayActiveTime) {
        this.todayActiveTime = todayActiveTime;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    /** Stores the device list as a JSON text column. */
    public static class DeviceListConverter implements PropertyConverter<List<Device>, String> {
        private final Gson gson = new Gson();

        @Override
        public List<Device> convertToEntityProperty(String databaseValue) {
            return gson.fromJson(databaseValue, new TypeToken<List<Device>>() {}.getType());
        }

        @Override
        public String convertToDatabaseValue(List<Device> entityProperty) {
            return gson.toJson(entityProperty);
        }
    }
}
