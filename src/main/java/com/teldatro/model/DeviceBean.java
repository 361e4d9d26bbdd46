package com.teldatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * The IoT device status list (list) of the smart-device screens. Infor is one device: ids, its
 * category code (dlq breaker, wsdcg temperature/humidity, cz socket, ywbj smoke, ...) and name,
 * online state, signal (rssi) and mac, the last warning and how it was dealt with, and the last
 * reported values (lastUploadInfoList: type 1 temperature, ... with the value as text).
 */
public class DeviceBean implements Serializable {

    private List<Infor> list;

    public List<Infor> getList() {
        return list;
    }

    public void setList(List<Infor> list) {
        this.list = list;
    }

    public static class Infor implements Serializable {

        private int id;
        private Integer groupId;
        private String assetId;
        private String deviceId;
        private String iconUrl;
        private String category;
        private String categoryName;
        private String ip;
        private String model;
        private String name;
        private String niceName;
        private Long createTime;
        private String timeZone;
        private Boolean online;
        private Long warnTime;
        private String warnKeywords;
        private String deptName;
        private Integer dealStatus;
        private String dealUserName;
        private Long dealTime;
        private Double rssi;
        private String mac;
        private List<ListDataInfo> lastUploadInfoList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Integer getGroupId() {
            return groupId;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public String getAssetId() {
            return assetId;
        }

        public void setAssetId(String assetId) {
            this.assetId = assetId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNiceName() {
            return niceName;
        }

        public void setNiceName(String niceName) {
            this.niceName = niceName;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public Boolean getOnline() {
            return online;
        }

        public void setOnline(Boolean online) {
            this.online = online;
        }

        public Long getWarnTime() {
            return warnTime;
        }

        public void setWarnTime(Long warnTime) {
            this.warnTime = warnTime;
        }

        public String getWarnKeywords() {
            return warnKeywords;
        }

        public void setWarnKeywords(String warnKeywords) {
            this.warnKeywords = warnKeywords;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public Integer getDealStatus() {
            return dealStatus;
        }

        public void setDealStatus(Integer dealStatus) {
            this.dealStatus = dealStatus;
        }

        public String getDealUserName() {
            return dealUserName;
        }

        public void setDealUserName(String dealUserName) {
            this.dealUserName = dealUserName;
        }

        public Long getDealTime() {
            return dealTime;
        }

        public void setDealTime(Long dealTime) {
            this.dealTime = dealTime;
        }

        public Double getRssi() {
            return rssi;
        }

        public void setRssi(Double rssi) {
            this.rssi = rssi;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public List<ListDataInfo> getLastUploadInfoList() {
            return lastUploadInfoList;
        }

        public void setLastUploadInfoList(List<ListDataInfo> lastUploadInfoList) {
            this.lastUploadInfoList = lastUploadInfoList;
        }
    }

    public static class ListDataInfo implements Serializable {

        private Integer type;
        private String value;

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
