/*
 * Declares lookups keyed by device id that return directly: the device, product and response
 * beans, the data point map or a single dp by dpId, and the schema map keyed by string.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.Map;

public interface ILightingDeviceManager {
    DeviceBean getDeviceBean(String deviceId);

    ProductBean getProductBean(String deviceId);

    DeviceRespBean getDevRespBean(String deviceId);

    Map<String, Object> getDps(String deviceId);

    Object getDp(String deviceId, String dpId);

    Map<String, SchemaBean> getSchema(String devId);
}
