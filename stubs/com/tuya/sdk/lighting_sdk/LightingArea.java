package com.tuya.sdk.lighting_sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.AreaSetting;
import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.lighting.sdk.api.IAreaDeviceStatusListener;
import com.tuya.smart.lighting.sdk.api.ILightingArea;
import com.tuya.smart.lighting.sdk.api.ILightingStandardAreaDpsManager;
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

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for LightingArea of the smart-lighting SDK, which no registry serves: one area of a
 * project (area 0: the whole project). Its device list comes from the lighting cloud, here the
 * backend stand-in ("tuya.m.device.list" with gid, areaId, keyword, scope, groupId: the devices' own
 * records, which the device plugin renames and removes; a record's id is its devId when it names
 * none); the devices it answers go into the device cache (LightingDeviceManager), as the SDK's do. The other
 * calls (the app makes none) answer an error, and the caches are empty.
 */
public class LightingArea implements ILightingArea {
    public static final String API_AREA_DEVICE_LIST = "tuya.m.device.list";
    private final long homeId;
    private final long areaId;
    private final Business business = new Business();

    public LightingArea(long homeId, long areaId) {
        this.homeId = homeId;
        this.areaId = areaId;
    }

    @Override
    public void queryDeviceListInArea(String keyword, int scope, String groupId, ITuyaResultCallback<LightingDeviceListBean> callback) {
        ApiParams params = new ApiParams(API_AREA_DEVICE_LIST, "1.0");
        params.setGid(homeId);
        if (areaId != 0) params.putPostData("areaId", areaId);
        params.putPostData("keyword", keyword);
        params.putPostData("scope", scope);
        params.putPostData("groupId", groupId);
        business.asyncArrayList(params, JsonObject.class, CloudCall.to(callback, (ArrayList<JsonObject> records) -> {
            LightingDeviceListBean list = new LightingDeviceListBean();
            Gson gson = new Gson();
            for (JsonObject record : records) {
                if (!record.has("devId") && record.has("id")) record.add("devId", record.get("id"));
                list.getDevices().add(gson.fromJson(record, DeviceRespBean.class));
                LightingDeviceManager.getInstance().put(gson.fromJson(record, DeviceBean.class));
            }
            return list;
        }));
    }

    @Override
    public void createSubArea(String name, ITuyaResultCallback<SimpleAreaBean> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void createParentArea(String name, ITuyaResultCallback<SimpleAreaBean> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void getSubAreaBean(boolean isRecursion, ITuyaResultCallback<List<SimpleAreaBean>> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void getAreaInfo(ITuyaResultCallback<SimpleAreaBean> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public SimpleAreaBean getParentAreaCache() {
        return null;
    }

    @Override
    public SimpleAreaBean getCurrentAreaCache() {
        return null;
    }

    @Override
    public List<SimpleAreaBean> getSubAreaCache(boolean isRecursion) {
        return new ArrayList<>();
    }

    @Override
    public List<SimpleAreaBean> getSubAreaCache() {
        return new ArrayList<>();
    }

    @Override
    public void delete(ITuyaResultCallback<Boolean> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void updateName(String name, ITuyaResultCallback<Boolean> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void putLocalConnectDevicesInAreaGroup(List<DeviceBean> localDevices, DefaultDeviceTransferListener callback) {
        if (callback != null) callback.onError(CloudCall.NOT_HERE, CloudCall.NOT_HERE_MSG);
    }

    @Override
    public void putRemoteConnectDevicesInAreaGroup(List<DeviceBean> remotelyDevices, DefaultDeviceTransferListener callback) {
        if (callback != null) callback.onError(CloudCall.NOT_HERE, CloudCall.NOT_HERE_MSG);
    }

    @Override
    public void transferDevices(List<String> remoteDeviceIds, DefaultDeviceTransferListener callback) {
        if (callback != null) callback.onError(CloudCall.NOT_HERE, CloudCall.NOT_HERE_MSG);
    }

    @Override
    public void changeAreaSettings(AreaSetting areaSettingsBean, ITuyaResultCallback<AreaSetting> resultCallback) {
        CloudCall.notHere(resultCallback);
    }

    @Override
    public void queryDeviceSummary(ITuyaResultCallback<List<AreaDeviceSummary>> result) {
        CloudCall.notHere(result);
    }

    @Override
    public void querySubAreaBeanList(boolean needRecursion, ITuyaResultCallback<List<AreaBean>> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void getSubAreaList(ITuyaResultCallback<List<AreaBean>> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void getPackedGroupList(int page, String keyword, ITuyaResultCallback<GroupPackListBean> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public ILightingStandardAreaDpsManager getLightingStandardAreaDpsManagerInstance() {
        return null;
    }

    @Override
    public ILightingStandardAreaDpsManager getLightingStandardAreaDpsManagerInstance(ControlModeEnum mode) {
        return null;
    }

    @Override
    public AreaConfig getParentAreaConfig() {
        return null;
    }

    @Override
    public AreaConfig getChildAreaConfig() {
        return null;
    }

    @Override
    public List<AreaConfig> getAreaCreateConfig() {
        return new ArrayList<>();
    }

    @Override
    public List<AreaBean> getSubAreaBeansCache() {
        return new ArrayList<>();
    }

    @Override
    public AreaBean getParentAreaBeanCache() {
        return null;
    }

    @Override
    public AreaBean getCurrentAreaBeanCache() {
        return null;
    }

    @Override
    public void registerDeviceInStatusListener(IAreaDeviceStatusListener listener) {
    }

    @Override
    public void unRegisterDeviceInStatusListener() {
    }

    @Override
    public void requestPutDeviceInArea(long lastAreaId, List<String> deviceIdList, ITuyaResultCallback<RelationUpdateBean> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public int getCreateAreaStatus() {
        return 0;
    }

    @Override
    public void getAddGroupResult(String taskId, ITuyaResultCallback<DeviceTaskResultBean> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void requestPutDeviceInArea(List<String> remoteDeviceIds, ITuyaResultCallback<DeviceTaskResultBean> callback) {
        CloudCall.notHere(callback);
    }

    @Override
    public void removeDeviceFromAreaGroupByLocal(List<String> deviceIdList, DefaultDeviceTransferListener listener) {
        if (listener != null) listener.onError(CloudCall.NOT_HERE, CloudCall.NOT_HERE_MSG);
    }
}
