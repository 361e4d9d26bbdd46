/*
 * Holds one device entry of a department alarm configuration as mapped from JSON by fastjson. Each
 * @JSONField pins the wire key to the field, so renaming a field does not change the JSON.
 * AlarmDepSettingResult carries a list of these in its data field.
 */
package com.teldatro.model.alarm;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @desc 配置设备告警返回信息
 */

public class AlarmDepDevice implements Serializable {

    @JSONField(name = "ipmac")
    private String ipmac;
    @JSONField(name = "groupId")
    private int groupId;
    @JSONField(name = "deviceStatusId")
    private int deviceStatusId;
    @JSONField(name = "depId")
    private int depId;
    @JSONField(name = "deviceName")
    private String deviceName;
    /**
     * status is a primitive int, so a payload without this key leaves it at 0 rather than null.
     */
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "alertType")
    private String alertType;

    private boolean selected;

    public String getIpmac() {
        return ipmac;
    }

    public void setIpmac(String ipmac) {
        this.ipmac = ipmac;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public int getDeviceStatusId() {
        return deviceStatusId;
    }

    public void setDeviceStatusId(int deviceStatusId) {
        this.deviceStatusId = deviceStatusId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
