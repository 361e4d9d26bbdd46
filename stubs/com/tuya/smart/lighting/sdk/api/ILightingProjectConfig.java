package com.tuya.smart.lighting.sdk.api;

/*
 * Stand-in for ILightingProjectConfig of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ILightingProjectConfig {
}
