// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class SDKDEV_WLAN_DEVICE_LIST_EX {
    public byte bWlanDevCount;
    public SDKDEV_WLAN_DEVICE_EX[] lstWlanDev = new SDKDEV_WLAN_DEVICE_EX[128];

    public SDKDEV_WLAN_DEVICE_LIST_EX() {
        for (int i = 0; i < lstWlanDev.length; i++) lstWlanDev[i] = new SDKDEV_WLAN_DEVICE_EX();
    }
}
