/*
 * Resolves the user plugin once, when the class first loads, and exposes the current user, or null
 * when no plugin was found.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.api.ITuyaUser;

public class UserPluginHolder {

    public final static ITuyaUserPlugin userPlugin = PluginManager.service( ITuyaUserPlugin.class);

    public static ITuyaUser getCurrentUser() {
        return userPlugin == null ? null : userPlugin.getUserInstance();
    }

}
