package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.bean.TransferResultSummary;

import java.util.List;

/**
 * 设备自动转让监听器
 */
public interface IDeviceTransferListener {
    /**
     * 需要构建新的灯组
     *
     * @param failGroupIds 失败的灯组
     */
    @Deprecated
    void onResult(List<FilterGroup> failGroupIds);

    /**
     * 自动转让结果现在进行打包
     *
     * @param resultSummary
     */
    void handleResult(TransferResultSummary resultSummary);

    /**
     * 过滤掉不符合条件的mesh设备通知，需要隐藏这些设备，不做自动转让
     *
     * @param filterMeshDeviceIds
     */
    void onFilterMeshDeviceFail(String groupId, String filterMeshDeviceIds);

    /**
     * 通过本地接口进行设备操作过程中产生的问题
     *
     * @param deviceBeanList 所有的设备集合
     */
    void onDeviceOperationByLocal(int transferDeviceOperation, int operationState, List<ComplexDeviceBean> deviceBeanList, boolean isRetry);

    /**
     * 清空原始灯组创建新灯组失败
     *
     * @param groupId
     * @param deviceIds
     * @param errorCode
     * @param errorMessage
     */
    void removeDeviceFromGroupByCloudError(long groupId, List<String> deviceIds, String errorCode, String errorMessage);

    /**
     * 根据云接口sdk
     *
     * @param groupId
     * @param deviceIds
     * @param errorCode
     * @param errorMessage
     */
    void bindDeviceToGroupByGroupError(long groupId, List<String> deviceIds, String errorCode, String errorMessage);

    /**
     * 失败的灯组创建
     *
     * @param parentId
     * @param deviceIds
     * @param errorCode
     * @param errorMessage
     */
    void createNewGroupError(long parentId, List<String> deviceIds, String errorCode, String errorMessage);

    /**
     * Local-path failure keyed by parentId, while the cloud variants above take a groupId.
     */
    void removeDeviceFromGroupByLocalError(long parentId, List<String> deviceIds, String errorCode, String errorMessage);

    /**
     * Reports one device id per call, unlike the list-based error callbacks around it.
     */
    void bindDeviceToGroupByLocalError(long parentId, String deviceId, String errorCode, String errorMessage);

    void saveDevicesToNewAreaError(long parentId, List<String> deviceId, String errorCode, String errorMessage);

    /**
     * Carries no group or device ids, only the error code and message.
     */
    void onError(String errorCode, String errorMessage);

    void onTransferStateChanged(int state);
}
