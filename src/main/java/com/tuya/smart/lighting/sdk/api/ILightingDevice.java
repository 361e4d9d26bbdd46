/*
 * Declares per-device operations: querying and reading data points, publishing data points or
 * commands, renaming, updating the icon, resetting, removing, and reading or saving device
 * properties. Results come back through IResultCallback or typed data callbacks rather than return
 * values; only isMqttConnect returns directly. Listeners are registered through
 * registerDeviceListener and registerDevListener, and onDestroy is the teardown call.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IDeviceListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ILightingDevice {
    void queryData(String dps, IResultCallback callback);

    void registerDeviceListener(IDeviceListener deviceListener);

    void onDestroy();

    /**
     * unRegisterDevListener takes no argument, so it cannot name which IDevListener instance to
     * drop.
     */
    void registerDevListener(IDevListener devListener);

    void unRegisterDevListener();

    void renameDevice(String name, IResultCallback callback);

    /**
     * 恢复出厂设置
     */
    void resetFactory(IResultCallback callback);

    /**
     * 删除设备
     *
     * @param callback
     */
    void removeDevice(IResultCallback callback);

    void queryDev(ITuyaDataCallback<DeviceBean> callback);

    void updateIcon(File icon, IResultCallback callback);

    void getDp(final String key, IResultCallback iResultCallback);

    void getDpList(List<String> dps, IResultCallback iResultCallback);

    void saveDeviceProperty(String propertyCode, String masterKey, final IResultCallback callback);

    void getDeviceProperty(final IPropertyCallback<Map> callback);

    void publishDps(final String data, IResultCallback iTuyaDeviceGwActiveCallback);

    /**
     * Overload of publishDps that adds a TYDevicePublishModeEnum publish mode to the same data
     * string and callback.
     */
    void publishDps(final String data, TYDevicePublishModeEnum mode, IResultCallback iTuyaDeviceGwActiveCallback);

    void publishCommands(Map<String, Object> data, IResultCallback iResultCallback);

    boolean isMqttConnect();
}
