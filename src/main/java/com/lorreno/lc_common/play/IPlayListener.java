/*
 * Base callback class for player events in which every method has an empty body, so a subclass
 * overrides only the events it cares about and ignores the rest. MediaPlayWindow.setPlayerListener
 * hands an instance to its PlayManager. Most callbacks name the stream by its url string. The log,
 * progress, auto-track, connection-config and assist-frame callbacks use a request id instead.
 */
package com.lorreno.lc_common.play;

/**
 * A plain class rather than an interface, so a listener written as an anonymous subclass can pick
 * a handful of callbacks without stubbing out the others.
 */
public class IPlayListener {

    public void onFrameLost(String url) {

    }

    public void onPlayFinished(String url) {

    }

    public void onPlayBegan(String url) {

    }

    public void onNetworkDisconnected(String url) {

    }

    public void onNetStatus(String url, int cur_status) {

    }

    public void onDataAnalysis(int lCallbackInfo, String url) {

    }

    public void onBadFile(String url) {

    }

    public void onIVSInfo(String url, String pBuf, long lType, long lLen,
                          long lReallen) {

    }

    public void onIVSRawInfo(String url, String pBuf, long lType, long lLen,
                             long lReallen) {

    }

    public void onPlayerTime(String url, long cur_frame_timestamp) {

    }

    public void onFileTime(String url, long beginF_timestamp, long endF_timestamp) {

    }

    /**
     * 码流日志回调
     *
     * @param pMsg
     * @param requestid
     */
    public void onStreamLogInfo(String requestid, String pMsg) {

    }

    public void onDevPasswordStart(String url) {

    }

    /**
     * 设备密码回调
     */
    public void onDevPassword(String typeStrPlay, String mutiStr, String url) {

    }

    /**
     * 播放过程信息回调
     *
     * @param pMsg
     * @param requestid
     */
    public void onProgressStatus(String requestid, String pMsg) {

    }

    /**
     * 视频分辨率改变事件通知
     * width: 视频当前宽度
     * height：视频当前高度
     */
    public void onResolutionChanged(String url, int width, int height) {

    }

    /**
     * The default ignores both the play-info text and the result code; a subclass that needs the
     * outcome of a play request has to override this.
     */
    public void onPlayerResult(String url, String playInfo, int resultCode) {

    }

    public void onStreamCallback(String url, byte[] buffer, int bufferSize) {

    }

    public void onAutoTrackInfo(String pRequestid, boolean autoTrack) {

    }

    public void onFishEyeInfo(String url, String fishEyeInfo) {
    }

    public void onConnectInfoConfig(String pRequestid, String pPrefix, String pLocalIP, int localPort, int remotePort) {

    }

    public void onAssistFrameInfo(String requestId, String assistFrameData) {

    }

    public void onReceiveData(String url, int len) {
    }

    public void onRecordStop(String url, int retCode) {

    }
}
