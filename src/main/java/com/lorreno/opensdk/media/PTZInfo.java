package com.lorreno.opensdk.media;

/**
 * A PTZ command for NetSDK: the command, its three parameters (numbers as text) and how long it
 * runs before the stop command, in milliseconds (Integer.MAX_VALUE: not set).
 */
public class PTZInfo {
    public int cmd;
    public String param1 = "0";
    public String param2 = "0";
    public String param3 = "0";
    public int duration = Integer.MAX_VALUE;
}
