// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public interface CB_fSearchDevicesCBEx {
    void invoke(long lSearchHandle, DEVICE_NET_INFO_EX2 pDevNetInfo);
}
