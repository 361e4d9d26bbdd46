package com.lorreno.opensdk.media.cloud;

/**
 * Parameters of the current cloud record playback.
 */
public class CloudPlayParameter {

    private String token;
    private String deviceID;
    private int channelID;
    private String decryptKey;
    private String recordRegionId;
    private int recordType;
    private int startTime;
    private int timeout;
    private String productId;
    private boolean isReplay;
    private String playToken;

    public CloudPlayParameter setToken(String token) {
        this.token = token;
        return this;
    }

    public CloudPlayParameter setDeviceID(String deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    public CloudPlayParameter setChannelID(int channelID) {
        this.channelID = channelID;
        return this;
    }

    public CloudPlayParameter setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
        return this;
    }

    public CloudPlayParameter setRecordRegionId(String recordRegionId) {
        this.recordRegionId = recordRegionId;
        return this;
    }

    public CloudPlayParameter setRecordType(int recordType) {
        this.recordType = recordType;
        return this;
    }

    public CloudPlayParameter setStartTime(int startTime) {
        this.startTime = startTime;
        return this;
    }

    public CloudPlayParameter setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public CloudPlayParameter setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public CloudPlayParameter setReplay(boolean isReplay) {
        this.isReplay = isReplay;
        return this;
    }

    public CloudPlayParameter setPlayToken(String playToken) {
        this.playToken = playToken;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isReplay() {
        return isReplay;
    }

}
