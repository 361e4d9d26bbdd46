/*
 * Holds registrations for three observer kinds, area changes, device-in-area changes and area
 * setting changes, plus area status listeners, each with a paired register and unregister call. It
 * also hands out the matching trigger objects and an IAreaListener status monitor, and has
 * onDestroy for teardown.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.sdk.api.area.IAreaListener;

public interface ILightingAreaObserverManager {
    /*********
     * 区域监听
     * 需要注册监听才行
     *********/
    void registerAreaChangeObserver(OnAreaChangeObserver observer);

    void unregisterAreaChangeObserver(OnAreaChangeObserver observer);

    /*********
     * 设备在区域变化监听
     * 需要注册监听才行
     *********/
    void registerDeviceAreaObserver(DeviceAreaObserver observer);

    void unregisterDeviceAreaObserver(DeviceAreaObserver observer);

    /*********
     * 区域变化监听
     * 需要注册监听才行
     *********/
    void registerAreaSettingChangeObserver(OnAreaSettingChangeObserver observer);

    void unregisterAreaSettingChangeObserver(OnAreaSettingChangeObserver observer);

    /**
     * Each getter returns the trigger type named for one of the observer kinds registered above.
     */
    IDeviceChangedInAreaTrigger getDeviceAreaTrigger();

    IAreaChangedTrigger getAreaChangeTrigger();

    IAreaSettingChangedTrigger getAreaSettingChangeTrigger();

    IAreaListener getTuyaAreaStatusMonitor();

    void registerAreaStatusChangedListener(IAreaStatusChangedListener listener);

    void unregisterAreaStatusChangedListener(IAreaStatusChangedListener listener);

    void onDestroy();
}
