// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class NET_IN_SET_DEV_WIFI {
    public byte[] szDevIP = new byte[64];
    public int nPort;
    public byte[] szSSID = new byte[36];
    public int nEncryption;
    public byte[][] szKeys = new byte[4][32];
    public byte[] szWPAKeys = new byte[128];
    public int nConnectedFlag;
}
