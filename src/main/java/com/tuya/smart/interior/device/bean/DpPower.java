/*
 * Plain holder pairing a dp code with a power value, both kept as strings and read or set through
 * accessors.
 */
package com.tuya.smart.interior.device.bean;

public class DpPower {
    private String dpCode;
    private String power;

    public String getDpCode() {
        return dpCode;
    }

    public void setDpCode(String dpCode) {
        this.dpCode = dpCode;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
