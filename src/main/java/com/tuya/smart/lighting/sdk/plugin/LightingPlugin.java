/*
 * Component service for the lighting plugin interface that hands out area-related objects. The
 * area cache and the area relation manager come from their providers' getInstance. The area cache
 * dispose manager is fetched from the home plugin's service at call time. init, onDestroy and
 * dependencies are all empty.
 */
package com.tuya.smart.lighting.sdk.plugin;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.lighting_sdk.AreaCacheProvider;
import com.tuya.sdk.lighting_sdk.AreaReleationManagerProvider;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ILightingPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.lighting.sdk.api.IAreaReleationManager;
import com.tuya.smart.lighting.sdk.api.ITuyaAreaCache;
import com.tuya.smart.sdk.api.area.ITuyaLightingAreaCacheDisposeManager;

@TuyaComponentsService(ILightingPlugin.class)
public class LightingPlugin extends AbstractComponentService implements ILightingPlugin {
    @Override
    public void dependencies() {
    }

    @Override
    public ITuyaAreaCache getAreaCacheInstance() {
        return AreaCacheProvider.getInstance();
    }


    @Override
    public ITuyaLightingAreaCacheDisposeManager getAreaDisposeInstance() {
        // Looked up through PluginManager on every call rather than kept, and since dependencies
        // declares nothing, the home plugin service has to be available by the time this runs.
        return PluginManager.service(ITuyaHomePlugin.class).getAreaCacheDisposeManager();
    }

    @Override
    public IAreaReleationManager getAreaReleationManagerInstance() {
        return AreaReleationManagerProvider.getInstance();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void init(Application application) {

    }
}
