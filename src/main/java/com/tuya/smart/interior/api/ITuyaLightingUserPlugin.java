/*
 * Contract for the plugin that supplies the lighting user object.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILightingUser;

public interface ITuyaLightingUserPlugin {
    ILightingUser getUserInstance();
}
