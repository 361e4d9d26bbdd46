package com.tuya.smart.sdk.enums;

/*
 * Stand-in for ActivatorModelEnum of the smart-lighting device SDK, which no registry serves.
 * Wi-Fi pairing modes.
 */
public enum ActivatorModelEnum {
    TY_EZ, TY_AP
}
