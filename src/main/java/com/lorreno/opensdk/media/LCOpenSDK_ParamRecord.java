package com.lorreno.opensdk.media;

/**
 * Parameters of a record playback (a device record or a cloud record).
 */
public class LCOpenSDK_ParamRecord extends LCOpenSDK_Param {

    private String productId;

    public LCOpenSDK_ParamRecord(String accessToken, String deviceID, int channelId, String psk, String playToken,
                                 String productId, boolean tlsEnable) {
        super(accessToken, deviceID, channelId, psk, playToken, tlsEnable);
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
