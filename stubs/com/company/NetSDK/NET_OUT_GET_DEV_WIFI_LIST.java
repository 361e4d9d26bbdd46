// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class NET_OUT_GET_DEV_WIFI_LIST {
    public int nWlanDevCount;
    public SDKDEV_WLAN_DEVICE_EX[] stuWlanDev = new SDKDEV_WLAN_DEVICE_EX[128];

    public NET_OUT_GET_DEV_WIFI_LIST() {
        for (int i = 0; i < stuWlanDev.length; i++) stuWlanDev[i] = new SDKDEV_WLAN_DEVICE_EX();
    }
}
