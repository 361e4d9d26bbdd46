/*
 * Assembles linked task chains for creating or editing a packed group by calling then on each task
 * in a fixed order. Every step shares the caller's transfer listener. Only the head task is
 * returned, and the caller starts the chain through that head; GroupPackImpl, for example, calls
 * applyGroupPackId on the edit chain.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

public class TaskChainFactory {
    public static CreateGroupPackTask createPackedGroupTaskChain(
            long projectId,
            long areaId,
            String groupId,
            List<String> devIds,
            String topCategory,
            DefaultDeviceTransferListener listener
    ) {
        CreateGroupPackTask task = new CreateGroupPackTask(
                projectId,
                areaId,
                devIds,
                groupId,
                topCategory,
                listener);
        // Steps run in the order they are chained. FilterGroupPackTask gets an empty group pack id
        // here, and each later step gets the same areaId and devIds.
        task.then(new FilterGroupPackTask(projectId, "", devIds, true, listener))
            .then(new AreaDevicesTask(projectId, areaId, devIds, listener))
            .then(new AreaDevicesFollowUpTask(projectId, areaId, devIds, listener))
            .then(new GroupPackDeviceUpdateTask(projectId, areaId, devIds, listener))
            .then(new ChainStepTask())
            .then(new TransferFinishTask(listener));
        return task;
    }

    public static GroupPackInfoTask createPackedGroupEditChain(
            long gid,
            String groupPackId,
            List<String> addDevIds, List<String> delDevIds,
            DefaultDeviceTransferListener listener
    ) {
        GroupPackInfoTask packEditTask = new GroupPackInfoTask(gid, groupPackId, listener);
        // Additions are filtered before deletions. From AreaDevicesTask onward, every step gets -1
        // for areaId and null for device ids instead of caller values. The chain ends with
        // ChainStepTask and TransferFinishTask, as in the creation chain.
        packEditTask.then(new FilterGroupPackTask(gid, groupPackId, addDevIds, true, listener))
                .then(new FilterGroupPackTask(gid, groupPackId, delDevIds, false, listener))
                .then(new AreaDevicesTask(gid, -1, null, listener))
                .then(new AreaDevicesIndexedTask(gid, -1, null, -1, listener))
                .then(new AreaDevicesFollowUpTask(gid, -1, null, listener))
                .then(new GroupDeviceRemovalTask(gid, -1, null, listener))
                .then(new GroupPackDeviceUpdateTask(gid, -1, null, listener))
                .then(new ChainStepTask())
                .then(new TransferFinishTask(listener));
        return packEditTask;
    }
}
