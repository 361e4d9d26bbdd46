package com.lorreno.lcsdk;

/**
 * LCSDK_Login.setListener wraps each implementation in a LoginAdaptListener and adds it as an
 * observer. Every registered listener receives each event.
 */
public interface LCSDK_LoginListener {
    /**
     * callback with the p2p info of a device
     * @param info  the p2p info
     */
    void onGetDevP2PInfo(String info);

    /**
     *
     * @param errorno the result of login
     * @param msg
     * @param userLocation
     */
    void onLoginResult(int errorno, String msg, int userLocation);

    /**
     * callback to tell client the devices are disconnected
     * @param devices the disconnected devices
     */
    void onNetSDKDisconnect(String devices);

    /**
     * callback to return info
     * @param dwEvent
     * @param result
     * @param channelId
     */
    void onNetSDKEventTrackInfo(int dwEvent, String result, int channelId);

    void onP2PLogInfo(String msg);

    void onP2PICELogInfo(String msg);
}
