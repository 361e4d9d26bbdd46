/*
 * Mutable holder for Bluetooth binding data: MAC address, random bytes, serial number, device
 * type, model and initial name. Each value is set and read one at a time through plain accessors.
 * toString formats the random bytes through ByteUtils.
 */
package com.lorreno.opensdk.data;

import com.lorreno.opensdk.utils.ByteUtils;

import java.io.Serializable;

/**
 * 蓝牙绑定信息
 */
public class BleBindInfo implements Serializable, Cloneable
{
    private String macAddress;
    private byte[] randomBytes;
    private String sn;
    private int devType;
    private String model;
    private String initName;

    public BleBindInfo()
    {
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    public byte[] getRandomBytes()
    {
        // Returns the stored array itself, not a copy, so changes the caller makes to it change
        // this object's data.
        return randomBytes;
    }

    public void setRandomBytes(byte[] randomBytes)
    {
        // Keeps the caller's array by reference; changing that array later also changes what
        // getRandomBytes and toString see.
        this.randomBytes = randomBytes;
    }

    public String getSn()
    {
        return sn;
    }

    public void setSn(String sn)
    {
        this.sn = sn;
    }

    public int getDevType()
    {
        return devType;
    }

    public void setDevType(int devType)
    {
        this.devType = devType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getInitName() {
        return initName;
    }

    public void setInitName(String initName) {
        this.initName = initName;
    }

    @Override
    public String toString()
    {
        // The random bytes are written out in full here, so any log line that prints this object
        // includes them.
        return "BleBindInfo{" +
                "macAddress='" + macAddress + '\'' +
                ", random byte: " + ByteUtils.bytesToString(randomBytes) + '\'' +
                ", sn='" + sn + '\'' +
                ", devType=" + devType +
                ", Model='" + model + '\'' +
                ", initName='" + initName + '\'' +
                '}';
    }
}
