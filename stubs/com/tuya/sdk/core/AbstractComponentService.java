package com.tuya.sdk.core;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for AbstractComponentService of the smart-lighting device SDK, which no registry serves:
 * the base of a plugin component; it keeps the plugin interfaces the component says it depends on.
 */
public abstract class AbstractComponentService {
    private final List<Class<?>> dependencies = new ArrayList<>();

    public abstract void init(Application application);

    public abstract void dependencies();

    protected void dependsOn(Class<?>... services) {
        for (Class<?> service : services) {
            dependencies.add(service);
        }
    }
}
