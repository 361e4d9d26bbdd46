// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class NET_WLAN_ACCESSPOINT_INFO {
    public byte[] szSSID = new byte[36];
    public int nAuthMode;
    public int nEncrAlgr;
    public int nStrength;
}
