package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPack;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean;
import com.tuya.smart.lighting.sdk.bean.GroupDeviceListRespBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.SaveDeviceToGroupResp;

import java.util.List;

/**
 * Implementation of the group pack interface
 *
 */
public class GroupPackImpl implements ILightingGroupPack {

    /**
     * Not final, but requestHelper keeps the id given to the constructor. Reassigning this field
     * affects editPackedGroup and nothing that goes through requestHelper.
     */
    public String groupPackageId;
    public final long gid;
    public final GroupPackModel requestHelper;

    public GroupPackImpl(long gid, String groupPackageId) {
        this.groupPackageId = groupPackageId;
        this.gid = gid;
        // The helper is created once per instance with this gid and package id.
        this.requestHelper = new GroupPackModel(gid, groupPackageId);
    }

    /**
     * Dismiss current grouping pack
     *
     * @param callback result callback
     */
    @Override
    public void dismiss(IResultCallback callback) {
        requestHelper.deleteGroupPack(callback);
    }

    /**
     * Modify the group contents of the group package
     *
     * @param addDevices   added device list
     * @param delDevices   deleted devices
     * @param listener     transfer listener
     */
    @Override
    public void editPackedGroup(List<ComplexDeviceBean> addDevices, List<ComplexDeviceBean> delDevices, DefaultDeviceTransferListener listener) {
        // Devices are reduced to their ids before the chain is built.
        List<String> addIds = GroupPackConverter.toDeviceIds(addDevices);
        List<String> delIds = GroupPackConverter.toDeviceIds(delDevices);
        // A new chain is built on every call. Progress and completion reach the caller only
        // through listener, since this method returns nothing.
        GroupPackInfoTask groupPackEditTask = TaskChainFactory.createPackedGroupEditChain(gid, groupPackageId, addIds, delIds, listener);
        // The chain receives the package id only after it has been assembled.
        groupPackEditTask.applyGroupPackId(groupPackageId);
    }

    /**
     * Get an optional list of new packets for groups
     *
     * @param areaId       space id
     * @param groupPackId  group pack ID
     * @param limit        limit
     * @param lastEvaluatedKey current key
     * @param callback     result callback
     */
    @Override
    public void getAvailableDevices2JoinGroupPack(long areaId, String groupPackId, int limit, String lastEvaluatedKey, ITuyaResultCallback<GroupDeviceListRespBean> callback) {
        // Uses this instance's gid. The groupPackId argument is passed on and may differ from this
        // instance's package.
        requestHelper.fetchGroupDevicesForHome(gid, areaId, groupPackId, limit, lastEvaluatedKey, callback);
    }

    /**
     * Get the encapsulated group information
     *
     * @param callback result callback
     */
    @Override
    public void getChildrenGroupBeans(ITuyaResultCallback<List<GroupBean>> callback) {
        requestHelper.fetchJoinedGroups(callback);
    }

    /**
     * Get a list of all devices under the package
     *
     * @param limit        limit
     * @param key          current key
     * @param callback     result callback
     */
    @Override
    public void getDevicesInGroupPack(int limit, String key, ITuyaResultCallback<GroupDeviceListRespBean> callback) {
        requestHelper.fetchGroupDevices(limit, key, callback);
    }

    /**
     * Get detailed information about package groups
     *
     * @param callback result callback
     */
    @Override
    public void getPackedGroupInfo(ITuyaResultCallback<GroupPackBean> callback) {
        requestHelper.fetchGroupPack(callback);
    }

    /**
     * Rename the packaged interface
     *
     * @param newName new group name
     * @param callback renaming callback
     */
    @Override
    public void renamePackedGroup(String newName, IResultCallback callback) {
        requestHelper.changeGroupPackName(newName, callback);
    }

    /**
     * Update device list
     *
     * @param addDeviceIds  added device list
     * @param delDeviceIds  deleting device list
     * @param callback      result callback
     */
    @Override
    public void updateDevicesByIds(List<String> addDeviceIds, List<String> delDeviceIds, final ITuyaResultCallback<DeviceTaskResultBean> callback) {
        // Works in two stages: first the save request, then polling of the task that the save
        // response describes.
        requestHelper.saveDevicesToGroup(addDeviceIds, delDeviceIds, new Business.ResultListener<SaveDeviceToGroupResp>() {
            @Override
            public void onFailure(BusinessResponse response, SaveDeviceToGroupResp response2, String s) {
                // A failed save is reported with the response's error code and message, and
                // polling never starts.
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, SaveDeviceToGroupResp response2, String s) {
                // The poller starts from the save response. The caller's callback receives only
                // the polled result or the polling error, never the save response itself.
                DeviceTaskPoller poller = new DeviceTaskPoller(response2);
                poller.poll(new ITuyaResultCallback<DeviceTaskResultBean>() {
                    @Override
                    public void onSuccess(DeviceTaskResultBean result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(String code, String error) {
                        callback.onError(code, error);
                    }
                });
            }
        });
    }
}
