package com.lorreno.opensdk.media.dev;

/**
 * Parameters of the current device record playback, kept for a retry.
 */
public class DevicePlayParameter {

    private String token;
    private String deviceID;
    private String decryptKey;
    private int channelID;
    private String fileId;
    private long startTime;
    private long endTime;
    private int offsetTime;
    private int definitionMode;
    private boolean isOpt;
    private String playToken;
    private String productId;
    private boolean tlsEnable;
    private boolean isReplay;

    public DevicePlayParameter setToken(String token) {
        this.token = token;
        return this;
    }

    public DevicePlayParameter setDeviceID(String deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    public DevicePlayParameter setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
        return this;
    }

    public DevicePlayParameter setChannelID(int channelID) {
        this.channelID = channelID;
        return this;
    }

    public DevicePlayParameter setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public DevicePlayParameter setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public DevicePlayParameter setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public DevicePlayParameter setOffsetTime(int offsetTime) {
        this.offsetTime = offsetTime;
        return this;
    }

    public DevicePlayParameter setDefinitionMode(int definitionMode) {
        this.definitionMode = definitionMode;
        return this;
    }

    public DevicePlayParameter setOpt(boolean isOpt) {
        this.isOpt = isOpt;
        return this;
    }

    public DevicePlayParameter setPlayToken(String playToken) {
        this.playToken = playToken;
        return this;
    }

    public DevicePlayParameter setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public DevicePlayParameter setTlsEnable(boolean tlsEnable) {
        this.tlsEnable = tlsEnable;
        return this;
    }

    public DevicePlayParameter setReplay(boolean isReplay) {
        this.isReplay = isReplay;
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

    public String getFileId() {
        return fileId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getOffsetTime() {
        return offsetTime;
    }

    public int getDefinitionMode() {
        return definitionMode;
    }

    public boolean isOpt() {
        return isOpt;
    }

    public String getPlayToken() {
        return playToken;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isTlsEnable() {
        return tlsEnable;
    }

    public boolean isReplay() {
        return isReplay;
    }

}
