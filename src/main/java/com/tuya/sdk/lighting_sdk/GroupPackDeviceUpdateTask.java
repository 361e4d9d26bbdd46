/*
 * Applies the cloud-side device additions and deletions held in the shared groupPackExt to a group
 * pack. It then passes a TransferResultSummary wrapping the incoming groups to the next task.
 * execute casts its input to a FilterGroup list and calls updateGroupPackDevices, which takes one
 * of three paths. It reports an error when groupPackExt is missing, calls the group pack plugin
 * when either device list is non-empty, and dispatches straight away otherwise. The plugin's
 * result is attached to the summary only on success.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.bean.GroupPackBeanExt;
import com.tuya.smart.lighting.sdk.bean.TransferResultSummary;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.ArrayList;
import java.util.List;

public class GroupPackDeviceUpdateTask extends DeviceTransferTask {
    public GroupPackDeviceUpdateTask(long homeId, long objId, List itemList, DefaultDeviceTransferListener listener) {
        super(homeId, objId, itemList, listener);
    }

    @Override
    public void release() {
    }

    @Override
    public int execute(Object object) {
        List<FilterGroup> groups = (List<FilterGroup>) object;
        return updateGroupPackDevices(groups);
    }

    /**
     * Returns the ids in deviceIds that appear in none of the given groups' devices, working on a
     * copy of deviceIds. Example: deviceIds [a, b, c] and one group holding device b gives [a, c].
     * When either input is empty, the full copy comes back unchanged.
     */
    private List<String> filterNewDeviceIds(List<FilterGroup> successList) {
        List<String> newDevList = new ArrayList<>(deviceIds);
        if (deviceIds == null || deviceIds.isEmpty() || successList == null || successList.isEmpty()) {
            return newDevList;
        }
        for (FilterGroup group : successList) {
            List<ComplexDeviceBean> list = group.getDevices();
            if (list != null) {
                for (ComplexDeviceBean bean : list) {
                    if (deviceIds.contains(bean.getDevId())) {
                        newDevList.remove(bean.getDevId());
                    }
                }
            }
        }
        return newDevList;
    }

    /**
     * Always returns 0. The next task is dispatched either directly or from the plugin callback,
     * except when groupPackExt is null, where only listener.onError runs and no dispatch happens.
     */
    public int updateGroupPackDevices(List<FilterGroup> filterGroups) {
        GroupPackBeanExt groupPackBeanExt = groupPackExt;
        if (groupPackBeanExt == null) {
            listener.onError("", "internal error,SaveDevicesToGroupPackByCloudDeal#mGroupPackBean cannot be null");
        } else if (groupPackBeanExt.getDevicesForAddByCloud() != null && groupPackBeanExt.getDevicesForAddByCloud().size() > 0 ||
                groupPackBeanExt.getDevicesForDeleteByCloud() != null && groupPackBeanExt.getDevicesForDeleteByCloud().size() > 0) {
            // The pack instance comes from the inherited groupId plus the pack's package id; both
            // device lists are passed as they are, even if one is null or empty.
            PluginManager.service(ITuyaLightingGroupPackPlugin.class)
                    .newGroupPackInstance(groupId, groupPackBeanExt.getGroupPackageId())
                    .updateDevicesByIds(
                            groupPackBeanExt.getDevicesForAddByCloud(),
                            groupPackBeanExt.getDevicesForDeleteByCloud(),
                            new ITuyaResultCallback<DeviceTaskResultBean>() {
                                @Override
                                public void onSuccess(DeviceTaskResultBean result) {
                                    TransferResultSummary summary = new TransferResultSummary();
                                    summary.setFilterGroups(filterGroups);
                                    summary.setUpdateDevicesByCloudResult(result);
                                    getNextTask().dispatch(summary);
                                }

                                // A failed update does not stop the chain: the summary goes on
                                // without a cloud result, and the error code and message are not
                                // forwarded.
                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                    TransferResultSummary summary = new TransferResultSummary();
                                    summary.setFilterGroups(filterGroups);
                                    getNextTask().dispatch(summary);
                                }
                            });
        } else {
            // With nothing to add or delete, no plugin call is made and the summary is dispatched
            // immediately.
            TransferResultSummary summary = new TransferResultSummary();
            summary.setFilterGroups(filterGroups);
            getNextTask().dispatch(summary);
        }
        return 0;
    }

}
