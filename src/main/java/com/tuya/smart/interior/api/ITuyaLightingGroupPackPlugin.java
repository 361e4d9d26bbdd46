/*
 * Contract for the group pack plugin, returning the group pack manager and building either a group
 * pack from an id and name or a dps manager for a project's GroupPackBean.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILightingGroupPack;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackDpsManager;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackManager;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;

public interface ITuyaLightingGroupPackPlugin {
    ILightingGroupPackManager getGroupPackManager();

    ILightingGroupPack newGroupPackInstance(long id, String name);

    ILightingGroupPackDpsManager newGroupPackDpsManager(long projectId, GroupPackBean bean);
}
