package com.tuya.smart.sdk.api;

/*
 * Stand-in for ITuyaActivator of the smart-lighting device SDK, which no registry serves.
 * A running device pairing.
 */
public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
