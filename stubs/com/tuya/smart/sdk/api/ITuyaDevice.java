package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.io.File;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for ITuyaDevice of the smart-lighting device SDK, which no registry serves:
 * one device, the members the project calls.
 */
public interface ITuyaDevice {
    void getDeviceProperty(IPropertyCallback<Map> callback);

    void getDp(String code, IResultCallback callback);

    void getDpList(List<String> dpIdList, IResultCallback callback);

    boolean isMqttConnect();

    void onDestroy();

    void publishCommands(Map<String, Object> commands, IResultCallback callback);

    void publishDps(String dps, IResultCallback callback);

    void publishDps(String dps, TYDevicePublishModeEnum mode, IResultCallback callback);

    void queryData(String dps, IResultCallback callback);

    void registerDevListener(IDevListener devListener);

    void registerDeviceListener(IDeviceListener deviceListener);

    void removeDevice(IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void saveDeviceProperty(String code, String value, IResultCallback callback);

    void unRegisterDevListener();

    void updateIcon(File file, IResultCallback callback);
}
