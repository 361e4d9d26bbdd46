// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class CFG_WLAN_NETWORK {
    public byte[][] szDnsServers = new byte[2][40];
}
