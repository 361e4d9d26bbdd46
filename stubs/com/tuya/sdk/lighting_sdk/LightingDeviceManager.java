package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.lighting.sdk.api.ILightingDeviceManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 * Stand-in for LightingDeviceManager of the smart-lighting SDK, which no registry serves: the device
 * cache. It holds the devices the lighting cloud last answered for an area (LightingArea puts them),
 * by id; a device it never saw is null. No product or schema data comes without a device.
 */
public final class LightingDeviceManager implements ILightingDeviceManager {
    private static final LightingDeviceManager INSTANCE = new LightingDeviceManager();
    private final Map<String, DeviceBean> devices = new ConcurrentHashMap<>();

    public static LightingDeviceManager getInstance() {
        return INSTANCE;
    }

    void put(DeviceBean device) {
        if (device != null && device.getDevId() != null) devices.put(device.getDevId(), device);
    }

    @Override
    public DeviceBean getDeviceBean(String deviceId) {
        return deviceId == null ? null : devices.get(deviceId);
    }

    @Override
    public ProductBean getProductBean(String deviceId) {
        return null;
    }

    @Override
    public DeviceRespBean getDevRespBean(String deviceId) {
        return null;
    }

    @Override
    public Map<String, Object> getDps(String deviceId) {
        DeviceBean device = getDeviceBean(deviceId);
        return device == null ? null : device.getDps();
    }

    @Override
    public Object getDp(String deviceId, String dpId) {
        Map<String, Object> dps = getDps(deviceId);
        return dps == null ? null : dps.get(dpId);
    }

    @Override
    public Map<String, SchemaBean> getSchema(String devId) {
        return null;
    }
}
