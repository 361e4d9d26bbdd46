/*
 * Declares operations on a packed group: listing its child GroupBeans, paging its devices,
 * renaming, editing membership, dismissing it and reading its info. Membership can change through
 * editPackedGroup, which takes ComplexDeviceBean lists and reports via
 * DefaultDeviceTransferListener, or through updateDevicesByIds, which takes plain id lists and
 * yields a DeviceTaskResultBean.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean;
import com.tuya.smart.lighting.sdk.bean.GroupDeviceListRespBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public interface ILightingGroupPack {
    void getChildrenGroupBeans(final ITuyaResultCallback<List<GroupBean>> callback);

    void getDevicesInGroupPack(int pageToken, String keyword, final ITuyaResultCallback<GroupDeviceListRespBean> callback);

    void renamePackedGroup(String name, IResultCallback callback);

    void editPackedGroup(List<ComplexDeviceBean> addReqList, List<ComplexDeviceBean> rmReqList, DefaultDeviceTransferListener deviceTransferListener);

    void dismiss(IResultCallback callback);

    void getPackedGroupInfo(final ITuyaResultCallback<GroupPackBean> callback);

    /**
     * Takes an areaId, an int type and a String pageToken, whereas getDevicesInGroupPack pages
     * with an int token.
     */
    void getAvailableDevices2JoinGroupPack(long areaId, String keyword, int type, String pageToken, ITuyaResultCallback<GroupDeviceListRespBean> callback);

    void updateDevicesByIds(List<String> deviceIdsAdd, List<String> deviceIdsRemove, final ITuyaResultCallback<DeviceTaskResultBean> callback);
}
