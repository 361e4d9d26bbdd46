/*
 * Exposes one device, chosen by id, through the lighting device interface by forwarding each call
 * to a device instance and a device-list manager. Both are obtained from the device plugin service
 * at construction. Every forwarding method except queryDev first checks that the device instance
 * exists. When it does not, void methods return without touching the callback and isMqttConnect
 * reports false. queryDev instead goes to the list manager with the stored id.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.lighting.sdk.api.ILightingDevice;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IDeviceListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.io.File;
import java.util.List;
import java.util.Map;

public class TuyaLightingDevice implements ILightingDevice {
    /**
     * Public and not final: queryDev reads this field on each call, while the device instance
     * stays bound to the id given to the constructor, so reassigning it makes queryDev address a
     * different device from every other method.
     */
    public String deviceId;
    public final ITuyaDevice device;
    public final ITuyaDeviceListManager deviceListManager;

    /**
     * Resolves the plugin service once and takes both a fresh per-id device instance and the
     * device-list manager from it. If newDeviceInstance returns null, the guards below turn every
     * device call into a no-op.
     */
    public TuyaLightingDevice(String deviceId) {
        this.deviceId = deviceId;
        final ITuyaDevicePlugin service = PluginManager.service(ITuyaDevicePlugin.class);
        device = service.newDeviceInstance(deviceId);
        deviceListManager = service.getTuyaSmartDeviceInstance();
    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> callback) {
        // Returns silently when no device instance exists, so the caller's callback never fires in
        // that case; the same guard repeats in every forwarding method below.
        if (device == null) return;
        device.getDeviceProperty(callback);
    }

    @Override
    public void getDp(String code, IResultCallback callback) {
        if (device == null) return;
        device.getDp(code, callback);
    }

    @Override
    public void getDpList(List<String> dpIdList, IResultCallback callback) {
        if (device == null) return;
        device.getDpList(dpIdList, callback);
    }

    @Override
    public boolean isMqttConnect() {
        // Reports false rather than throwing when no device instance was created.
        if (device == null) return false;
        return device.isMqttConnect();
    }

    @Override
    public void onDestroy() {
        if (device == null) return;
        device.onDestroy();
    }

    @Override
    public void publishCommands(Map<String, Object> commands, IResultCallback callback) {
        if (device == null) return;
        device.publishCommands(commands, callback);
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        if (device == null) return;
        device.publishDps(dps, callback);
    }

    @Override
    public void queryData(String dps, IResultCallback callback) {
        if (device == null) return;
        device.queryData(dps, callback);
    }

    /**
     * The only method not routed through the per-device instance: it asks the shared list manager
     * for the bean of whatever deviceId currently holds, and has no null guard.
     */
    @Override
    public void queryDev(ITuyaDataCallback<DeviceBean> callback) {
        deviceListManager.queryDev(deviceId, callback);
    }

    @Override
    public void registerDevListener(IDevListener devListener) {
        if (device == null) return;
        device.registerDevListener(devListener);
    }

    @Override
    public void registerDeviceListener(IDeviceListener deviceListener) {
        if (device == null) return;
        device.registerDeviceListener(deviceListener);
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        if (device == null) return;
        device.removeDevice(callback);
    }

    @Override
    public void renameDevice(String newName, IResultCallback callback) {
        if (device == null) return;
        device.renameDevice(newName, callback);
    }

    @Override
    public void resetFactory(IResultCallback callback) {
        if (device == null) return;
        device.resetFactory(callback);
    }

    @Override
    public void saveDeviceProperty(String code, String value, IResultCallback callback) {
        if (device == null) return;
        device.saveDeviceProperty(code, value, callback);
    }

    @Override
    public void unRegisterDevListener() {
        if (device == null) return;
        device.unRegisterDevListener();
    }

    @Override
    public void updateIcon(File file, IResultCallback callback) {
        if (device == null) return;
        device.updateIcon(file, callback);
    }

    /**
     * Same as the two-argument publishDps, but passes the caller's publish mode through to the
     * device.
     */
    @Override
    public void publishDps(String dps, TYDevicePublishModeEnum mode, IResultCallback callback) {
        if (device == null) return;
        device.publishDps(dps, mode, callback);
    }
}
