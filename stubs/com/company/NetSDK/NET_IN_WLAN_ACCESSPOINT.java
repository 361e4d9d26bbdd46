// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class NET_IN_WLAN_ACCESSPOINT {
    public byte[] szSSID = new byte[36];
    public byte[] szName = new byte[128];
}
