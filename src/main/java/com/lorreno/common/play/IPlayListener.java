package com.lorreno.common.play;

/**
 * Events of a player, each tagged with the stream context the play was started with.
 * onPlayerResult carries the result code and its source (0 rtsp, 1 hls, 3 NetSDK, 5 http,
 * 99 open platform).
 */
public interface IPlayListener {

    void onPlayerResult(String context, String code, int resultSource);

    void onPlayBegan(String context);

    void onPlayFinished(String context);

    void onPlayerTime(String context, long time);

    void onFileTime(String context, long beginTime, long endTime);

    void onReceiveData(String context, int len);

    void onStreamCallback(String context, byte[] data, int len);

    void onResolutionChanged(String context, int width, int height);

    void onRecordStop(String context, int resultCode);

    void onFrameLost(String context);

    void onNetworkDisconnected(String context);

    void onBadFile(String context);

    void onIVSInfo(String context, String info, long infoSize, long infoType, long status);

    void onIVSRawInfo(String context, String info, long infoSize, long infoType, long status);

    void onFishEyeInfo(String context, String info);

    void onProgressStatus(String context, String status);

    void onStreamLogInfo(String context, String status);

    void onConnectInfoConfig(String context, String requestId, String ip, int localPort, int remotePort);

    void onAssistFrameInfo(String context, String type);

    void onDevPassword(String context, String ip, String port);

    void onDevPasswordStart(String context);

    void onNetStatus(String context, int status);

    void onAutoTrackInfo(String context, boolean trackEnable);

    void onDataAnalysis(int msg, String info);
}
