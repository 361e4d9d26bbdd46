/*
 * Registers as the component service for the group-pack plugin interface and hands out group-pack
 * objects. The manager comes from GroupPackManagerImpl.getInstance(), while the data-point manager
 * and single pack objects are built fresh on each call. init and dependencies are empty, so the
 * plugin declares no other service it needs.
 */
package com.tuya.smart.lighting.sdk.group.pack;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.GroupPackManagerImpl;
import com.tuya.sdk.lighting_sdk.GroupPackImpl;
import com.tuya.sdk.lighting_sdk.PackedGroupDps;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPack;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackDpsManager;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackManager;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;

@TuyaComponentsService(ITuyaLightingGroupPackPlugin.class)
public class TuyaLightingGroupPackPlugin extends AbstractComponentService implements ITuyaLightingGroupPackPlugin {
    @Override
    public void init(Application application) {

    }

    @Override
    public ILightingGroupPackManager getGroupPackManager() {
        // Delegates to getInstance instead of constructing a manager here.
        return GroupPackManagerImpl.getInstance();
    }

    @Override
    public ILightingGroupPackDpsManager newGroupPackDpsManager(long geoId, GroupPackBean packBean) {
        // Each call constructs a new object bound to the given geoId and pack bean, so two calls
        // with the same arguments give separate instances.
        return new PackedGroupDps(geoId, packBean);
    }

    @Override
    public ILightingGroupPack newGroupPackInstance(long groupId, String uuid) {
        // Likewise returns a new pack object per call, built from the group id and uuid passed in.
        return new GroupPackImpl(groupId, uuid);
    }

    @Override
    public void dependencies() {
        
    }
}
