/*
 * Gives one group id the group operations of the interface by sending requests through a
 * GroupModel bound to that id and keeping local caches in step. The constructor reads a GroupBean
 * snapshot from GroupBeanCache once. The type checks in dismissGroup and the publish methods read
 * that snapshot, so later cache changes are not seen. Event listening is handed to at most one
 * GroupMonitor at a time. onDestroy detaches that monitor before it tears down the model.
 */
package com.tuya.sdk.device;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.device.model.GroupModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupImpl implements ITuyaGroup {
    /**
     * Bound to the same group id as groupId; every server request below goes through it.
     */
    public final GroupModel model;
    public long groupId;
    /**
     * Null when the cache has no entry for the id. In that case the type-based branches either
     * take their default path or do nothing.
     */
    public GroupBean groupBean;
    public GroupMonitor monitor;


    public GroupImpl(long groupId) {
        model = new GroupModel(groupId);
        this.groupId = groupId;
        groupBean = GroupBeanCache.getInstance().getGroupBean(groupId);
    }

    @Override

    public void renameGroup(final String name, final IResultCallback callback) {
        model.updateGroupName(name, new IResultCallback() {
            @Override

            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }

            }

            @Override

            public void onSuccess() {

                if (callback != null) {
                    callback.onSuccess();
                }
                // The cached response bean is changed only after the server confirms the rename.
                // The caller's callback runs first, so during that callback the cache still holds
                // the old name.
                GroupRespBean bean = GroupCacheManager.getInstance().getGroupRespBean(groupId);
                if (bean != null) {
                    bean.setName(name);
                }
                GroupCacheManager.getInstance().addGroup(bean);
            }
        });
    }

    @Override

    public void addDevice(String devId, IResultCallback callback) {
        model.addDevice(devId, callback);
    }

    @Override

    public void removeDevice(String devId, final IResultCallback callback) {
        // The single id is wrapped in a list because editGroupDevices edits a batch of devices.
        ArrayList<String> list = new ArrayList<>();
        list.add(devId);
        model.editGroupDevices(groupId, false, list, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (callback != null) {
                    // The error code and message come from the response object, not from the
                    // errorMessage argument.
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override

    public void dismissGroup(IResultCallback callback) {

        // zigbee groups also remove their devices from the gateway group
        if (groupBean != null && groupBean.getType() == 2) {
            // If the plugin is not available, the gateway step is skipped and only the server
            // dismissal below runs.
            ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
            if (plugin != null) {
                String groupGwId = groupBean.getMeshId();
                List<String> devIds = groupBean.getDevIds();
                String selectID = groupBean.getLocalId();
                if (devIds != null && devIds.size() > 0) {
                    // A null callback is passed, so the gateway deletion is not awaited; the
                    // server dismissal starts straight after it.
                    plugin.newZigbeeGroupInstance(groupId).delDeviceToGroup(groupGwId, devIds, selectID, null);
                }
            }
        }

        model.dismissGroup(callback);
    }

    @Override
    public void registerGroupListener(IGroupListener listener) {
        // A second registration while a monitor exists is ignored, and the first listener keeps
        // receiving events.
        if (monitor == null) {
            monitor = new GroupMonitor(groupId, listener);
        }
    }

    @Override
    public void unRegisterGroupListener() {
        if (monitor != null) {
            // Clearing the field lets a later registerGroupListener create a fresh monitor.
            monitor.unregister2();
            monitor = null;
        }
    }

    @Override
    public void onDestroy() {
        unRegisterGroupListener();
        model.onDestroy();
    }

    @Override

    public void updateDeviceList(List<String> devIds, final IResultCallback callback) {
        model.updateDevList(devIds, new IResultCallback() {
            @Override

            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override

            public void onSuccess() {
                // Other observers are notified before the caller's callback runs.
                GroupDeviceNotifier.notifyUpdated();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override

    public void publishDps(String dps, IResultCallback callback) {
        // Type 2 groups publish through a member device picked below, with its node id and the
        // group's local id. Groups of other types, or a missing snapshot, use the server path by
        // group id.
        if (groupBean != null && groupBean.getType() == 2) {
            Map<String, Object> localDps = groupBean.getDps();
            List<DeviceBean> deviceBeanList = GroupBeanCache.getInstance().getGroupDeviceList(groupId);
            if (deviceBeanList != null && deviceBeanList.size() > 0) {
                // The first member is the default. The loop replaces it with the last member whose
                // dps map equals the group's. Example: with members A, B and C where B and C
                // match, C is used; if none match, A is used.
                DeviceBean zigbeeDeviceBean = deviceBeanList.get(0);
                for (DeviceBean deviceBean : deviceBeanList) {
                    Map<String, Object> deviceBeanDps = deviceBean.getDps();
                    if (deviceBeanDps != null && deviceBeanDps.equals(localDps)) {
                        zigbeeDeviceBean = deviceBean;
                    }
                }
                if (zigbeeDeviceBean != null) {
                    model.publishZigBeeGroupDps(groupBean.getMeshId(), zigbeeDeviceBean.getDevId(),
                            zigbeeDeviceBean.getNodeId(), dps, 2, groupBean.getLocalId(), callback);
                }
            }
        } else {
            model.publishDps(groupId, dps, callback);
        }
    }

    @Override

    public void publishDpCodes(Map<String, Object> dpCodes, IResultCallback callback) {
        // Only type 0 groups are forwarded; for any other type, or with no snapshot, no request is
        // made and the callback is not called.
        if (groupBean != null && groupBean.getType() == 0) {
            model.publishDpCodes(groupId, dpCodes, callback);
        }
    }

    @Override
    public void publishZigBeeGroupDpsByLocal(String dps, IResultCallback callback) {
        if (groupBean != null) {
            // Type 1 groups route through the parent id of the master device, looked up in
            // DeviceCache. Other types pass the group's mesh id directly.
            if (groupBean.getType() == 1) {
                DeviceCache deviceCache = DeviceCache.getInstance();
                DeviceBean deviceBean = deviceCache.getDev(groupBean.getMasterDevId());
                if (deviceBean != null) {
                    model.publishZigBeeGroupDpsByLocal(deviceBean.getParentId(), groupBean.getMasterDevId(),
                            groupBean.getMasterNodeId(), dps, 2,
                            groupBean.getLocalId(), callback);
                } else {
                    // Reached when the master device is no longer in DeviceCache, so no parent id
                    // can be resolved.
                    callback.onError("", "device has removed");
                }
            } else {
                model.publishZigBeeGroupDpsByLocal(groupBean.getMeshId(), groupBean.getMasterDevId(),
                        groupBean.getMasterNodeId(), dps, 2,
                        groupBean.getLocalId(), callback);
            }
        }
    }

    @Override

    public void publishDps(String dps, TYDevicePublishModeEnum mode, IResultCallback callback) {
        // This mode-specific variant always publishes by group id and does not branch on group
        // type.
        model.publishDps(groupId, dps, mode, callback);
    }
}
