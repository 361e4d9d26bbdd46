/*
 * Handles the plain device response that SubDeviceListener requests when the sub-device response
 * has no device id. It stamps the response with the originally requested meshId and the response
 * time, then resolves it through DeviceDataManager and reports to the original callback.
 */
package com.tuya.sdk.device;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.bean.DeviceRespBean;

public class SubDeviceDetailListener implements Business.ResultListener<DeviceRespBean> {
    public final SubDeviceListener subDeviceListener;

    public SubDeviceDetailListener(SubDeviceListener subDeviceListener) {
        this.subDeviceListener = subDeviceListener;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, DeviceRespBean devRespBean, String apiName) {
        if (subDeviceListener.callback != null) {
            subDeviceListener.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, DeviceRespBean devRespBean, String apiName) {
        // The plain device response is given the mesh id from the sub-device request before it is
        // cached.
        devRespBean.setMeshId(subDeviceListener.meshId);
        devRespBean.setResptime(bizResponse.getT());
        subDeviceListener.dataManager.resolveDevice(devRespBean, subDeviceListener.callback);
    }
}
