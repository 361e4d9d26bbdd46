// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public interface CB_fSearchDevicesCB {
    void invoke(DEVICE_NET_INFO_EX pDevNetInfo);
}
