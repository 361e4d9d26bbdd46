/*
 * Holds the integer tags for device list entries (default, offline and master group lost),
 * numbered 0 to 2.
 */
package com.tuya.smart.home.sdk.anntation;

public @interface DeviceListTag {
    int DEFAULT = 0;
    int TAG_OFFLINE = 1;
    int TAG_MASTER_GROUP_LOST = 2;
}
