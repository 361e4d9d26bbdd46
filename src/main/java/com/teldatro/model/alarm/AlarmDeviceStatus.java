/*
 * Reports the outcome of configuring one alarm device in a batch department assignment: the device
 * id and name, plus a result text and a success marker. Both the result and the marker are held as
 * strings exactly as the JSON gives them.
 */
package com.teldatro.model.alarm;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @desc 告警器批量设置部门返回信息
 */

public class AlarmDeviceStatus {
    @JSONField(name = "deviceStatusId")
    private int deviceStatusId;
    @JSONField(name = "deviceName")
    private String deviceName;
    @JSONField(name = "configResult")
    private String configResult;
    /**
     * This is a string, not a boolean, so callers compare its text rather than test it directly.
     */
    @JSONField(name = "whetherSuccess")
    private String whetherSuccess;

    public String getConfigResult() {
        return configResult;
    }

    public void setConfigResult(String configResult) {
        this.configResult = configResult;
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

    public String getWhetherSuccess() {
        return whetherSuccess;
    }

    public void setWhetherSuccess(String whetherSuccess) {
        this.whetherSuccess = whetherSuccess;
    }
}
