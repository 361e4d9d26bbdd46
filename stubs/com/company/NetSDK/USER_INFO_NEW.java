// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

public class USER_INFO_NEW {
    public byte[] name = new byte[128];
    public byte[] passWord = new byte[128];
}
