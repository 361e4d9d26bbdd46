/*
 * Fans each light pack event out to every registered listener and keeps one shared registry
 * reachable through getInstance. Listeners are notified in the order they were added.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ILightingGroupPackListener;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;

import java.util.ArrayList;
import java.util.List;

public final class GroupPackListenerHub implements ILightingGroupPackListener {

    public List<ILightingGroupPackListener> listeners = new ArrayList<>();


    public static GroupPackListenerHub INSTANCE = new GroupPackListenerHub();

    public static GroupPackListenerHub getInstance() {
        return INSTANCE;
    }

    /**
     * A null listener is ignored and one already present is not added again, so each listener
     * hears an event once.
     */
    public void addListener(ILightingGroupPackListener listener) {
        if (listener == null) return;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that is null or not registered does nothing.
     */
    public void removeListener(ILightingGroupPackListener listener) {
        if (listener == null) return;
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Events sent after this reach no one until new listeners are added.
     */
    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public void onGroupPackAdded(GroupPackBean packBean) {
        // This loops over a copy, so a listener may add or remove a listener while an event is sent.
        for (ILightingGroupPackListener listener : new ArrayList<>(listeners)) {
            listener.onGroupPackAdded(packBean);
        }
    }

    @Override
    public void onGroupPackDeleted(String deletedPackId) {
        for (ILightingGroupPackListener listener : new ArrayList<>(listeners)) {
            listener.onGroupPackDeleted(deletedPackId);
        }
    }

    @Override
    public void onGroupPackInfoChanged(String packId, String packName) {
        for (ILightingGroupPackListener listener : new ArrayList<>(listeners)) {
            listener.onGroupPackInfoChanged(packId, packName);
        }
    }

    @Override
    public void onGroupPackEdit(String packId) {
        for (ILightingGroupPackListener listener : new ArrayList<>(listeners)) {
            listener.onGroupPackEdit(packId);
        }
    }


}
