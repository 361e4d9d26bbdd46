// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY {
    public byte[] szIP = new byte[64];
    public int nPort;
    public byte[] szUserName = new byte[64];
    public byte[] szPassword = new byte[64];
    public int emSpecCap;
}
