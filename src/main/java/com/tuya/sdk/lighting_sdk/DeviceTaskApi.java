/*
 * Fetches the outcome of a device operation task by its id, using a session-bound version 1.0
 * request parsed into DeviceTaskResultBean.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean;

public class DeviceTaskApi extends Business {
    /**
     * LightingAreaBusiness.getTaskResult sends the same API name with the same parameters.
     */
    private static final String API_DEVICE_TASK_RESULT_GET = "tuya.m.cl.device.task.result.get";

    /**
     * 获取设备操作结果
     *
     * @param taskId 任务id
     * @param listener 结果回调
     */
    public void getTaskResult(String taskId, final ResultListener<DeviceTaskResultBean> listener) {
        ApiParams apiParams = new ApiParams(API_DEVICE_TASK_RESULT_GET, "1.0");
        apiParams.putPostData("taskId", taskId);

        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, DeviceTaskResultBean.class, listener);
    }
}
