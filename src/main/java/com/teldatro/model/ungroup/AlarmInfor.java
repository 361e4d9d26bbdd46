package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A device alert (getDevicesAlertList, getDeviceAlarm): its id, alertType (1 offline, 2 online, 3
 * motion, 4 channel, 5 vacancy), description, the shop (depId, depName, depPhone), the device
 * (deviceId, 0 when none), the snapshot (picUrl, attachId), createTime ("yyyy-MM-ddTHH:mm:ss") and
 * createTimeStr for display, and isHandled (0 not handled, 1 handled). isHandled is read as a
 * property and as isHandled(), and set with setHandled. Serializable: alert lists are passed to
 * the detail screen.
 */
public class AlarmInfor implements Serializable {

    private int id;
    private int alertType;
    private String description;
    private int depId;
    private String depName;
    private String depPhone;
    private int deviceId;
    private String picUrl;
    private long attachId;
    private String createTime;
    private String createTimeStr;
    private int isHandled;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAlertType() {
        return alertType;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDepPhone() {
        return depPhone;
    }

    public void setDepPhone(String depPhone) {
        this.depPhone = depPhone;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getAttachId() {
        return attachId;
    }

    public void setAttachId(long attachId) {
        this.attachId = attachId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int isHandled() {
        return isHandled;
    }

    @com.alibaba.fastjson.annotation.JSONField(name = "isHandled") // fastjson names this setter's key "handled"
    public void setHandled(int isHandled) {
        this.isHandled = isHandled;
    }
}
