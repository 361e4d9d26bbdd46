package com.teldatro.lib_esp_provisioning;

import android.bluetooth.BluetoothDevice;

import com.teldatro.lib_esp_provisioning.listeners.ProvisionListener;

import org.greenrobot.eventbus.EventBus;

/**
 * One ESP32 device to provision over BLE.
 * Stand-in for the ESP provisioning library's BLE transport and its secure session (protobuf
 * over GATT, which no registry serves here): no device is reachable, so a connection attempt
 * posts EVENT_DEVICE_CONNECTION_FAILED and provisioning fails creating its session.
 */
public class ESPDevice {

    private final ESPConstants.TransportType transportType;
    private final ESPConstants.SecurityType securityType;
    private BluetoothDevice bluetoothDevice;
    private String primaryServiceUuid;
    private String proofOfPossession;

    public ESPDevice(ESPConstants.TransportType transportType, ESPConstants.SecurityType securityType) {
        this.transportType = transportType;
        this.securityType = securityType;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setPrimaryServiceUuid(String primaryServiceUuid) {
        this.primaryServiceUuid = primaryServiceUuid;
    }

    public void setProofOfPossession(String proofOfPossession) {
        this.proofOfPossession = proofOfPossession;
    }

    public void connectToDevice() {
        EventBus.getDefault().post(new DeviceConnectionEvent(ESPConstants.EVENT_DEVICE_CONNECTION_FAILED));
    }

    public void disconnectDevice() {
    }

    public void provision(String ssid, String passphrase, ProvisionListener listener) {
        if (listener != null) {
            listener.createSessionFailed(new RuntimeException("No device connected"));
        }
    }
}
