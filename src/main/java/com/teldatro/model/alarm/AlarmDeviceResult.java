/*
 * Two-field parameter holder for a device alarm setting: a numeric status and an alert type
 * string, mapped to JSON keys of the same names through @JSONField. Unlike AlarmDepDevice, it does
 * not implement Serializable.
 */
package com.teldatro.model.alarm;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @desc 配置设备告警用参数
 */

public class AlarmDeviceResult {


    @JSONField(name = "status")
    private int status;
    @JSONField(name = "alertType")
    private String alertType;

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
