/*
 * Component service behind the lighting permissions plugin interface; its one working method
 * returns the permission manager from IdentityPermissionManager.getInstance(), while init and
 * dependencies are empty.
 */
package com.tuya.smart.lighting.sdk.identity;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.IdentityPermissionManager;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ILightingPermissionsPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingPermissions;

@TuyaComponentsService(ILightingPermissionsPlugin.class)
public class TuyaLightingPermissionsPlugin extends AbstractComponentService implements ILightingPermissionsPlugin{
    @Override
    public void init(Application application) {

    }

    @Override
    public ILightingPermissions getUserPermissions() {
        // No object is built here; whatever getInstance returns goes straight to the caller.
        return IdentityPermissionManager.getInstance();
    }

    @Override
    public void dependencies() {
        
    }
}
