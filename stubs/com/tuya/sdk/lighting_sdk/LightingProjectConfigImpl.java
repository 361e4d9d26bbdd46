package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ILightingProjectConfig;

/*
 * Stand-in for LightingProjectConfigImpl of the smart-lighting SDK, which no registry serves:
 * the project settings (the app reads none).
 */
public class LightingProjectConfigImpl implements ILightingProjectConfig {
}
