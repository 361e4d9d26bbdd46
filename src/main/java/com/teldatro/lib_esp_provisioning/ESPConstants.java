package com.teldatro.lib_esp_provisioning;

/**
 * Constants of the ESP32 BLE Wi-Fi provisioning library.
 */
public class ESPConstants {

    public enum TransportType {
        TRANSPORT_BLE,
        TRANSPORT_SOFTAP
    }

    public enum SecurityType {
        SECURITY_0,
        SECURITY_1,
        SECURITY_2
    }

    public enum ProvisionFailureReason {
        AUTH_FAILED,
        NETWORK_NOT_FOUND,
        DEVICE_DISCONNECTED,
        UNKNOWN
    }

    public static final short EVENT_DEVICE_CONNECTED = 1;
    public static final short EVENT_DEVICE_DISCONNECTED = 2;
    public static final short EVENT_DEVICE_CONNECTION_FAILED = 3;
}
