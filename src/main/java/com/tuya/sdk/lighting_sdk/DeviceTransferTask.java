/*
 * Adds to the base transfer task the light pack state that pack tasks in one chain share: a device
 * list, the pack extension bean and a pack id. A task that learns the pack calls
 * propagateGroupPackExt, so later tasks can read it through getGroupPackExt before their own
 * transfer runs.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.bean.GroupPackBeanExt;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

public abstract class DeviceTransferTask<T> extends BaseDeviceTransferTask<T> {

    public List<String> deviceIds;
    public GroupPackBeanExt groupPackExt;
    public String packId;

    public DeviceTransferTask(long homeId, long groupId, List<String> deviceIds, List<String> deviceIdsForAdd, DefaultDeviceTransferListener listener) {
        super(homeId, groupId, deviceIds, listener);
        this.deviceIds = deviceIdsForAdd;
    }

    public DeviceTransferTask(long homeId, long groupId, List<String> deviceIds, DefaultDeviceTransferListener listener) {
        super(homeId, groupId, deviceIds, listener);
    }

    // 将灯包信息传给链上后续的所有灯包任务
    public void propagateGroupPackExt(GroupPackBeanExt groupPackExt) {
        // Walks every later link through getNext until it reaches null. It sets the bean on each
        // DeviceTransferTask and steps over other task types without stopping.
        BaseDeviceTransferTask nextTask = getNext();
        while (nextTask != null) {
            if (nextTask instanceof DeviceTransferTask) {
                ((DeviceTransferTask) nextTask).setGroupPackExt(groupPackExt);
            }
            nextTask = nextTask.getNext();
        }
    }

    public void setGroupPackExt(GroupPackBeanExt groupPackExt) {
        this.groupPackExt = groupPackExt;
    }

    public GroupPackBeanExt getGroupPackExt() {
        return groupPackExt;
    }
}
