package com.teldatro.framework.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for connectivity changes while registered and passes each one to the registered
 * NetChangeObservers: onNetConnected with the connection kind, or onNetDisConnect.
 */
public class NetStateReceiver extends BroadcastReceiver {

    private static final List<NetChangeObserver> observers = new ArrayList<>();
    private static NetStateReceiver receiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean connected = NetUtils.isNetworkConnected(context);
        NetUtils.NetType type = NetUtils.getAPNType(context);
        for (NetChangeObserver observer : new ArrayList<>(observers)) {
            if (connected) {
                observer.onNetConnected(type);
            } else {
                observer.onNetDisConnect();
            }
        }
    }

    public static void registerNetworkStateReceiver(Context context) {
        if (receiver != null || context == null) {
            return;
        }
        receiver = new NetStateReceiver();
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Stops listening; does nothing when not registered. */
    public static void unRegisterNetworkStateReceiver(Context context) {
        if (receiver == null || context == null) {
            return;
        }
        context.getApplicationContext().unregisterReceiver(receiver);
        receiver = null;
    }

    public static void registerObserver(NetChangeObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void removeRegisterObserver(NetChangeObserver observer) {
        observers.remove(observer);
    }
}
