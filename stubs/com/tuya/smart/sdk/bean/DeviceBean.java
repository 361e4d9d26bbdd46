package com.tuya.smart.sdk.bean;

import java.util.Map;

/*
 * Stand-in for DeviceBean of the smart-lighting device SDK, which no registry serves.
 * A device as the cloud describes it; no device is reachable, so none is ever filled in but from JSON.
 */
public class DeviceBean {
    public String devId;
    public String name;
    public String iconUrl;
    public String categoryCode;
    public String category;
    public String uuid;
    public String ip;
    public String mac;
    public String timezoneId;
    public Boolean isOnline;
    public Map<String, Object> dps;

    public String getDevId() { return devId; }
    public String getName() { return name; }
    public String getIconUrl() { return iconUrl; }
    public String getCategoryCode() { return categoryCode; }
    public String getCategory() { return category; }
    public String getUuid() { return uuid; }
    public String getIp() { return ip; }
    public String getMac() { return mac; }
    public String getTimezoneId() { return timezoneId; }
    public Boolean getIsOnline() { return isOnline; }
    public Map<String, Object> getDps() { return dps; }
}
