package com.lorreno.opensdk.media;

/**
 * A device to log in through P2P: its id and the play token that describes it.
 */
public class LCOpenSDK_P2PDeviceInfo {
    public String did;
    public String playToken;
}
