/*
 * Holds the identity and connection settings of a BLE device to connect to, as public mutable
 * fields, with equality decided by device ID alone.
 */
package com.tuya.smart.sdk.config.ble;

import android.text.TextUtils;

import com.tuya.smart.sdk.config.ble.api.bean.ConfigParams;

public class ConnectTarget {
    public String deviceName;
    public String address;
    public int category;
    public boolean isDirectly = false;
    public String deviceId;
    public String uuid;
    public String productId;
    public ConnectLevel level = ConnectLevel.NORMAL;
    public ConfigParams params;

    public String devName;

    public ConnectTarget() {
    }

    /**
     * Two targets are equal when they have exactly the same class and the same deviceId, so
     * differing addresses or names are ignored and two targets with null deviceId are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || ConnectTarget.class != obj.getClass())
            return false;

        ConnectTarget other = (ConnectTarget) obj;
        return TextUtils.equals(deviceId, other.deviceId);
    }

    @Override
    public String toString() {
        return "Target{" +
                ", deviceName='" + deviceName + '\'' +
                ", isDirectly=" + isDirectly +
                ", level=" + level +
                ", address='" + address + '\'' +
                '}';
    }
}
