/*
 * Runs as one link in a chain of device transfer tasks. It reports a state change and asks the
 * cloud to create a light pack. On success it converts the returned pack, gives that converted
 * pack to every later task in the chain, and passes it to the next task's transfer. Creation is
 * asynchronous, so the return value only shows whether creation was started; errors come back
 * through the listener.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBeanExt;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

public class CreateGroupPackTask extends DeviceTransferTask {

    public String packName = "";
    public String packIcon;

    public CreateGroupPackTask(long homeId, long groupId, List<String> deviceIds, String packName
            , String packIcon, DefaultDeviceTransferListener listener) {
        super(homeId, groupId, deviceIds, listener);
        this.packName = packName;
        this.packIcon = packIcon;
    }

    @Override
    public int transfer(Object o) {
        return transferDevices((List<String>) o);
    }

    /**
     * Returns 2 without contacting the cloud when the list is null or empty, and 0 once creation
     * has been requested; the state change is reported in both cases.
     */
    public int transferDevices(List<String> devIds) {
        transferListener.onTransferStateChanged(20);
        //创建灯包
        if (devIds != null && devIds.size() > 0) {
            createPack();
        } else {
            return 2;
        }
        return 0;
    }

    private void createPack() {
        GroupPackModel groupPackModel = new GroupPackModel(homeId);
        groupPackModel.createGroupPack(groupId, packName, packIcon, new ITuyaResultCallback<GroupPackBean>() {
            @Override
            public void onSuccess(GroupPackBean result) {
                //将灯包信息交给后续任务
                GroupPackBeanExt groupPackBeanExt = GroupPackConverter.toGroupPackBeanExt(result);
                propagateGroupPackExt(GroupPackConverter.toGroupPackBeanExt(result));
                CreateGroupPackTask.this.getNext().transfer(groupPackBeanExt);
            }

            @Override
            public void onError(String code, String error) {
                transferListener.onError(code, error);
            }
        });
    }

    @Override
    public void onStop() {

    }
}
