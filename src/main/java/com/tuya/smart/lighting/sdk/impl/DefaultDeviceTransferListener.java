/*
 * Adapter for device-transfer callbacks: subclasses must implement handleResult and onError. All
 * other callbacks default to doing nothing, from state changes and local device operations to the
 * final filter-group result and the per-step group and area errors. A subclass overrides only the
 * notices it needs, and the rest are dropped.
 */
package com.tuya.smart.lighting.sdk.impl;

import com.tuya.smart.lighting.sdk.api.IDeviceTransferListener;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.bean.TransferResultSummary;

import java.util.List;

public abstract class DefaultDeviceTransferListener implements IDeviceTransferListener {

    /**
     * Abstract, so each subclass must supply its own handling of the summary.
     */
    @Override
    public abstract void handleResult(TransferResultSummary resultSummary);

    /**
     * Mesh-device filtering failures are ignored unless this is overridden.
     */
    @Override
    public void onFilterMeshDeviceFail(String errorMsg, String errorCode) {

    }

    /**
     * Also abstract, so every subclass must decide how to handle a general error.
     */
    @Override
    public abstract void onError(String code, String error);

    @Override
    public void onTransferStateChanged(int state) {
        // 通知迁移状态改变
    }

    @Override
    public void onDeviceOperationByLocal(int state, int operationType, List<ComplexDeviceBean> deviceBeans, boolean success) {
        // 通知需要继续做的操作
    }

    @Override
    public void onResult(List<FilterGroup> filterGroups) {
        // 最终结果通知
    }

    /**
     * Each error hook from here on receives the ids involved plus the error message and code, and
     * all of them are no-ops here.
     */
    @Override
    public void createNewGroupError(long areaId, List<String> devIds, String errorMsg, String errorCode) {

    }

    @Override
    public void removeDeviceFromGroupByLocalError(long groupId, List<String> devIds, String errorMsg, String errorCode) {

    }

    @Override
    public void bindDeviceToGroupByLocalError(long groupId, String devId,String errorMsg, String errorCode) {

    }

    @Override
    public void removeDeviceFromGroupByCloudError(long groupId, List<String> devIds,String errorMsg, String errorCode) {

    }

    @Override
    public void bindDeviceToGroupByGroupError(long groupId, List<String> devId,String errorMsg, String errorCode) {

    }

    @Override
    public void saveDevicesToNewAreaError(long areaId, List<String> devIds,String errorMsg, String errorCode) {

    }
}
