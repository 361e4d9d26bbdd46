/*
 * Runs mesh group commands for one group id through a GroupModel built from the given uuid.
 * Publishing forwards to the ZigBee group publish, and release tears the model down.
 */
package com.tuya.sdk.device;

import com.tuya.sdk.device.model.GroupModel;
import com.tuya.smart.home.sdk.api.ITuyaGroupModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaMeshGroup;

public class MeshGroupImpl implements ITuyaMeshGroup {

    public ITuyaGroupModel groupModel;
    public String groupId;


    public MeshGroupImpl(String groupId, long uuid) {
        this.groupId = groupId;
        this.groupModel = new GroupModel(uuid);
    }


    @Override
    public void publishDps(String dps, String mac, String devId, String type, IResultCallback callback) {
        // The arguments are reordered for publishZigBeeGroupDps: groupId comes first, dps moves
        // after devId, and a fixed 2 goes before type.
        groupModel.publishZigBeeGroupDps(groupId, mac, devId, dps, 2, type, callback);
    }

    /**
     * Destroys the model that publishDps depends on.
     */
    public void release() {
        groupModel.onDestroy();
    }
}
