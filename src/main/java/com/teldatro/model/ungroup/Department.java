package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A shop (department) as the shop management screens show and edit it: id (null for a new shop),
 * name, shopId (the shop's own code), address, location (the region code) with latitude / longitude,
 * the organisation (organizeId, organizeName) and group (group_id), contactor (the manager's user id),
 * bandWidth, storeArea, the opening hours (startWorkTime, endWorkTime "HH:mm"), salespersonNum and
 * ipcCountLimit (the camera limit). Serializable: passed between the list, detail and edit screens.
 */
public class Department implements Serializable {

    private Integer id;
    private String name;
    private String shopId;
    private String address;
    private String location;
    private Double latitude;
    private Double longitude;
    private Integer organizeId;
    private String organizeName;
    private Integer group_id;
    private String contactor;
    private Integer bandWidth;
    private Double storeArea;
    private String startWorkTime;
    private String endWorkTime;
    private String salespersonNum;
    private Integer ipcCountLimit;
    private Integer devCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(Integer organizeId) {
        this.organizeId = organizeId;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public Integer getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Integer group_id) {
        this.group_id = group_id;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public Integer getBandWidth() {
        return bandWidth;
    }

    public void setBandWidth(Integer bandWidth) {
        this.bandWidth = bandWidth;
    }

    public Double getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(Double storeArea) {
        this.storeArea = storeArea;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public String getEndWorkTime() {
        return endWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public String getSalespersonNum() {
        return salespersonNum;
    }

    public void setSalespersonNum(String salespersonNum) {
        this.salespersonNum = salespersonNum;
    }

    public Integer getIpcCountLimit() {
        return ipcCountLimit;
    }

    public void setIpcCountLimit(Integer ipcCountLimit) {
        this.ipcCountLimit = ipcCountLimit;
    }

    public Integer getDevCount() {
        return devCount;
    }

    public void setDevCount(Integer devCount) {
        this.devCount = devCount;
    }
}
