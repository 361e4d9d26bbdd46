// Stand-in for com.idlefish.flutterboost (FlutterBoost), not served by any registry: only the members this project calls.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hybrid-stack entry point. There is no Flutter engine or Dart side here: events sent to Flutter
 * go nowhere, the engine is a plain holder of native channel handlers, and the current activity is
 * the one last resumed in the running Application.
 */
public class FlutterBoost {
    private static FlutterBoost instance;

    private final FlutterEngine engine = new FlutterEngine();
    private final FlutterBoostPlugin plugin = new FlutterBoostPlugin();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized FlutterBoost instance() {
        if (instance == null) instance = new FlutterBoost();
        return instance;
    }

    private FlutterBoost() {
        Application app = ActivityThread.currentApplication();
        if (app != null) {
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { activities.remove(a); activities.add(a); }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { activities.remove(a); activities.add(a); }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) { activities.remove(a); }
            });
        }
    }

    /** The topmost live activity, or null when none has started since the first call. */
    public Activity currentActivity() { return activities.isEmpty() ? null : activities.get(activities.size() - 1); }

    public FlutterEngine getEngine() { return engine; }

    public FlutterBoostPlugin getPlugin() { return plugin; }

    /** Sends an event to the Dart side; there is none, so it is dropped. */
    public void sendEventToFlutter(String key, Map<String, ?> args) { }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        listeners.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
        return () -> {
            List<EventListener> list = listeners.get(key);
            if (list != null) list.remove(listener);
        };
    }
}
