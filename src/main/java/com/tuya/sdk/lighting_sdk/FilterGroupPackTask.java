/*
 * Splits a batch of devices being added to or removed from a light pack into devices the cloud
 * handles and filter groups that must be handled locally. filterDevices asks the cloud which
 * groups the devices fall into. computeDeviceDiff writes the split into the pack extension bean
 * and shares it down the chain. dispatchFilterResult then hands the bean to a following filter
 * task, or the local groups to any other next task. Results arrive asynchronously, so transfer
 * returns 0 on every path and failures reach the listener.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.bean.GroupPackBeanExt;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupPackTask extends DeviceTransferTask {

    /**
     * True sends the batch as an add and false as a delete; the constructor sets it from its
     * locationChanged argument.
     */
    public boolean addMode = true;

    public FilterGroupPackTask(long homeId, String packId, List<String> devIds, boolean locationChanged, DefaultDeviceTransferListener listener) {
        super(homeId, -1, devIds, listener);
        this.addMode = locationChanged;
        this.packId = packId;
    }

    @Override
    public int transfer(Object o) {
        return filterDevices((GroupPackBeanExt) o);
    }

    public int filterDevices(final GroupPackBeanExt packBeanExt) {
        ITuyaLightingGroupPackPlugin plugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
        if (packBeanExt == null || plugin == null) {
            transferListener.onError("", "internal error,ITuyaLightingGroupPackPlugin cannot be null");
            return 0;
        }

        // With no devices there is nothing to ask the cloud, so the bean goes on unchanged,
        // carrying whatever local groups earlier tasks already stored in it.
        if (devIds == null || devIds.size() <= 0) {
            dispatchFilterResult(null, packBeanExt);
            return 0;
        }

        new GroupPackModel(homeId, packBeanExt.getGroupPackageId()).filterDevicesInGroupPack(devIds, addMode, new ITuyaResultCallback<ArrayList<FilterGroup>>() {
            @Override
            public void onSuccess(ArrayList<FilterGroup> result) {
                if (result == null) {
                    transferListener.onError("", "internal error,filterMeshDevicesInGroupPack result cannot be null");
                } else {
                    dispatchFilterResult(result, packBeanExt);
                }
            }

            @Override
            public void onError(String code, String error) {
                transferListener.onError(code, error);
            }
        });
        return 0;
    }

    private void dispatchFilterResult(ArrayList<FilterGroup> result, GroupPackBeanExt packBeanExt) {
        computeDeviceDiff(packBeanExt, result);

        // 下一个任务仍是筛选任务时传灯包信息，否则传需本地处理的群组
        if (getNext() instanceof FilterGroupPackTask) {
            getNext().transfer(packBeanExt);
        } else {
            // Add-side groups come first, then delete-side groups; a side that is missing is
            // skipped.
            ArrayList<FilterGroup> filterGroups = new ArrayList<>();
            if (packBeanExt.getFilterGroupsForAddByLocal() != null) {
                filterGroups.addAll(packBeanExt.getFilterGroupsForAddByLocal());
            }
            if (packBeanExt.getFilterGroupsForDeleteByLocal() != null) {
                filterGroups.addAll(packBeanExt.getFilterGroupsForDeleteByLocal());
            }
            getNext().transfer(filterGroups);
        }
    }

    private void computeDeviceDiff(GroupPackBeanExt packBeanExt, ArrayList<FilterGroup> filterGroups) {
        if (packBeanExt == null || devIds == null || devIds.size() <= 0) {
            return;
        }

        // When the cloud reports no groups, the whole batch is left to the cloud side.
        if (filterGroups == null || filterGroups.size() <= 0) {
            if (addMode) {
                packBeanExt.setDevicesForAddByCloud(devIds);
            } else {
                packBeanExt.setDevicesForDeleteByCloud(devIds);
            }
            propagateGroupPackExt(packBeanExt);
            return;
        }

        // Works on a copy so devIds itself stays intact.
        List<String> ids = new ArrayList<>(devIds);

        //从本次设备列表中移除筛选群组内的设备
        for (FilterGroup filterGroup : filterGroups) {
            if (filterGroup == null || filterGroup.getDevices() == null) {
                continue;
            }
            for (ComplexDeviceBean deviceBean : filterGroup.getDevices()) {
                // remove takes out only the first matching id, so a device listed twice in the
                // batch keeps one copy. Example: batch [a, b, c] with a group holding [b] leaves
                // [a, c] for the cloud, and the group goes to local handling.
                if (ids.contains(deviceBean.getDevId())) {
                    ids.remove(deviceBean.getDevId());
                }
            }

            // In delete mode the group's devices move to its delete list and its device list is
            // cleared, so local handling reads them from the delete list.
            if (!addMode) {
                filterGroup.setNeedDeleteDevices(new ArrayList<>(filterGroup.getDevices()));
                filterGroup.setDevices(null);
            }
        }

        if (addMode) {
            packBeanExt.setDevicesForAddByCloud(ids);
            packBeanExt.setFilterGroupsForAddByLocal(filterGroups);
        } else {
            packBeanExt.setDevicesForDeleteByCloud(ids);
            packBeanExt.setFilterGroupsForDeleteByLocal(filterGroups);
        }
        propagateGroupPackExt(packBeanExt);
    }

    @Override
    public void onStop() {

    }
}
