// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class CFG_WLAN_INFO {
    public byte[] szWlanName = new byte[32];
    public boolean bEnable;
    public byte[] szSSID = new byte[36];
    public boolean bConnectEnable;
    public boolean bLinkEnable;
    public int nEncryption;
    public int nKeyID;
    public boolean bKeyFlag;
    public byte[][] szKeys = new byte[4][32];
    public CFG_WLAN_NETWORK stuNetwork = new CFG_WLAN_NETWORK();
}
