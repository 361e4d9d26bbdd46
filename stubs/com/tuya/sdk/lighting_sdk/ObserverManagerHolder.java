package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.DeviceAreaObserver;
import com.tuya.smart.lighting.sdk.api.IAreaChangedTrigger;
import com.tuya.smart.lighting.sdk.api.IAreaSettingChangedTrigger;
import com.tuya.smart.lighting.sdk.api.IAreaStatusChangedListener;
import com.tuya.smart.lighting.sdk.api.IDeviceChangedInAreaTrigger;
import com.tuya.smart.lighting.sdk.api.ILightingAreaObserverManager;
import com.tuya.smart.lighting.sdk.api.OnAreaChangeObserver;
import com.tuya.smart.lighting.sdk.api.OnAreaSettingChangeObserver;
import com.tuya.smart.sdk.api.area.IAreaListener;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for ObserverManagerHolder of the smart-lighting SDK, which no registry serves: keeps the
 * area observers registered with it. No device or cloud pushes area changes, so none is called.
 */
public final class ObserverManagerHolder implements ILightingAreaObserverManager {
    private static final ObserverManagerHolder INSTANCE = new ObserverManagerHolder();
    private final List<Object> observers = new ArrayList<>();

    public static ObserverManagerHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public void registerAreaChangeObserver(OnAreaChangeObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterAreaChangeObserver(OnAreaChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void registerDeviceAreaObserver(DeviceAreaObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDeviceAreaObserver(DeviceAreaObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void registerAreaSettingChangeObserver(OnAreaSettingChangeObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterAreaSettingChangeObserver(OnAreaSettingChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public IDeviceChangedInAreaTrigger getDeviceAreaTrigger() {
        return null;
    }

    @Override
    public IAreaChangedTrigger getAreaChangeTrigger() {
        return null;
    }

    @Override
    public IAreaSettingChangedTrigger getAreaSettingChangeTrigger() {
        return null;
    }

    @Override
    public IAreaListener getTuyaAreaStatusMonitor() {
        return null;
    }

    @Override
    public void registerAreaStatusChangedListener(IAreaStatusChangedListener listener) {
        observers.add(listener);
    }

    @Override
    public void unregisterAreaStatusChangedListener(IAreaStatusChangedListener listener) {
        observers.remove(listener);
    }

    @Override
    public void onDestroy() {
        observers.clear();
    }
}
