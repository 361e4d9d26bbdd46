package com.tuya.smart.lighting.sdk.bean;

/*
 * Stand-in for AreaConfig of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: the members the project calls.
 */
public class AreaConfig {
}
