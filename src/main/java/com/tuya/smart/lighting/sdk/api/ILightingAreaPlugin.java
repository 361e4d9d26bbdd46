package com.tuya.smart.lighting.sdk.api;

/**
 * The area plugin that TuyaCommercialLightingSdk looks up through PluginManager
 * (TuyaLightingAreaPlugin implements it).
 */
public interface ILightingAreaPlugin {
    ILightingAreaManager getAreaManager();

    ILightingAreaObserverManager getAreaObserverManager();

    ILightingArea newAreaInstance(long homeId, long areaId);
}
