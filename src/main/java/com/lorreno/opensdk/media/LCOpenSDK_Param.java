package com.lorreno.opensdk.media;

/**
 * Parameters every stream request carries: the access token, the device and channel, the
 * decryption key (psk), the play token and whether the stream goes over TLS.
 */
public class LCOpenSDK_Param {

    private String accessToken;
    private String deviceID;
    private int channelId;
    private String psk;
    private String playToken;
    private boolean tlsEnable;

    public LCOpenSDK_Param(String accessToken, String deviceID, int channelId, String psk, String playToken,
                           boolean tlsEnable) {
        this.accessToken = accessToken;
        this.deviceID = deviceID;
        this.channelId = channelId;
        this.psk = psk;
        this.playToken = playToken;
        this.tlsEnable = tlsEnable;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getPsk() {
        return psk;
    }

    public String getPlayToken() {
        return playToken;
    }

    public boolean isTlsEnable() {
        return tlsEnable;
    }

    /**
     * The token and key are left out.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{deviceID=" + deviceID + ", channelId=" + channelId + ", tlsEnable="
                + tlsEnable + "}";
    }
}
