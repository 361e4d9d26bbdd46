package com.tuya.smart.home.sdk.callback;

/*
 * Stand-in for ITuyaHomeResultCallback of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ITuyaHomeResultCallback {
}
