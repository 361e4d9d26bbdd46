package com.lorreno.opensdk.media;

/**
 * Parameters of a device record download: index of the download, access and play token, device
 * and channel, target file, record by file (fileId) or by time (startTime to endTime, in
 * milliseconds), decryption key, record type, stream (definitionMode) and download speed.
 */
public class VideoPlayParameter {

    private int index;
    private String token;
    private String playToken;
    private String deviceID;
    private int channelID;
    private String filepath;
    private String fileId;
    private String decryptKey;
    private long startTime;
    private long endTime;
    private int recordType;
    private String productId;
    private boolean tlsEnable;
    private boolean byTime;
    private int definitionMode;
    private float speed = 1f;

    public VideoPlayParameter setIndex(int index) {
        this.index = index;
        return this;
    }

    public VideoPlayParameter setToken(String token) {
        this.token = token;
        return this;
    }

    public VideoPlayParameter setPlayToken(String playToken) {
        this.playToken = playToken;
        return this;
    }

    public VideoPlayParameter setDeviceID(String deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    public VideoPlayParameter setChannelID(int channelID) {
        this.channelID = channelID;
        return this;
    }

    public VideoPlayParameter setFilepath(String filepath) {
        this.filepath = filepath;
        return this;
    }

    public VideoPlayParameter setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public VideoPlayParameter setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
        return this;
    }

    public VideoPlayParameter setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public VideoPlayParameter setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public VideoPlayParameter setRecordType(int recordType) {
        this.recordType = recordType;
        return this;
    }

    public VideoPlayParameter setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public VideoPlayParameter setTlsEnable(boolean tlsEnable) {
        this.tlsEnable = tlsEnable;
        return this;
    }

    public VideoPlayParameter setByTime(boolean byTime) {
        this.byTime = byTime;
        return this;
    }

    public VideoPlayParameter setDefinitionMode(int definitionMode) {
        this.definitionMode = definitionMode;
        return this;
    }

    public VideoPlayParameter setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getFilepath() {
        return filepath;
    }
}
