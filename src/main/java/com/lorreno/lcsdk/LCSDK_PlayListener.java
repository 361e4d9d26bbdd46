package com.lorreno.lcsdk;

/**
 * the listener for the player
 */
public interface LCSDK_PlayListener {

    /**
     * It is the status callback of progress status
     * @param channelId
     * @param status
     */
    void onProgressStatus(int channelId, String status);

    void onAssistFrameInfo(int channelId, String info);

    void onDataAnalysis(int channelId, String info);

    /**
     * $fn_DataCallBack
     * @param channelId
     * @param count the count of received data
     */
    void onReceiveData(int channelId, int count);

    /**
     * fn_NetworkDisconnect
     * @param channelId
     */
    void onNetworkDisconnected(int channelId);

    /**
     * fn_FrameLost
     * @param channelId
     */
    void onFrameLost(int channelId);

    /**
     * fn_IVSInfo
     * @param channelId  The channl id
     * @param IVSInfo  the IVS info
     * @param IVSInfoSize the size of IVSInfo
     * @param channelType
     * @param timestamp  TimeStamp
     */
    void onIVSInfo(int channelId, String IVSInfo, long IVSInfoSize , long channelType, long timestamp);

    /**
     * @param channelId
     * $fn_RawIVSInfo
     * @param IVSInfo the IVS info
     * @param IVSInfoSize the size of IVSInfo
     * @param channelType
     * @param timestamp  TimeStamp
     */
    void onIVSRawInfo(int channelId, String IVSInfo, long IVSInfoSize, long channelType, long timestamp);

    /**
     * fn_LogInfo
     * @param channelId
     * @param msg
     */
    void onStreamLogInfo(int channelId, String msg);

    /**
     * fn_AutoTrackInfo
     * @param trackInfo
     * @param trackType
     */
    void onAutoTrackInfo(String trackInfo, boolean trackType);

    /**
     * file time callback
     * @param channelId
     * @param beginTime
     * @param secondTime
     */
    void onFileTime(int channelId, long beginTime, long secondTime);

    /**
     * One of only two callbacks here without a channel id, so a listener shared by several
     * channels cannot tell which channel this concerns.
     */
    void onNetStatus(String msg, int netStatus);

    /**
     * $fn_PlayStatus ,begin to play
     * @param channelId
     */
    void onPlayBegan(int channelId);

    /**
     *  $fn_PlayStatus ,play finished
     * @param channelId
     */
    void onPlayFinished(int channelId);

    /**
     *  $fn_PlayStatus
     * @param channelId
     * @param code
     * @param msg
     */
    void onPlayerResult(int channelId, String code, int returnCode, String msg);

    /**
     * $fn_DecodeCallback
     * @param channelId
     * @param usedTime
     */
    void onPlayerTime(int channelId, long usedTime);

    /**
     * $fn_ResolutionChangeInfo
     * @param channelId
     * @param height
     * @param weight
     */
    void onResolutionChanged(int channelId, int height, int weight);

    /**
     * record is stopped
     * @param channelId
     * @param time
     */
    void onRecordStop(int channelId, int time);

    /**
     * Uses nChannel where the other methods use channelId.
     */
    void onBadFile(int nChannel);

    void onDevPasswordStart(int nChannel);

    /**
     * The password comes before the user name. Implementations must keep this order, because both
     * parameters are strings and a swap would not be caught.
     */
    void onDevPassword(int nChannel, String passWord, String userName);
}
