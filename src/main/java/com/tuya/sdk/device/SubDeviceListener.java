/*
 * Handles the response of the sub-device request made by getSubDev. A response without a device id
 * triggers a plain device request whose result SubDeviceDetailListener handles. Any other response
 * is completed from the cached bean and the request's meshId, then resolved and cached through
 * DeviceDataManager.
 */
package com.tuya.sdk.device;

import android.text.TextUtils;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class SubDeviceListener implements Business.ResultListener<DeviceRespBean> {
    public final DeviceDataManager dataManager;

    public final ITuyaDataCallback callback;

    public final String devId;

    public final String meshId;

    public SubDeviceListener(DeviceDataManager dataManager,
                             ITuyaDataCallback callback,
                             String devId,
                             String meshId) {
        this.dataManager = dataManager;
        this.callback = callback;
        this.devId = devId;
        this.meshId = meshId;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, DeviceRespBean devRespBean, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, DeviceRespBean devRespBean, String apiName) {
        // An empty device id in the response means no usable sub-device record. The requested
        // devId is fetched again through the plain device endpoint.
        if (TextUtils.isEmpty(devRespBean.getDevId())) {
            dataManager.deviceBusiness.getDevice(devId, new SubDeviceDetailListener(this));
        } else {
            DeviceBean cacheBean = DeviceCache.getInstance().getDev(devId);
            // The parent code is copied from the cached bean's parent category only when the
            // response has none.
            if (cacheBean != null && devRespBean.getParentCode() == null) {
                devRespBean.setParentCode(cacheBean.getParentCategory());
            }
            // The meshId comes from the request and replaces any value in the response.
            devRespBean.setMeshId(meshId);
            devRespBean.setResptime(bizResponse.getT());
            dataManager.resolveDevice(devRespBean, callback);
        }
    }

}
