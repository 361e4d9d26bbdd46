/*
 * Declares group editing and creation for mesh groups with and without a gateway, for wifi groups
 * and for ZigBee groups, each taking homeId and parentId plus ComplexDeviceBean lists. Edits take
 * separate add and remove lists against an existing groupId, while creations take a group name and
 * only an add list. Every create and edit call reports through DefaultDeviceTransferListener,
 * while the queries use ITuyaResultCallback. Group change observers are registered as
 * DefaultGroupChangeObserver, and fireGroupInfoChanged signals a change for one group id.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.lighting.sdk.impl.DefaultGroupChangeObserver;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public interface ILightingGroupManager {
    /**
     * 通知灯组信息变化
     *
     * @param groupId
     */
    void fireGroupInfoChanged(long groupId);

    /**
     * pageToken and keyword page and filter the device list of groupId under parentId.
     */
    void getGroupDeviceList(final long parentId, long groupId, String pageToken, String keyword, final ITuyaResultCallback<List<GroupDeviceBean>> callback);

    /**
     * 查询mesh组的信息
     *
     * @param groupId
     * @param callback
     */
    void getGroupInfo(long homeId, long groupId, ITuyaResultCallback<GroupBean> callback);

    /**
     * Mesh edits come in two variants split by gateway use, and the caller picks which one to
     * call.
     */
    void editMeshGroupWithoutGateway(long homeId, long parentId, long groupId, List<ComplexDeviceBean> addList, List<ComplexDeviceBean> removeList, DefaultDeviceTransferListener callback);

    void editMeshGroupByGateway(long homeId, long parentId, long groupId, List<ComplexDeviceBean> addList, List<ComplexDeviceBean> removeList, DefaultDeviceTransferListener callback);

    /**
     * 编辑wifi组
     *
     * @param groupId
     * @param addList
     * @param removeList
     * @param callback
     */
    void editWifiGroup(long homeId, long parentId, long groupId, List<ComplexDeviceBean> addList, List<ComplexDeviceBean> removeList, DefaultDeviceTransferListener callback);

    void editZigBeeGroup(long homeId, long parentId, long groupId, List<ComplexDeviceBean> addList, List<ComplexDeviceBean> removeList, DefaultDeviceTransferListener callback);

    /**
     * Creation variants mirror the edit variants but take a groupName in place of a groupId and
     * have no remove list.
     */
    void createMeshGroupWithoutGateway(long homeId, long parentId, String groupName, List<ComplexDeviceBean> addList, DefaultDeviceTransferListener callback);

    void createMeshGroupByGateway(long homeId, long parentId, String groupName, List<ComplexDeviceBean> addList, DefaultDeviceTransferListener callback);

    void createWifiGroup(long homeId, long parentId, String groupName, List<ComplexDeviceBean> addList, DefaultDeviceTransferListener callback);

    void createZigBeeGroup(long homeId, long parentId, String groupName, List<ComplexDeviceBean> addList, DefaultDeviceTransferListener callback);

    /**
     * 注册所有灯组对象和灯组设备对象监听
     *
     * @param onGroupChangeObserver
     */
    void registerObserver(DefaultGroupChangeObserver onGroupChangeObserver);

    /**
     * 取消监听
     */
    void unregisterObserver(DefaultGroupChangeObserver defaultGroupChangeObserver);
}
