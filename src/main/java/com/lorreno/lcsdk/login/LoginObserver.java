/*
 * Observer that forwards only NetSDK disconnects to an Android Handler, as a message with what 0
 * and the device serial as obj; every other callback does nothing. It receives nothing until added
 * with LoginListener.getInstance().addObserver.
 */
package com.lorreno.lcsdk.login;

import android.os.Handler;

public class LoginObserver implements LoginListener.ILoginObserver {

    private Handler mHandler;

    public LoginObserver(Handler handler) {
        this.mHandler = handler;
    }

    @Override
    public void onNetSDKDisconnect(String deviceSn) {
        // Called on the thread delivering the callback, while the listener lock is held. The
        // message itself is handled later on the handler's looper thread.
        mHandler.obtainMessage(0, deviceSn).sendToTarget();
    }

    @Override
    public void onLoginResult(int loginType, String deviceSn, int errCode) {
    }

    @Override
    public void onP2PLogInfo(String str) {
    }

    @Override
    public void onP2PICELogInfo(String str) {

    }

    @Override
    public void onGetDevP2PInfo(String jsonStr) {
    }

    @Override
    public void onNetSDKEventTrackInfo(int eventId, String eventInfo, int length) {
    }
}
