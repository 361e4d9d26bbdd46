package com.lorreno.opensdk.media;

/**
 * Parameters of a live play: stream (bateMode 0 main, 1 sub), optimized route (isOpt), whether
 * sound starts with the picture, image size (-1: any), product id and, for a video talk,
 * isSupportVideoTalk.
 */
public class LCOpenSDK_ParamReal extends LCOpenSDK_Param {

    private int bateMode;
    private boolean isOpt;
    private boolean isOpenAudio;
    private int imageSize;
    private String productId;
    private boolean supportVideoTalk;

    public LCOpenSDK_ParamReal(String accessToken, String deviceID, int channelId, String psk, String playToken,
                               int bateMode, boolean isOpt, boolean isOpenAudio, int imageSize, String productId) {
        this(accessToken, deviceID, channelId, psk, playToken, bateMode, isOpt, isOpenAudio, imageSize, productId,
                false);
    }

    public LCOpenSDK_ParamReal(String accessToken, String deviceID, int channelId, String psk, String playToken,
                               int bateMode, boolean isOpt, boolean isOpenAudio, int imageSize, String productId,
                               boolean tlsEnable) {
        super(accessToken, deviceID, channelId, psk, playToken, tlsEnable);
        this.bateMode = bateMode;
        this.isOpt = isOpt;
        this.isOpenAudio = isOpenAudio;
        this.imageSize = imageSize;
        this.productId = productId;
    }

    public int getBateMode() {
        return bateMode;
    }

    public boolean isOpt() {
        return isOpt;
    }

    public boolean isOpenAudio() {
        return isOpenAudio;
    }

    public int getImageSize() {
        return imageSize;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isSupportVideoTalk() {
        return supportVideoTalk;
    }

    public void setSupportVideoTalk(boolean supportVideoTalk) {
        this.supportVideoTalk = supportVideoTalk;
    }
}
