/*
 * Declares operations on an area: creating sub or parent areas, reading, renaming and deleting it,
 * moving devices into its groups, and querying its devices, summaries, sub-areas and packed
 * groups. Most operations hand back results through a callback, while the methods whose names end
 * in Cache return values directly, as do the config getters. Device moves and removals report
 * through DefaultDeviceTransferListener instead of a plain result callback. Standard area
 * data-point control goes through the ILightingStandardAreaDpsManager returned by this interface.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.bean.AreaSetting;
import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.bean.AreaConfig;
import com.tuya.smart.lighting.sdk.bean.AreaDeviceSummary;
import com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackListBean;
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean;
import com.tuya.smart.lighting.sdk.bean.RelationUpdateBean;
import com.tuya.smart.lighting.sdk.enums.ControlModeEnum;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface ILightingArea {

    void createSubArea(String name, ITuyaResultCallback<SimpleAreaBean> callback);

    void createParentArea(String name, ITuyaResultCallback<SimpleAreaBean> callback);

    /**
     * isRecursion comes from the caller and the list arrives through the callback, whereas
     * getSubAreaCache takes the same flag and returns the list directly.
     */
    void getSubAreaBean(boolean isRecursion, ITuyaResultCallback<List<SimpleAreaBean>> callback);

    void getAreaInfo(ITuyaResultCallback<SimpleAreaBean> callback);

    /**
     * Returns a SimpleAreaBean directly; getParentAreaBeanCache and getCurrentAreaBeanCache give
     * the same kind of lookup as AreaBean instead.
     */
    SimpleAreaBean getParentAreaCache();

    SimpleAreaBean getCurrentAreaCache();

    /**
     * 自动获取
     *
     * @param isRecursion
     * @return
     */
    List<SimpleAreaBean> getSubAreaCache(boolean isRecursion);

    List<SimpleAreaBean> getSubAreaCache();

    void delete(ITuyaResultCallback<Boolean> callback);

    void updateName(String name, ITuyaResultCallback<Boolean> callback);

    /**
     * Local and remote device moves are separate calls, and both report through
     * DefaultDeviceTransferListener rather than a result callback.
     */
    void putLocalConnectDevicesInAreaGroup(List<DeviceBean> localDevices, DefaultDeviceTransferListener callback);

    void putRemoteConnectDevicesInAreaGroup(List<DeviceBean> remotelyDevices, DefaultDeviceTransferListener callback);

    /**
     * 转让设备数据
     *
     * @param remoteDeviceIds
     * @param callback
     */
    void transferDevices(List<String> remoteDeviceIds, DefaultDeviceTransferListener callback);

    void changeAreaSettings(AreaSetting areaSettingsBean, ITuyaResultCallback<AreaSetting> resultCallback);

    void queryDeviceSummary(ITuyaResultCallback<List<AreaDeviceSummary>> result);

    void querySubAreaBeanList(boolean needRecursion, ITuyaResultCallback<List<AreaBean>> callback);

    void getSubAreaList(ITuyaResultCallback<List<AreaBean>> callback);

    /**
     * keyword, scope and groupId together narrow the query, and the whole result comes back as one
     * LightingDeviceListBean.
     */
    void queryDeviceListInArea(String keyword, int scope, String groupId, ITuyaResultCallback<LightingDeviceListBean> callback);

    /**
     * page selects which page of packed groups to fetch, filtered by keyword.
     */
    void getPackedGroupList(int page, String keyword, final ITuyaResultCallback<GroupPackListBean> callback);

    ILightingStandardAreaDpsManager getLightingStandardAreaDpsManagerInstance();

    /**
     * Deprecated overload that takes a ControlModeEnum; the no-argument form is the non-deprecated
     * one.
     */
    @Deprecated
    ILightingStandardAreaDpsManager getLightingStandardAreaDpsManagerInstance(ControlModeEnum mode);

    AreaConfig getParentAreaConfig();

    AreaConfig getChildAreaConfig();

    List<AreaConfig> getAreaCreateConfig();

    List<AreaBean> getSubAreaBeansCache();

    AreaBean getParentAreaBeanCache();

    AreaBean getCurrentAreaBeanCache();

    /**
     * Deprecated pair; the unregister call takes no listener argument, unlike the observer methods
     * of ILightingAreaObserverManager.
     */
    @Deprecated
    void registerDeviceInStatusListener(IAreaDeviceStatusListener listener);

    @Deprecated
    void unRegisterDeviceInStatusListener();

    /**
     * Deprecated form that also takes lastAreaId and yields a RelationUpdateBean; the
     * non-deprecated overload takes only device ids and yields a DeviceTaskResultBean.
     */
    @Deprecated
    void requestPutDeviceInArea(long lastAreaId, List<String> deviceIdList, final ITuyaResultCallback<RelationUpdateBean> callback);

    /**
     * Returns the status as a bare int whose values this interface does not define.
     */
    int getCreateAreaStatus();

    /**
     * 查询添加灯组任务的结果
     *
     * @param taskId
     * @param callback
     */
    @Deprecated
    void getAddGroupResult(String taskId, final ITuyaResultCallback<DeviceTaskResultBean> callback);

    /**
     * 更新设备所在区域关系
     *
     * @param remoteDeviceIds
     * @param callback
     */
    void requestPutDeviceInArea(List<String> remoteDeviceIds, final ITuyaResultCallback<DeviceTaskResultBean> callback);

    /**
     * Removal reports through DefaultDeviceTransferListener, like the put and transfer calls.
     */
    void removeDeviceFromAreaGroupByLocal(List<String> deviceIdList, DefaultDeviceTransferListener listener);
}
