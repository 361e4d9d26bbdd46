package com.tuya.smart.sdk.enums;

/*
 * Stand-in for TYDevicePublishModeEnum of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: the values the project names.
 */
public enum TYDevicePublishModeEnum {
}
