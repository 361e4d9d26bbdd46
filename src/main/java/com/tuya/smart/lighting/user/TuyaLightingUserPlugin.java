/*
 * Component service for the lighting user plugin interface; it returns the user object from
 * LightingUserProvider.getInstance() and does nothing in init or dependencies.
 */
package com.tuya.smart.lighting.user;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.LightingUserProvider;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ITuyaLightingUserPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingUser;

@TuyaComponentsService(ITuyaLightingUserPlugin.class)
public class TuyaLightingUserPlugin extends AbstractComponentService implements ITuyaLightingUserPlugin {
    @Override
    public void init(Application application) {

    }

    @Override
    public void dependencies() {

    }

    @Override
    public ILightingUser getUserInstance() {
        // The provider's instance is returned as is, with no wrapping or caching here.
        return LightingUserProvider.getInstance();
    }
}
