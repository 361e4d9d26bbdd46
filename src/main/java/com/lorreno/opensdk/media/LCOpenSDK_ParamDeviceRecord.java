package com.lorreno.opensdk.media;

/**
 * Parameters of a device record playback: by file (fileId) or, with an empty fileId or multiFlag
 * set, by the time range startTime to endTime (milliseconds); offsetTime in seconds from the
 * start, definitionMode 0 main or 1 sub stream, isOpt the optimized route.
 */
public class LCOpenSDK_ParamDeviceRecord extends LCOpenSDK_ParamRecord {

    private String fileId;
    private long startTime;
    private long endTime;
    private int offsetTime;
    private int definitionMode;
    private boolean isOpt;
    private boolean multiFlag;

    public LCOpenSDK_ParamDeviceRecord(String accessToken, String deviceID, int channelId, String psk,
                                       String playToken, String fileId, long startTime, long endTime, int offsetTime,
                                       int definitionMode, boolean isOpt, String productId, boolean tlsEnable,
                                       boolean multiFlag) {
        super(accessToken, deviceID, channelId, psk, playToken, productId, tlsEnable);
        this.fileId = fileId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.offsetTime = offsetTime;
        this.definitionMode = definitionMode;
        this.isOpt = isOpt;
        this.multiFlag = multiFlag;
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

    public boolean isMultiFlag() {
        return multiFlag;
    }

    @Override
    public String toString() {
        return "LCOpenSDK_ParamDeviceRecord{deviceID=" + getDeviceID() + ", channelId=" + getChannelId() + ", fileId="
                + fileId + ", startTime=" + startTime + ", endTime=" + endTime + ", offsetTime=" + offsetTime
                + ", definitionMode=" + definitionMode + ", isOpt=" + isOpt + ", multiFlag=" + multiFlag + "}";
    }
}
