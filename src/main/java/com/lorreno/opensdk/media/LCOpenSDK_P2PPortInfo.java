package com.lorreno.opensdk.media;

/**
 * The device a P2P port is asked for: serial, device port, login and product id.
 */
public class LCOpenSDK_P2PPortInfo {
    public String Sn;
    public int Port;
    public String User;
    public String Pwd;
    public String Pid;
}
