package com.lorreno.opensdk.media;

/**
 * A device found by the LAN search: serial, IP, port and MAC, its init status (mStatus: the low
 * two bits of mInitStatus), the way its password can be reset, its special abilities and IP
 * version.
 */
public class DeviceInitInfo {
    public String mSerialNo;
    public int mStatus;
    public String mMac;
    public String mIp;
    public int mPort;
    public int mInitStatus;
    public int mPwdResetWay;
    public int mSpecialAbility;
    public int mIPVersion;
}
