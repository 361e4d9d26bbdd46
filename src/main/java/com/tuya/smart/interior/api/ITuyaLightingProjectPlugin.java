package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILightingProject;
import com.tuya.smart.lighting.sdk.api.ILightingProjectConfig;
import com.tuya.smart.lighting.sdk.api.ILightingProjectManager;

/**
 * The project plugin that TuyaCommercialLightingSdk looks up through PluginManager
 * (LightingProjectPlugin implements it).
 */
public interface ITuyaLightingProjectPlugin {
    ILightingProjectConfig getProjectConfig();

    ILightingProjectManager getProjectManager();

    ILightingProject newProjectInstance(long projectId);
}
