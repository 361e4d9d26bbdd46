/*
 * Lazily creates one BluetoothClient on the application context and hands that same instance to
 * every caller, such as the Wi-Fi controller when it disconnects a device.
 */
package com.tuya.smart.sdk.config.ble;

import com.tuya.sdk.blelib.BluetoothClient;

public final class BluetoothClientHolder {
    private static BluetoothClientHolder instance;

    public static synchronized BluetoothClientHolder getInstance() {
        if (instance == null) {
            instance = new BluetoothClientHolder();
        }
        return instance;
    }
    private BluetoothClient client;

    private BluetoothClientHolder() {
        client = new BluetoothClient(AppContextHolder.get());
    }


    public BluetoothClient getClient() {
        return client;
    }

}
