/*
 * Removes devices from cloud groups one request at a time, then hands the full group list to the
 * next task. execute casts its input to a FilterGroup list and calls startRemoval. startRemoval
 * walks a copy of that list through removeNextGroup. For each group, removeDevicesFromGroup sends
 * one edit request per group id in the group's remove-success map. It recurses only from the
 * request callback, so requests run strictly in sequence. The original list, kept in filterGroups,
 * is dispatched once every group is drained, and each device bean's error type is updated along
 * the way.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.device.model.GroupModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupDeviceRemovalTask extends DeviceTransferTask {
    public GroupDeviceRemovalTask(long homeId, long areaId, List removeDeviceBeans, DefaultDeviceTransferListener listener) {
        super(homeId, areaId, removeDeviceBeans, listener);

    }

    @Override
    public int execute(Object object) {
        List<FilterGroup> groups = (List<FilterGroup>) object;
        return startRemoval(groups);
    }

    @Override
    public void release() {

    }

    /**
     * Reports state 60 to the listener first. A null or empty list is dispatched at once and 2 is
     * returned; otherwise 0 is returned while removal continues through request callbacks.
     */
    public int startRemoval(List<FilterGroup> list) {
        listener.onTransferStateChanged(60);
        this.filterGroups = list;
        if (list != null && list.size() > 0) {
            // Works on a copy so removing finished groups does not shrink filterGroups, which is
            // what the next task finally receives.
            removeNextGroup(new ArrayList(list));
        } else {
            getNextTask().dispatch(list);
            return 2;
        }
        return 0;
    }

    /**
     * Takes the head of the list each time; a null group or one with no remove-success entries is
     * dropped and skipped. Example: for groups [A with an empty map, B with two group ids], A is
     * removed at once, then B's map is copied and processed.
     */
    private void removeNextGroup(ArrayList<FilterGroup> groups) {
        if (groups.size() > 0) {
            FilterGroup group = groups.get(0);
            if (group != null && group.getRemoveSuccessDeviceBeans() != null && group.getRemoveSuccessDeviceBeans().size() > 0) {
                // Copied so entries can be deleted as each group id finishes without touching the
                // group's own map.
                Map removeSuccessDeviceBeans = new HashMap(group.getRemoveSuccessDeviceBeans());
                removeDevicesFromGroup(groups, group, removeSuccessDeviceBeans);
            } else {
                groups.remove(group);
                removeNextGroup(groups);
            }
        } else {
            getNextTask().dispatch(this.filterGroups);
        }
    }

    private void removeDevicesFromGroup(ArrayList<FilterGroup> groups, FilterGroup group, Map<Long, List<ComplexDeviceBean>> groupBeanMap) {
        if (groupBeanMap == null || groupBeanMap.isEmpty()) {
            groups.remove(group);
            removeNextGroup(groups);
            return;
        }
        // Handles one map entry per call; every branch removes that entry before recursing, so the
        // map shrinks to empty and control returns to removeNextGroup.
        Map.Entry<Long, List<ComplexDeviceBean>> entry = groupBeanMap.entrySet().iterator().next();
        Long groupId = entry.getKey();
        List<ComplexDeviceBean> devices = entry.getValue();
        List<String> mDevideIds = toDeviceIds(devices);
        // A group id whose device list yields no ids is dropped without sending a request.
        if (mDevideIds.isEmpty()) {
            groupBeanMap.remove(groupId);
            removeDevicesFromGroup(groups, group, groupBeanMap);
            return;
        }
        // The next entry is started only from inside this callback, so at most one edit request is
        // in flight.
        new GroupModel().editGroupDevices(groupId, false, mDevideIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean apiResult, String errorMsg) {
                for (ComplexDeviceBean bean : devices) {
                    if (bean == null) {
                        continue;
                    }
                    bean.setErrorType(60);
                }
                // A failed group id is still removed from the map so the chain keeps going; the
                // listener gets the ids plus the response's error message and code.
                groupBeanMap.remove(groupId);
                listener.bindDeviceToGroupByGroupError(groupId, mDevideIds, bizResponse.getErrorMsg(), bizResponse.getErrorCode());
                removeDevicesFromGroup(groups, group, groupBeanMap);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean apiResult, String errorMsg) {
                for (ComplexDeviceBean bean : devices) {
                    if (bean == null) {
                        continue;
                    }
                    bean.setErrorType(100);
                }
                groupBeanMap.remove(groupId);
                removeDevicesFromGroup(groups, group, groupBeanMap);
            }
        });
    }

}
