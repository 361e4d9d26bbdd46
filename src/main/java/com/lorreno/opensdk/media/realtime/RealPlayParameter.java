package com.lorreno.opensdk.media.realtime;

/**
 * Parameters of the last live play, kept for a replay.
 */
public class RealPlayParameter {

    private String token;
    private String deviceID;
    private String decryptKey;
    private int channelID;
    private int bateMode;
    private boolean isOpt;
    private String playToken;
    private boolean isOpenAudio;
    private int imageSize;
    private String productId;
    private boolean tlsEnable;
    private int platForm;

    public RealPlayParameter setToken(String token) {
        this.token = token;
        return this;
    }

    public RealPlayParameter setDeviceID(String deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    public RealPlayParameter setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
        return this;
    }

    public RealPlayParameter setChannelID(int channelID) {
        this.channelID = channelID;
        return this;
    }

    public RealPlayParameter setBateMode(int bateMode) {
        this.bateMode = bateMode;
        return this;
    }

    public RealPlayParameter setIsOpt(boolean isOpt) {
        this.isOpt = isOpt;
        return this;
    }

    public RealPlayParameter setPlayToken(String playToken) {
        this.playToken = playToken;
        return this;
    }

    public RealPlayParameter setOpenAudio(boolean isOpenAudio) {
        this.isOpenAudio = isOpenAudio;
        return this;
    }

    public RealPlayParameter setImageSize(int imageSize) {
        this.imageSize = imageSize;
        return this;
    }

    public RealPlayParameter setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public RealPlayParameter setTlsEnable(boolean tlsEnable) {
        this.tlsEnable = tlsEnable;
        return this;
    }

    public RealPlayParameter setPlatForm(int platForm) {
        this.platForm = platForm;
        return this;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDecryptKey() {
        return decryptKey;
    }

    public int getChannelID() {
        return channelID;
    }

    public int getBateMode() {
        return bateMode;
    }

    public boolean isOpt() {
        return isOpt;
    }

    public String getPlayToken() {
        return playToken;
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

    public boolean isTlsEnable() {
        return tlsEnable;
    }

    public int getPlatForm() {
        return platForm;
    }

    /**
     * The token and key are left out.
     */
    @Override
    public String toString() {
        return "RealPlayParameter{deviceID=" + deviceID + ", channelID=" + channelID + ", bateMode=" + bateMode + ", isOpt=" + isOpt + ", isOpenAudio=" + isOpenAudio + ", imageSize=" + imageSize + ", productId=" + productId + ", tlsEnable=" + tlsEnable + ", platForm=" + platForm + "}";
    }

}
