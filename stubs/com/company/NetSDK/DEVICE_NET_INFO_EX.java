// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class DEVICE_NET_INFO_EX {
    public int iIPVersion;
    public byte[] szIP = new byte[64];
    public byte[] szMac = new byte[40];
    public byte[] szSerialNo = new byte[48];
    public int nPort;
    public byte byInitStatus;
    public byte byPwdResetWay;
    public byte bySpecialAbility;
}
