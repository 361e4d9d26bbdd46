package com.lorreno.opensdk.media;

/**
 * Parameters of a cloud record playback: the record (recordRegionId) and its type, the start
 * offset and the timeout in seconds.
 */
public class LCOpenSDK_ParamCloudRecord extends LCOpenSDK_ParamRecord {

    private String recordRegionId;
    private int recordType;
    private int offsetTime;
    private int timeout;

    public LCOpenSDK_ParamCloudRecord(String accessToken, String deviceID, int channelId, String psk,
                                      String playToken, String recordRegionId, int recordType, int offsetTime,
                                      int timeout, String productId, boolean tlsEnable) {
        super(accessToken, deviceID, channelId, psk, playToken, productId, tlsEnable);
        this.recordRegionId = recordRegionId;
        this.recordType = recordType;
        this.offsetTime = offsetTime;
        this.timeout = timeout;
    }

    public String getRecordRegionId() {
        return recordRegionId;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getOffsetTime() {
        return offsetTime;
    }

    public int getTimeout() {
        return timeout;
    }
}
