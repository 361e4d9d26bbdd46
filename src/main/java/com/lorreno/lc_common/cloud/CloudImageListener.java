package com.lorreno.lc_common.cloud;

/**
 * Cloud image callbacks. Data and state events name their session by the int lSessionID, so one
 * listener can tell several sessions apart.
 */
public interface CloudImageListener {
    /**
     * 接收到播放数据
     *
     * @param lSessionID SessionID
     * @param pDataBuf   数据
     */
    void onCloudImageReceiveData(int lSessionID, String pDataBuf);

    /**
     * 状态码回调
     *
     * @param lSessionID  SessionID
     * @param lStatusCode 状态码
     */
    void onCloudImageState(int lSessionID, String deviceID, int lStatusCode);

    /**
     * 输入Device密码开始回调
     *
     * @param lSessionID DevicePhandle
     */
    void onDevPasswordStart(int lSessionID);

    /**
     * 输入设备密码回调
     */
    void onDevPassword(int callBack, String id, String b);

}
