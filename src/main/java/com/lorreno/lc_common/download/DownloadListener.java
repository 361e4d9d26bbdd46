package com.lorreno.lc_common.download;

/**
 * Download callbacks keyed by an int session ID. onDownloadReceiveData reports only a size, while
 * image frames arrive as raw bytes together with the video password.
 */
public interface DownloadListener {

    void onDownloadState(int callback, String devId, int state);

    void onDevPasswordStart(int SessionID);

    /**
     * 接收到图片数据
     *
     * @param lSessionID SessionID
     * @param pDataBuf   数据
     * @param password 视频密码
     */
    void onRecvImageFrame(int lSessionID, byte[] pDataBuf, String password);

    /**
     * 接收到数据
     *
     * @param lSessionID SessionID
     * @param nsize   数据大小
     */
    void onDownloadReceiveData(int lSessionID, int nsize);

    /**
     * 密码输入事件
     */
    void onDevPassword(int lSessionID, String deviceid, String channelid,
                       String muti, String password);
}
