/*
 * Exposes the lighting area component. The annotation ties it to ILightingAreaPlugin, and the two
 * manager getters return whatever the holders' getInstance calls return. newAreaInstance builds a
 * fresh LightingArea for each home and area id pair. The dependencies and init hooks are empty, so
 * no setup runs when the component starts.
 */
package com.tuya.smart.lighting.sdk.area;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.LightingArea;
import com.tuya.sdk.lighting_sdk.AreaManagerHolder;
import com.tuya.sdk.lighting_sdk.ObserverManagerHolder;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.lighting.sdk.api.ILightingArea;
import com.tuya.smart.lighting.sdk.api.ILightingAreaManager;
import com.tuya.smart.lighting.sdk.api.ILightingAreaObserverManager;
import com.tuya.smart.lighting.sdk.api.ILightingAreaPlugin;

@TuyaComponentsService(ILightingAreaPlugin.class)
public class TuyaLightingAreaPlugin extends AbstractComponentService implements ILightingAreaPlugin {
    @Override
    public ILightingAreaManager getAreaManager() {
        return AreaManagerHolder.getInstance();
    }

    @Override
    public ILightingAreaObserverManager getAreaObserverManager() {
        return ObserverManagerHolder.getInstance();
    }

    @Override
    public ILightingArea newAreaInstance(long homeId, long areaId) {
        return new LightingArea(homeId, areaId);
    }

    @Override
    public void dependencies() {

    }

    @Override
    public void init(Application application) {

    }
}
