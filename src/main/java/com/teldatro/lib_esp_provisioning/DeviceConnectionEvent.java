package com.teldatro.lib_esp_provisioning;

/**
 * Posted on EventBus when the connection to a device changes (ESPConstants.EVENT_DEVICE_*).
 */
public class DeviceConnectionEvent {

    private final short eventType;

    public DeviceConnectionEvent(short eventType) {
        this.eventType = eventType;
    }

    public short getEventType() {
        return eventType;
    }
}
