package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

/*
 * Stand-in for ITuyaDeviceActivator of the smart-lighting device SDK, which no registry serves.
 * Device pairing: tokens and activators.
 */
public interface ITuyaDeviceActivator {
    void getActivatorToken(long homeId, ITuyaActivatorGetToken callback);

    ITuyaActivator newMultiActivator(ActivatorBuilder builder);

    ITuyaActivator newGwActivator(TuyaGwActivatorBuilder builder);

    ITuyaActivator newGwSubDevActivator(TuyaGwSubDevActivatorBuilder builder);
}
