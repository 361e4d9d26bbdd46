/*
 * Serves device, group and data-point lookups from the in-memory caches, and fills those caches
 * from cloud requests. Device responses go through getSchemaBean and group responses through
 * getGroupSchemaBean. Either one fetches the schemas of product ids not yet cached in a single
 * request, then writes the responses to DeviceCache or GroupCacheManager and reads them back as
 * beans for the callback. Single-device paths wrap one response in a list, and resolveDevice
 * unwraps the first result. Group fetches continue through GroupQueryListener and GroupAddCallback
 * into syncGroupDevices, which updates the home plugin's group and mesh relations.
 */
package com.tuya.sdk.device;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.device.business.DeviceBusiness;
import com.tuya.sdk.device.business.GroupBusiness;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.device.ITuyaDevListCacheManager;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.lighting.sdk.bean.GroupDeviceListRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceDataManager implements ITuyaDeviceDataCacheManager {

    /**
     * SubDeviceListener reaches deviceBusiness directly to issue its follow-up getDevice request.
     * setTraceIdAndBizDm configures only deviceBusiness, never groupBusiness.
     */
    public GroupBusiness groupBusiness;
    public DeviceBusiness deviceBusiness;

    public static final String TAG = "DeviceDataManager";

    public DeviceDataManager() {
        deviceBusiness = new DeviceBusiness();
        groupBusiness = new GroupBusiness();
    }

    @Override
    public DeviceBean getDev(String devId) {
        return DeviceCache.getInstance().getDev(devId);
    }

    @Override
    public List<DeviceBean> getDevList() {
        return DeviceCache.getInstance().getDevList();
    }

    @Override
    public void getDevice(String devId, ITuyaDataCallback<DeviceBean> callback) {
        // The overload's body never reads homeId, so -1 only fills the parameter.
        getDevice(-1, devId, callback);
    }

    @Override
    public void getDeviceListByDevIds(final List<String> devIds, final ITuyaDataCallback<List<DeviceBean>> callback) {
        // Null or empty ids end here with error code "111", and no request is sent.
        if (devIds == null || devIds.isEmpty()) {
            callback.onError("111", "devIds list is empty");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();

        // Quoted, comma-separated ids wrapped in brackets
        stringBuilder.append("[");
        // Every id is followed by a comma, the last one too: ids a and b give the string
        // ["a","b",].
        for (String id : devIds) {
            stringBuilder.append("\"");
            stringBuilder.append(id);
            stringBuilder.append("\"");
            stringBuilder.append(",");
        }
        String devIdsStr = stringBuilder.append("]").toString();
        L.d(TAG, "getDeviceListByDevIds: get device list from cloud, size = " + devIds.size());
        deviceBusiness.getDeviceList(devIdsStr, new Business.ResultListener<ArrayList<DeviceRespBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceRespBean> devRespBeans, String apiName) {
                L.w(TAG, "getDeviceListByDevIds: request failed");
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceRespBean> devRespBeans, String apiName) {
                L.d(TAG, "getDeviceListByDevIds: request onSuccess");
                // The raw responses go through getSchemaBean, so product schemas missing from the
                // cache are loaded before the device beans are built and returned.
                getSchemaBean(devRespBeans, callback);
            }
        });
    }

    @Override
    public Object getDp(String devId, String dpCode) {
        // Null comes back both when the device isn't cached and when it has no value under dpCode.
        Map<String, Object> map = getDps(devId);
        if (null == map) return null;
        return map.get(dpCode);
    }

    @Override
    public Map<String, SchemaBean> getDpCodeSchemaMap(String devId) {
        // Reads only what is cached, with no network fallback. The chain is cached response bean,
        // then the cached product for its productId, then that product's schema info, and a null
        // at any step returns null.
        DeviceRespBean devRespBean = DeviceCache.getInstance().getDevRespBean(devId);
        if (null == devRespBean) return null;
        ProductBean product = ProductCacheManager.getInstance().getProductBean(devRespBean.getProductId());
        if (null == product) return null;
        ProductBean.SchemaInfo schemaInfo = product.getSchemaInfo();
        if (schemaInfo == null) {
            return null;
        }
        return schemaInfo.getDpCodeSchemaMap();
    }

    @Override
    public Map<String, Object> getDps(String devId) {
        // The values come from the cached response bean rather than the DeviceBean.
        DeviceRespBean devRespBean = DeviceCache.getInstance().getDevRespBean(devId);
        if (devRespBean == null)
            return null;
        return devRespBean.getDps();
    }

    @Override
    public void getGroup(final long homeId, final Long id, final ITuyaDataCallback<GroupBean> callback) {
        // homeId is not part of the request. GroupQueryListener carries it so that
        // GroupAddCallback can link the group to the home after the response arrives.
        groupBusiness.getGroupInfo(id, new GroupQueryListener(this, callback, homeId));
    }

    @Override
    public void getGroupSchemaBean(final List<GroupRespBean> groupRespBeans, final ITuyaDataCallback<List<GroupBean>> callback) {
        // Collects product ids with no cached product. The list isn't deduplicated, so an uncached
        // id appears once for each group that uses it.
        List<String> productIdList = new ArrayList<>();
        for (GroupRespBean respBean : groupRespBeans) {
            ProductBean tempProduct = ProductCacheManager.getInstance().getProductBean(respBean.getProductId());
            if (tempProduct == null) {
                productIdList.add(respBean.getProductId());
            }
        }

        // When every product is cached, the groups are cached and the callback runs synchronously,
        // with no network call.
        if (productIdList.isEmpty()) {
            cacheGroupsAndCallback(groupRespBeans, callback);
            return;
        }

        // This request runs alongside the schema request, and its result never holds back the
        // callback.
        fetchStandardProductConfigs(productIdList);

        deviceBusiness.getSchema(productIdList, new Business.ResultListener<ArrayList<ProductBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductBean> productBeans, String apiName) {
                // On schema failure nothing is cached, and the groups are not added to
                // GroupCacheManager.
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductBean> productBeans, String apiName) {
                // The fetched product schemas are stored before the groups are cached and read
                // back.
                ProductCacheManager.getInstance().addProduct(productBeans);
                cacheGroupsAndCallback(groupRespBeans, callback);
            }
        });
    }

    private void cacheGroupsAndCallback(List<GroupRespBean> groupRespBeans, ITuyaDataCallback<List<GroupBean>> callback) {
        // Each bean is read back from the cache by group id, so the result list follows the input
        // order. GroupAddCallback tests its first entry for null.
        GroupCacheManager.getInstance().addGroupList(groupRespBeans);
        List<GroupBean> groupBeans = new ArrayList<>();
        for (GroupRespBean respBean : groupRespBeans) {
            groupBeans.add(GroupCacheManager.getInstance().getGroupBean(respBean.getId()));
        }
        if (callback != null) {
            callback.onSuccess(groupBeans);
        }
    }

    @Override
    public Map<String, SchemaBean> getSchemaBean(String devId) {
        // Walks the same device, product and schema-info chain as getDpCodeSchemaMap, but returns
        // the schema map instead of the dp-code map.
        DeviceRespBean devRespBean = DeviceCache.getInstance().getDevRespBean(devId);
        if (null == devRespBean) return null;
        ProductBean product = ProductCacheManager.getInstance().getProductBean(devRespBean.getProductId());
        if (null == product) return null;
        ProductBean.SchemaInfo schemaInfo = product.getSchemaInfo();
        if (schemaInfo == null) {
            return null;
        }
        return schemaInfo.getSchemaMap();
    }

    @Override
    public void getSubDev(final String meshId, final String devId, final ITuyaDataCallback<DeviceBean> callback) {
        // The listener keeps devId and meshId so it can fall back to a plain device request and
        // stamp meshId on the result.
        deviceBusiness.getSubDev(meshId, devId, new SubDeviceListener(this, callback, devId, meshId));
    }

    @Override
    public void getSubDevList(final String meshId, final ITuyaDataCallback<List<DeviceBean>> callback) {
        deviceBusiness.getSubDevList(meshId, new Business.ResultListener<ArrayList<DeviceRespBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceRespBean> devRespBeans, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceRespBean> devRespBeans, String apiName) {
                // With a null callback the response is dropped: nothing is stamped or cached.
                if (callback != null) {
                    for (DeviceRespBean bean : devRespBeans) {
                        // Each sub-device gets the requested meshId and the response timestamp
                        // before it is cached.
                        bean.setMeshId(meshId);
                        bean.setResptime(bizResponse.getT());
                    }
                    getSchemaBean(devRespBeans, callback);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        deviceBusiness.onDestroy();
        groupBusiness.onDestroy();
    }

    @Override
    public void queryDps(String devId) {
        // A refresh with a no-op callback. Its only effect is the cache update made on success,
        // and errors are discarded.
        getDevice(devId, new ITuyaDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(DeviceBean result) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public boolean removeDev(String devId) {
        return DeviceCache.getInstance().removeDev(devId);
    }

    @Override
    public void setTraceIdAndBizDm(String traceId, String bizDm) {
        // Only device requests carry the trace id and bizDm; group requests made through
        // groupBusiness don't.
        deviceBusiness.setBizDm(bizDm);
        deviceBusiness.setTraceId(traceId);
    }

    @Override
    public void getDevice(long homeId, String devId, final ITuyaDataCallback<DeviceBean> callback) {
        // A cached device with both a nodeId and a meshId counts as a sub-device and goes to the
        // sub-device endpoint. A device that isn't cached, or lacks either value, takes the plain
        // device request.
        DeviceBean cacheDevBean = DeviceCache.getInstance().getDev(devId);
        if (cacheDevBean != null && !TextUtils.isEmpty(cacheDevBean.getNodeId()) && !TextUtils.isEmpty(cacheDevBean.getMeshId())) {
            getSubDev(cacheDevBean.getMeshId(), devId, callback);
            return;
        }
        deviceBusiness.getDevice(devId, new Business.ResultListener<DeviceRespBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, DeviceRespBean devRespBean, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DeviceRespBean devRespBean, String apiName) {
                // The response timestamp is stored on the bean before it is cached.
                devRespBean.setResptime(bizResponse.getT());
                resolveDevice(devRespBean, callback);
            }
        });
    }

    public boolean checkGateway(final HgwBean hgwBean) {
        return DeviceCache.getInstance().checkGw(hgwBean);
    }

    public void resolveDevice(final DeviceRespBean devRespBean, final ITuyaDataCallback<DeviceBean> callback) {
        // A null response fails here without a schema lookup, and unlike the other paths the
        // callback is not null-checked.
        if (null == devRespBean) {
            callback.onError("data error", "device is null");
            return;
        }
        final List<DeviceRespBean> devResps = new ArrayList<>();
        devResps.add(devRespBean);
        // The single response reuses the batch path. result.get(0) is the bean read back from
        // DeviceCache for this devId.
        getSchemaBean(devResps, new ITuyaDataCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> result) {
                if (callback != null) {
                    callback.onSuccess(result.get(0));
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void getSchemaBean(final List<DeviceRespBean> devRespBeans, final ITuyaDataCallback<List<DeviceBean>> callback) {
        // Product ids are collected without deduplication, as in getGroupSchemaBean.
        List<String> productIdList = new ArrayList<>();
        for (DeviceRespBean respBean : devRespBeans) {
            ProductBean tempProduct = ProductCacheManager.getInstance().getProductBean(respBean.getProductId());
            if (tempProduct == null) {
                productIdList.add(respBean.getProductId());
            }
        }

        // With every product cached, the devices are cached and the callback runs synchronously.
        if (productIdList.isEmpty()) {
            cacheDevicesAndCallback(devRespBeans, callback);
            return;
        }

        // Standard configs are requested alongside the schemas and never delay the callback.
        fetchStandardProductConfigs(productIdList);

        deviceBusiness.getSchema(productIdList, new Business.ResultListener<ArrayList<ProductBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductBean> productBeans, String apiName) {
                // On failure the product ids stay uncached and no device is added to DeviceCache.
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductBean> productBeans, String apiName) {
                ProductCacheManager.getInstance().addProduct(productBeans);
                cacheDevicesAndCallback(devRespBeans, callback);
            }
        });
    }

    private void fetchStandardProductConfigs(List<String> productIdList) {
        // On success the configs are stored in MqttManager. On failure they are only logged, and
        // no caller is told.
        deviceBusiness.getStandardProductConfigList(productIdList, new Business.ResultListener<ArrayList<ProductStandardConfig>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductStandardConfig> productStandardConfigs, String apiName) {
                L.e(TAG, "getStandardProductConfigList onFailure: " + productIdList);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductStandardConfig> productStandardConfigs, String apiName) {
                L.d(TAG, "getStandardProductConfigList onSuccess: " + productStandardConfigs);
                MqttManager.getInstance().putStandardProductConfig(productStandardConfigs);
            }
        });
    }

    private void cacheDevicesAndCallback(List<DeviceRespBean> devRespBeans, ITuyaDataCallback<List<DeviceBean>> callback) {
        // Beans are read back by devId after the batch insert, so the list order matches
        // devRespBeans.
        DeviceCache.getInstance().addDevList(devRespBeans);
        List<DeviceBean> deviceBeans = new ArrayList<>();
        for (DeviceRespBean respBean : devRespBeans) {
            deviceBeans.add(DeviceCache.getInstance().getDev(respBean.getDevId()));
        }
        if (callback != null) {
            callback.onSuccess(deviceBeans);
        }
    }

    // Loads the group's devices from the cloud and updates the group and mesh relations
    public void syncGroupDevices(final long homeId, final GroupBean groupBean, final ITuyaDataCallback<GroupBean> callback) {
        // Asks the cloud for the home's devices of the group's product, scoped to this group id.
        groupBusiness.queryDevicesByProductId(homeId, groupBean.getId(), groupBean.getProductId(), new Business.ResultListener<GroupDeviceListRespBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, GroupDeviceListRespBean devRespBeans, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, GroupDeviceListRespBean devRespBeans, String apiName) {
                // With a null callback the response is ignored and no relation changes.
                if (callback != null) {
                    ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
                    // Without the home plugin the call fails with an empty error code before any
                    // relation is touched.
                    if (homePlugin == null) {
                        callback.onError("", "TuyaHomePlugin cannot be null");
                        return;
                    }

                    ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                    IHomeCacheManager relation = homePlugin.getRelationInstance();

                    // A non-empty list adds its checked devices to the group. An empty or missing
                    // list instead clears every member of the cached group.
                    if (devRespBeans.devices != null && devRespBeans.devices.size() > 0) {
                        for (GroupDeviceBean bean : devRespBeans.devices) {
                            // Only checked entries join the group, and each checked entry passes
                            // the whole response list to addDevList.
                            if (homePlugin != null && bean.isChecked()) {
                                devicePlugin.getTuyaSmartDeviceInstance().addDevList(devRespBeans.devices);
                                homePlugin.getRelationInstance().addDevToGroup(groupBean.getId(), bean.getDevId());
                            }
                            // Mesh linking applies to every entry that has a meshId, checked or
                            // not.
                            if (TextUtils.isEmpty(bean.getMeshId())) {
                                continue;
                            }
                            ITuyaDevListCacheManager deviceDataManager = devicePlugin.getDevListCacheManager();
                            if (deviceDataManager == null || relation == null) {
                                continue;
                            }
                            // The meshId is looked up as a device id. If bean meshId m1 names a
                            // cached device whose own meshId is m0, the device is linked to mesh
                            // m0; otherwise it is linked to m1.
                            DeviceRespBean deviceBean = deviceDataManager.getDevRespBean(bean.getMeshId());
                            if (deviceBean == null) {
                                relation.addDevToMesh(bean.getMeshId(), bean.getDevId());
                            } else {
                                relation.addDevToMesh(deviceBean.getMeshId(), bean.getDevId());
                            }
                        }
                    } else {
                        // Each device is removed from the cached group's relation one at a time.
                        GroupBean groupCache = homePlugin.getRelationInstance().getGroupBean(groupBean.getId());
                        if (groupCache != null && groupCache.getDeviceBeans() != null) {
                            List<DeviceBean> group = groupCache.getDeviceBeans();
                            if (group != null) {
                                for (DeviceBean bean : group) {
                                    homePlugin.getRelationInstance().removeDevFromGroup(groupCache.getId(), bean.getDevId());
                                }
                            }
                        }
                    }

                    // The callback receives the groupBean passed in, not a bean re-read from the
                    // relation cache.
                    callback.onSuccess(groupBean);
                }
            }
        });
    }
}
