/*
 * Holds one data point's power entry for a device, with every value kept as a string;
 * EnergyPowerBusiness.getDpPowerList parses the response into a list of these.
 */
package com.tuya.sdk.lighting_sdk;

public class DpPowerInfo {
    public String devId;
    public String dpId;
    /**
     * The power is kept as text, so callers must parse it themselves before any arithmetic.
     */
    public String powerValue;
    public String updateTime;

    public String getDpId() {
            return dpId;
        }

    public String getPowerValue() {
            return powerValue;
        }

    public String getDevId() {
            return devId;
        }

    public String getUpdateTime() {
            return updateTime;
        }

    public void setDpId(String dpId) {
            this.dpId = dpId;
        }

    public void setPowerValue(String powerValue) {
            this.powerValue = powerValue;
        }

    public void setDevId(String devId) {
            this.devId = devId;
        }

    public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
}
