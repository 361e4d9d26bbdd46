/*
 * Sends the lighting energy requests to the cloud API: saving a power rating for devices, listing
 * power by consumption type and area, and listing or saving power per data point. Each method
 * fills an ApiParams with the API name and version 1.0, marks the session as required and hands it
 * to the Business async helpers, which report back through a ResultListener. After a successful
 * power save, savePower also writes the new value into the device plugin's cached device beans, so
 * later reads see it without a refetch. The static helpers build BusinessResponse objects for
 * failures raised locally.
 */
package com.tuya.sdk.lighting_sdk;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.lighting.sdk.bean.EnergyConsumptionType;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class EnergyPowerBusiness extends Business implements EnergyPowerApi{

    /**
     * Looked up once per instance through PluginManager; savePower uses it to reach the cached
     * device list.
     */
    public final ITuyaDevicePlugin tuyaDevicePlugin;
    public static final String API_DEVICE_POWER_SAVE = "tuya.m.cl.device.power.save";
    public static final String API_POWER_LIST = "tuya.m.cl.power.list";

    public static final String API_DP_POWER_LIST = "tuya.m.cl.device.dp.power.list";
    public static final String API_DP_POWER_SAVE = "tuya.m.cl.device.dp.power.save";

    public EnergyPowerBusiness() {
        tuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    }

    public EnergyPowerBusiness(Handler handler) {
        // Passes the handler on to Business; otherwise the same as the no-argument constructor.
        super(handler);
        tuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    }

    @Override
    public void savePower(long gid, final List<String> devIds, final String power, final Business.ResultListener<Boolean> listener) {
            ApiParams apiParams = new ApiParams(API_DEVICE_POWER_SAVE, "1.0");
            // devIds goes as a JSON array string, and gid is sent both in the body and as the
            // request's gid.
            apiParams.putPostData("devIds", JSONArray.toJSONString(devIds));
            apiParams.putPostData("power", power);
            apiParams.putPostData("gid", gid);
            apiParams.setGid(gid);
            apiParams.setSessionRequire(true);
            // devIds must be non-null; an empty list fails locally with code 1001 and sends no
            // request, even though the parameters were already built.
            if (devIds.isEmpty()) {
                if (listener != null) {
                    listener.onFailure(buildResponse(API_DEVICE_POWER_SAVE, "1001", "none device choose."), false, "none device choose.");
                }
            } else if (devIds.size() == 1) {
                // With one device the listener gets a fresh BusinessResponse and true on success,
                // not the server's response.
                asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
                    public void onFailure(BusinessResponse businessResponse, Boolean bool, String str) {
                        if (listener != null) {
                            listener.onFailure(businessResponse, bool, str);
                        }
                    }

                    public void onSuccess(BusinessResponse businessResponse, Boolean bool, String str) {
                        final String devId = devIds.get(0);
                        DeviceBean dev = EnergyPowerBusiness.this.getDevicePlugin(EnergyPowerBusiness.this).getTuyaSmartDeviceInstance().getDev(devId);
                        // Zigbee sub-devices and Sig Mesh devices already in the cache are updated
                        // directly; any other device, or one not cached, is first re-queried from
                        // the cloud.
                        if (dev == null || !(dev.isZigBeeSubDev() || dev.isSigMesh())) {
                            EnergyPowerBusiness.this.getDevicePlugin(EnergyPowerBusiness.this).getTuyaSmartDeviceInstance().queryDev(devIds.get(0), new ITuyaDataCallback<DeviceBean>() {
                                public void onError(String errorCode, String errorMessage) {
                                    if (listener != null) {
                                        // A failed re-query is reported as a failure of the save
                                        // API, carrying the query's code and message and a false
                                        // result.
                                        listener.onFailure(EnergyPowerBusiness.createResponse(EnergyPowerBusiness.API_DEVICE_POWER_SAVE, errorCode, errorMessage), false, "");
                                    }
                                }

                                public void onSuccess(DeviceBean deviceBean) {
                                    // Success is reported first, then the re-queried device's
                                    // response bean takes the new power.
                                    if (listener != null) {
                                        listener.onSuccess(new BusinessResponse(), true, "");
                                    }
                                    DeviceRespBean devRespBean = EnergyPowerBusiness.this.getDevicePlugin(EnergyPowerBusiness.this).getTuyaSmartDeviceInstance().getDevRespBean(deviceBean.devId);
                                    if (devRespBean != null) {
                                        devRespBean.setPower(power);
                                    }
                                }
                            });
                            return;
                        }
                        DeviceRespBean devRespBean = EnergyPowerBusiness.this.getDevicePlugin(EnergyPowerBusiness.this).getTuyaSmartDeviceInstance().getDevRespBean(devId);
                        if (devRespBean != null) {
                            devRespBean.setPower(power);
                        }
                        if (listener != null) {
                            listener.onSuccess(new BusinessResponse(), true, "");
                        }
                    }
                });
            } else {
                // With several devices the server's own response is forwarded, then power is set
                // on each cached DeviceBean; ids not in the cache are skipped.
                asyncRequest(apiParams, Boolean.class, new Business.ResultListener<Boolean>() {
                    public void onFailure(BusinessResponse businessResponse, Boolean bool, String str) {
                        if (listener != null) {
                            listener.onFailure(businessResponse, bool, str);
                        }
                    }

                    public void onSuccess(BusinessResponse businessResponse, Boolean bool, String str) {
                        if (listener != null) {
                            listener.onSuccess(businessResponse, bool, str);
                        }
                        for (String devId : devIds) {
                            DeviceBean dev = EnergyPowerBusiness.this.getDevicePlugin(EnergyPowerBusiness.this).getTuyaSmartDeviceInstance().getDev(devId);
                            if (dev != null) {
                                dev.setPower(power);
                            }
                        }
                    }
                });
            }
        }

    @Override
    public void getPowerList(long gid, EnergyConsumptionType consumptionType, long time, Business.ResultListener<ArrayList<EnergyPowerBean>> listener) {
            ApiParams apiParams = new ApiParams(API_POWER_LIST, "1.0");
            // targetType comes from the consumption type and time is passed through unchanged;
            // unlike savePower, gid is only set on the request, not in the body.
            apiParams.putPostData("targetType", consumptionType.getType());
            apiParams.putPostData("time", time);
            apiParams.setGid(gid);
            apiParams.setSessionRequire(true);
            asyncArrayList(apiParams, EnergyPowerBean.class, listener);
        }

    @Override
    public void getPowerList(long gid, EnergyQuery energyQuery, Business.ResultListener<ArrayList<EnergyPowerBean>> listener) {
            ApiParams apiParams = new ApiParams(API_POWER_LIST, "1.0");
            apiParams.putPostData("targetType", energyQuery.getConsumptionType().getType());
            apiParams.putPostData("time", energyQuery.getTime());
            StringBuilder stringBuilder = new StringBuilder();
            // Joins area ids with commas: {3, 7} builds "3,7," and the trailing comma is cut to
            // give "3,7"; an empty array sends an empty string. areaIds must be non-null.
            for (long areaId : energyQuery.getAreaIds()) {
                stringBuilder.append(areaId + ",");
            }
            String stringBuilder2 = stringBuilder.toString();
            // drop the trailing comma, if any
            apiParams.putPostData("areaIds", stringBuilder2.isEmpty() ? stringBuilder2 : stringBuilder2.substring(0, stringBuilder2.length() - 1));
            apiParams.setGid(gid);
            apiParams.setSessionRequire(true);
            asyncArrayList(apiParams, EnergyPowerBean.class, listener);
        }

    @Override
    public void getDpPowerList(String devId, Business.ResultListener<ArrayList<DpPowerInfo>> listener) {
            ApiParams apiParams = new ApiParams(API_DP_POWER_LIST, "1.0");
            apiParams.putPostData("devId", devId);
            apiParams.setSessionRequire(true);
            asyncArrayList(apiParams, DpPowerInfo.class, listener);
        }

    @Override
    public void saveDpPower(long gid, List<DpPowerSaveItem> items, Business.ResultListener<Boolean> listener) {
            ApiParams apiParams = new ApiParams(API_DP_POWER_SAVE, "1.0");
            // The whole item list is serialized into one JSON string under the data key.
            apiParams.putPostData("data", JSON.toJSONString(items));
            apiParams.setGid(gid);
            apiParams.setSessionRequire(true);
            asyncRequest(apiParams, Boolean.class, listener);
        }

    /**
     * Static accessor used by the anonymous listeners in savePower to reach the plugin field.
     */
    public static ITuyaDevicePlugin getDevicePlugin(EnergyPowerBusiness business) {
            return business.tuyaDevicePlugin;
        }

    /**
     * Forwards to buildResponse; the anonymous callbacks call it by this name.
     */
    public static BusinessResponse createResponse(String str, String errorCode, String errorMsg) {
            return buildResponse(str, errorCode, errorMsg);
        }

    /**
     * Builds a response with only the API name, error code and message set, for failures that
     * never reached the server.
     */
    public static BusinessResponse buildResponse(String str, String errorCode, String errorMsg) {
            BusinessResponse businessResponse = new BusinessResponse();
            businessResponse.setApi(str);
            businessResponse.setErrorCode(errorCode);
            businessResponse.setErrorMsg(errorMsg);
            return businessResponse;
        }
}
