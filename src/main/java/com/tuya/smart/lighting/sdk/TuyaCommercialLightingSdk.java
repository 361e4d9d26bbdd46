/*
 * Static entry point for the commercial lighting SDK. The init, debug, log and login-listener
 * methods forward straight to TuyaSdk or L. Every other accessor asks PluginManager.service for a
 * plugin interface and delegates to it, returning null when no plugin is found. The lookup runs
 * again on every call and, except in getActivatorInstance, overwrites a static field, so those
 * fields only hold the latest lookup result. onDestroy relies on this: it can reach the mesh
 * plugin only through the field a mesh accessor last filled, and then cancels all network
 * requests.
 */
package com.tuya.smart.lighting.sdk;

import android.app.Application;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.ble.ITuyaBleManager;
import com.tuya.smart.android.ble.ITuyaBleOperator;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshClient;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshConfig;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.blemesh.api.ITuyaSigMeshClient;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.log.ILogInterception;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.user.api.INeedLoginWithTypeListener;
import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaDeviceActivatorPlugin;
import com.tuya.smart.interior.api.ITuyaLightingDevicePlugin;
import com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin;
import com.tuya.smart.interior.api.ITuyaLightingProjectPlugin;
import com.tuya.smart.interior.api.ITuyaLightingUserPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingArea;
import com.tuya.smart.lighting.sdk.api.ILightingAreaManager;
import com.tuya.smart.lighting.sdk.api.ILightingAreaObserverManager;
import com.tuya.smart.lighting.sdk.api.ILightingAreaPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingDevice;
import com.tuya.smart.lighting.sdk.api.ILightingDeviceManager;
import com.tuya.smart.lighting.sdk.api.ILightingGateway;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPack;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackManager;
import com.tuya.smart.lighting.sdk.api.ILightingProject;
import com.tuya.smart.lighting.sdk.api.ILightingProjectConfig;
import com.tuya.smart.lighting.sdk.api.ILightingProjectManager;
import com.tuya.smart.lighting.sdk.api.ILightingUser;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.INeedLoginListener;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshManager;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;

/**
 * Final class whose declared members are all static; the plugin fields are filled by the accessors
 * below rather than when the class loads.
 */
public final class TuyaCommercialLightingSdk {


    /**
     * Each plugin field holds whatever the most recent lookup of its interface returned, possibly
     * null; only onDestroy reads one without first refreshing it.
     */
    private static ITuyaLightingProjectPlugin mLightingProjectPlugin;
    private static ILightingAreaPlugin mLightingAreaPlugin;
    private static ITuyaLightingUserPlugin mLightingUserPlugin;
    private static ITuyaLightingGroupPackPlugin mLightingGroupPackPlugin;
    private static ITuyaLightingDevicePlugin mLightingDevicePlugin;
    private static ITuyaBlueMeshPlugin mBlueMeshPlugin;
    private static ITuyaBlePlugin mTuyaBlePlugin;
    private volatile static TuyaCommercialLightingSdk sTuyaLightingKitSDK;

    /**
     * The single-argument form passes only the application to TuyaSdk.init; the overload below
     * also forwards the app key and secret.
     */
    public static void init(Application appContext) {
        TuyaSdk.init(appContext);
    }

    public static void init(Application appContext, String appKey, String appSecret) {
        TuyaSdk.init(appContext, appKey, appSecret);
    }

    public static void setDebugMode(boolean isDebug) {
        TuyaSdk.setDebugMode(isDebug);
    }

    /**
     * Log interception is set on the common L logger at the given level, not through TuyaSdk.
     */
    public static void setLogInterception(int level, ILogInterception logInterception) {
        L.setLogInterception(level, logInterception);
    }

    /**
     * Both login listener setters and the getter below delegate to TuyaSdk, so the listener is
     * stored there rather than in this class.
     */
    public static void setOnNeedLoginListener(INeedLoginListener l) {
        TuyaSdk.setOnNeedLoginListener(l);
    }

    public static void setOnNeedLoginWithTypeListener(INeedLoginWithTypeListener l) {
        TuyaSdk.setOnNeedLoginWithTypeListener(l);
    }

    public static INeedLoginWithTypeListener getNeedLoginWithTypeListener() {
        return TuyaSdk.getNeedLoginWithTypeListener();
    }

    /**
     * Refreshes the project plugin lookup and returns a project object for projectId, or null if
     * PluginManager yields no plugin.
     */
    public static ILightingProject newProjectInstance(long projectId) {
        mLightingProjectPlugin = PluginManager.service(ITuyaLightingProjectPlugin.class);
        if (mLightingProjectPlugin == null) {
            return null;
        }
        return mLightingProjectPlugin.newProjectInstance(projectId);
    }

    /**
     * Same lookup as newProjectInstance; the manager comes from the plugin, not from this class.
     */
    public static ILightingProjectManager getLightingProjectManager() {
        mLightingProjectPlugin = PluginManager.service(ITuyaLightingProjectPlugin.class);
        if (mLightingProjectPlugin == null) {
            return null;
        }
        return mLightingProjectPlugin.getProjectManager();
    }

    /**
     * The area plugin lookup is repeated here, and both ids are passed unchanged to build the area
     * object.
     */
    public static ILightingArea newAreaInstance(long projectId, long areaId) {
        mLightingAreaPlugin = PluginManager.service(ILightingAreaPlugin.class);
        if (mLightingAreaPlugin == null) {
            return null;
        }
        return mLightingAreaPlugin.newAreaInstance(projectId, areaId);
    }

    public static ILightingAreaManager getLightingAreaManager() {
        mLightingAreaPlugin = PluginManager.service(ILightingAreaPlugin.class);
        if (mLightingAreaPlugin == null) {
            return null;
        }
        return mLightingAreaPlugin.getAreaManager();
    }

    /**
     * Returns the user object from the user plugin's getUserInstance, or null when no user plugin
     * is found.
     */
    public static ILightingUser getLightingUserManager() {
        mLightingUserPlugin = PluginManager.service(ITuyaLightingUserPlugin.class);
        if (mLightingUserPlugin == null) {
            return null;
        }
        return mLightingUserPlugin.getUserInstance();
    }

    /**
     * The group pack manager and the group pack factory below both refresh
     * mLightingGroupPackPlugin before delegating.
     */
    public static ILightingGroupPackManager getGroupPackManager() {
        mLightingGroupPackPlugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
        if (mLightingGroupPackPlugin == null) {
            return null;
        }
        return mLightingGroupPackPlugin.getGroupPackManager();
    }


    /**
     * areaId and geoCode are passed unchanged as the plugin's id and name arguments.
     */
    public static ILightingGroupPack newGroupPackInstance(long areaId, String geoCode) {
        mLightingGroupPackPlugin = PluginManager.service(ITuyaLightingGroupPackPlugin.class);
        if (mLightingGroupPackPlugin == null) {
            return null;
        }
        return mLightingGroupPackPlugin.newGroupPackInstance(areaId, geoCode);
    }


    /**
     * Project config also comes from the project plugin, so it shares the field refreshed by
     * newProjectInstance and getLightingProjectManager.
     */
    public static ILightingProjectConfig getProjectConfig() {
        mLightingProjectPlugin = PluginManager.service(ITuyaLightingProjectPlugin.class);
        if (mLightingProjectPlugin == null) {
            return null;
        }
        return mLightingProjectPlugin.getProjectConfig();
    }

    /**
     * The observer manager comes from the area plugin, refreshing the same field as the other area
     * accessors.
     */
    public static ILightingAreaObserverManager getAreaObserverManager() {
        mLightingAreaPlugin = PluginManager.service(ILightingAreaPlugin.class);
        if (mLightingAreaPlugin == null) {
            return null;
        }
        return mLightingAreaPlugin.getAreaObserverManager();
    }

    /**
     * Each call repeats the device plugin lookup before building the device object for devId.
     */
    public static ILightingDevice newDeviceInstance(String devId) {
        mLightingDevicePlugin = PluginManager.service(ITuyaLightingDevicePlugin.class);
        if (mLightingDevicePlugin == null) {
            return null;
        }
        return mLightingDevicePlugin.newDeviceInstance(devId);
    }

    /**
     * Gateway objects come from the device plugin, keyed by gwId, through the same lookup.
     */
    public static ILightingGateway newGatewayInstance(String gwId) {
        mLightingDevicePlugin = PluginManager.service(ITuyaLightingDevicePlugin.class);
        if (mLightingDevicePlugin == null) {
            return null;
        }
        return mLightingDevicePlugin.newGatewayInstance(gwId);
    }

    /**
     * The device manager also comes from the device plugin; null when that plugin is missing.
     */
    public static ILightingDeviceManager getDeviceManager() {
        mLightingDevicePlugin = PluginManager.service(ITuyaLightingDevicePlugin.class);
        if (mLightingDevicePlugin == null) {
            return null;
        }
        return mLightingDevicePlugin.getDeviceManager();
    }

    /**
     * Unlike the other accessors, the activator plugin is held in a local variable, so no static
     * field records this lookup.
     */
    public static ITuyaDeviceActivator getActivatorInstance() {
        ITuyaDeviceActivatorPlugin plugin = PluginManager.service(ITuyaDeviceActivatorPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getActivatorInstance();
    }

    /**
     * The BLE accessors use a conditional expression for the same null check, returning null when
     * the BLE plugin is missing.
     */
    public static ITuyaBleManager getBleManager() {
        mTuyaBlePlugin = PluginManager.service(ITuyaBlePlugin.class);
        return (mTuyaBlePlugin == null) ? null : mTuyaBlePlugin.getTuyaBleManager();
    }

    public static ITuyaBleOperator getBleOperator() {
        mTuyaBlePlugin = PluginManager.service(ITuyaBlePlugin.class);
        return (mTuyaBlePlugin == null) ? null : mTuyaBlePlugin.getTuyaBleOperator();
    }

    /**
     * All mesh accessors below refresh mBlueMeshPlugin, the field onDestroy later uses; blue mesh
     * and sig mesh devices come from the same plugin.
     */
    public static ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String devId) {
        mBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return (mBlueMeshPlugin == null) ? null : mBlueMeshPlugin.newBlueMeshDeviceInstance(devId);
    }

    public static ITuyaBlueMeshDevice newSigMeshDeviceInstance(String devId) {
        mBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return (mBlueMeshPlugin == null) ? null : mBlueMeshPlugin.newSigMeshDeviceInstance(devId);
    }

    /**
     * Group factories take a numeric groupId, while the local group variant below takes three
     * strings.
     */
    public static ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId) {
        mBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return (mBlueMeshPlugin == null) ? null : mBlueMeshPlugin.newBlueMeshGroupInstance(groupId);
    }

    public static ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId) {
        mBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return (mBlueMeshPlugin == null) ? null : mBlueMeshPlugin.newSigMeshGroupInstance(groupId);
    }

    /**
     * The three string arguments go to the plugin unchanged; this class does not parse or check
     * them.
     */
    public static ITuyaBlueMeshGroup newBlueMeshLocalGroupInstance(String homeId, String items, String meshId) {
        mBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return (mBlueMeshPlugin == null) ? null : mBlueMeshPlugin.newBlueMeshLocalGroupInstance(homeId, items, meshId);
    }

    /**
     * Mesh config, managers and clients all route through mBlueMeshPlugin, and each call renews
     * that field.
     */
    public static ITuyaBlueMeshConfig getTuyaBlueMeshConfig() {
        mBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return (mBlueMeshPlugin == null) ? null : mBlueMeshPlugin.getTuyaBlueMeshConfig();
    }

    public static IBlueMeshManager getMeshInstance() {
        mBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return (mBlueMeshPlugin == null) ? null : mBlueMeshPlugin.getMeshInstance();
    }

    public static ISigMeshManager getSigMeshInstance() {
        mBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return (mBlueMeshPlugin == null) ? null : mBlueMeshPlugin.getSigMeshInstance();
    }

    public static ITuyaBlueMeshClient getTuyaBlueMeshClient() {
        mBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return (mBlueMeshPlugin == null) ? null : mBlueMeshPlugin.getTuyaBlueMeshClient();
    }

    public static ITuyaSigMeshClient getTuyaSigMeshClient() {
        mBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return (mBlueMeshPlugin == null) ? null : mBlueMeshPlugin.getTuyaSigMeshClient();
    }


    /**
     * Tears down the mesh plugin only if an earlier mesh accessor stored a non-null plugin in
     * mBlueMeshPlugin; cancelling all TuyaSmartNetWork requests happens in either case.
     */
    public static void onDestroy() {
        if (mBlueMeshPlugin != null) {
            mBlueMeshPlugin.onDestroy();
        }
        TuyaSmartNetWork.cancelAllNetwork();
    }

}
