// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class NET_IN_GET_DEV_WIFI_LIST {
    public byte[] szDevIP = new byte[64];
    public int nPort;
}
