package com.teldatro.model.videosetting;

import com.teldatro.model.ungroup.DeviceStorageInfo;

import java.util.List;

/**
 * One device of a shop's device list (getDeviceList), NVRs with their channels in
 * deviceStatusList (a channel's parentMac is the mac of the NVR it hangs on, set by the list screen).
 * dType is the device kind (VideoTypeUtils), status 1 = online operations allowed, accessType 3 =
 * no device actions, isXinfa 1 = always upgradable; latestVersion against version decides whether
 * an upgrade is offered.
 */
public class DeviceListModel {

    private String id;
    private String pId;
    private String parentMac;
    private String mac;
    private String deviceName;
    private Integer dType;
    private String deviceType;
    private String version;
    private String latestVersion;
    private Integer accessType;
    private Integer status;
    private Integer online;
    private Integer isXinfa;
    private DeviceStorageInfo sdStorageInfo;
    private List<DeviceListModel> deviceStatusList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public String getParentMac() {
        return parentMac;
    }

    public void setParentMac(String parentMac) {
        this.parentMac = parentMac;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Integer getDType() {
        return dType;
    }

    public void setDType(Integer dType) {
        this.dType = dType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public Integer getAccessType() {
        return accessType;
    }

    public void setAccessType(Integer accessType) {
        this.accessType = accessType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public Integer getIsXinfa() {
        return isXinfa;
    }

    public void setIsXinfa(Integer isXinfa) {
        this.isXinfa = isXinfa;
    }

    public DeviceStorageInfo getSdStorageInfo() {
        return sdStorageInfo;
    }

    public void setSdStorageInfo(DeviceStorageInfo sdStorageInfo) {
        this.sdStorageInfo = sdStorageInfo;
    }

    public List<DeviceListModel> getDeviceStatusList() {
        return deviceStatusList;
    }

    public void setDeviceStatusList(List<DeviceListModel> deviceStatusList) {
        this.deviceStatusList = deviceStatusList;
    }
}
