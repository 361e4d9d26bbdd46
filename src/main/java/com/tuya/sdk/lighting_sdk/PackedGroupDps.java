package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ILightingGroupPackDpsManager;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * dp management class of the implementation group package
 *
 */
public class PackedGroupDps extends BasePackedGroupDps implements ILightingGroupPackDpsManager {
    public GroupPackBean groupPack;
    public final GroupPackModel requestHelper;

    public PackedGroupDps(long gid, GroupPackBean bean) {
        // Fails at once on null, because the helper needs the bean's package id.
        if (bean == null) {
            throw new IllegalArgumentException("groupPackBean cannot be null");
        }
        this.groupPack = bean;
        // The helper is bound to the package id at construction. Replacing groupPack later does
        // not change where control sends data.
        this.requestHelper = new GroupPackModel(gid, bean.getGroupPackageId());
    }

    /**
     * Property control package group information
     *
     * @param jsonDps json structure property
     * @param callback control result callback
     */
    @Override
    public void control(String jsonDps, IResultCallback callback) {
        // The JSON properties are sent to the package through the helper.
        requestHelper.updateGroupPackInfo(jsonDps, callback);
    }

    /**
     * Get a json type property
     *
     * @return property
     */
    @Override
    public String getDps() {
        // Returns "" when groupPack is null. Otherwise it returns whatever the bean holds, which
        // may itself be null.
        String dps = "";
        if (groupPack != null) {
            dps = groupPack.getDps();
        }
        return dps;
    }

    /**
     * Release resources
     */
    @Override
    public void onDestroy() {
    }

}
