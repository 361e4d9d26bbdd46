/*
 * Declares paged listing of an area's packed groups, and creation of a packed group from a name,
 * group type, device list and selected root device id, reporting via
 * DefaultDeviceTransferListener. It also manages ILightingGroupPackListener registrations, with
 * getGroupPackListener returning a single listener.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackListBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

public interface ILightingGroupPackManager {
    void getPackedGroupList(long areaId, int page, String keyword, ITuyaResultCallback<GroupPackListBean> callback);

    void createPackedGroup(long areaId, long groupType, String name, List<ComplexDeviceBean> addReqList, String selectedRootDeviceId, DefaultDeviceTransferListener deviceTransferListener);

    void registerGroupPackListener(ILightingGroupPackListener listener);

    void unRegisterGroupPackListener(ILightingGroupPackListener listener);

    void clearGroupPackListener();

    ILightingGroupPackListener getGroupPackListener();
}
