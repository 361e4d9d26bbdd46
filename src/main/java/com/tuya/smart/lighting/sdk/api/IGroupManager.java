package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.android.network.Business;

import java.util.List;

/**
 * Keeps the group join listeners through register, unregister and removeAll. filterMeshDevices
 * reports through a network-layer Business.ResultListener rather than a Tuya result callback.
 */
public interface IGroupManager {
    /**
     * 注册group的join listener
     *
     * @param listener
     */
    void registerGroupJoinListener(IDeviceGroupJoinListener listener);

    /**
     * 不注册group的join listener
     *
     * @param listener
     */
    void unRegisterGroupJoinListener(IDeviceGroupJoinListener listener);

    /**
     * 移除所有group的join listener
     */
    void removeAllGroupJoinListener();

    /**
     * 构建新的加入灯组的回调
     *
     * @param newGroupId
     * @param devIds
     */
    void fireDevGroupJoin(long newGroupId, String[] devIds);

    /**
     * 过滤mesh灯组里的设备
     *
     * @param groupId
     * @param deviceList
     * @param callback
     */
    void filterMeshDevices(long homeId, long groupId, List<String> deviceList, Business.ResultListener callback);
}
