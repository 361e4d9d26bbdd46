package com.teldatro.lib_esp_provisioning;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.teldatro.lib_esp_provisioning.listeners.BleScanListener;

/**
 * Entry of the ESP provisioning library: BLE scan for devices, ESPDevice creation.
 * Stand-in for its BLE scanner: no device is reachable, so a scan completes with none found.
 */
public class ESPProvisionManager {

    private static ESPProvisionManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ESPProvisionManager(Context context) {
        this.context = context;
    }

    public static synchronized ESPProvisionManager getInstance(Context context) {
        if (instance == null) {
            instance = new ESPProvisionManager(context.getApplicationContext());
        }
        return instance;
    }

    public ESPDevice createESPDevice(ESPConstants.TransportType transportType, ESPConstants.SecurityType securityType) {
        return new ESPDevice(transportType, securityType);
    }

    public void searchBleEspDevices(String prefix, BleScanListener listener) {
        handler.post(listener::scanCompleted);
    }

    public void stopBleScan() {
        handler.removeCallbacksAndMessages(null);
    }
}
