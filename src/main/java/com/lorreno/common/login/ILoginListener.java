package com.lorreno.common.login;

/**
 * Callbacks of LoginManager: a NetSDK connection to a device dropped, or a login ended (code 0:
 * logged in).
 */
public interface ILoginListener {
    void onNetSDKDisconnect(String deviceSn);

    void onLoginResult(int type, String deviceSn, int code);

    /**
     * P2P log messages, the ICE log of a P2P connection, a device's P2P information and NetSDK
     * event tracking: optional, as the manager may have none to give.
     */
    default void onP2PLogInfo(String logMsg, int length) {
    }

    default void onP2PICELogInfo(String logMsg, int length) {
    }

    default void onGetDevP2PInfo(String devP2PInfoJson) {
    }

    default void onNetSDKEventTrackInfo(int event, String eventJson, int length) {
    }
}
