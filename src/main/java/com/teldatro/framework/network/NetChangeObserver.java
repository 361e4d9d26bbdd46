package com.teldatro.framework.network;

/**
 * Told by NetStateReceiver when the device goes online (with the kind of connection) or offline.
 * Both methods do nothing here; observers override what they need.
 */
public class NetChangeObserver {

    public void onNetConnected(NetUtils.NetType type) {
    }

    public void onNetDisConnect() {
    }
}
