/*
 * Component service for the lighting project plugin that gives out project configuration, the
 * project manager and per-project objects. It declares a dependency on the home plugin through
 * dependencies(), and its init is empty.
 */
package com.tuya.smart.lighting.sdk.project;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.LightingProjectImpl;
import com.tuya.sdk.lighting_sdk.LightingProjectManagerProvider;
import com.tuya.sdk.lighting_sdk.LightingProjectConfigImpl;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaLightingProjectPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingProject;
import com.tuya.smart.lighting.sdk.api.ILightingProjectConfig;
import com.tuya.smart.lighting.sdk.api.ILightingProjectManager;

@TuyaComponentsService(ITuyaLightingProjectPlugin.class)
public class LightingProjectPlugin extends AbstractComponentService implements ITuyaLightingProjectPlugin {

    @Override
    public void init(Application application) {

    }

    @Override
    public void dependencies() {
        // Declares the home plugin as a prerequisite of this service.
        dependsOn(ITuyaHomePlugin.class);
    }

    @Override
    public ILightingProjectConfig getProjectConfig() {
        // Constructs a new config object on each call instead of reusing one.
        return new LightingProjectConfigImpl();
    }

    @Override
    public ILightingProjectManager getProjectManager() {
        // The manager, by contrast, comes from the provider's getInstance.
        return LightingProjectManagerProvider.getInstance();
    }

    @Override
    public ILightingProject newProjectInstance(long projectId) {
        // Each call wraps the given project id in a new project object.
        return new LightingProjectImpl(projectId);
    }

}
