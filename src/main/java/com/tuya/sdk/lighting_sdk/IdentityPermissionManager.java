/*
 * Holds the permission keys granted to the current user and a per-user account flag, both mirrored
 * in preferences under a key derived from the user id. setCache or setCacheError mark the cache
 * ready and replay view bindings that IdentityViewBinder queued before that point. hasIdentity and
 * hasUserAccess fall back to the stored values. Every preference read or write first recomputes
 * the key from the current user, so a user change is picked up on the next access. onDestroy
 * resets memory state but leaves stored values.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.lighting.sdk.api.ILightingPermissions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 权限列表管理;
 * 对内提供判断权限的方法
 */
public final class IdentityPermissionManager implements ILightingPermissions {
    public static final String CLASS_NAME = IdentityPermissionManager.class.getSimpleName();//得到一个类名
    /**
     * Static, unlike the rest of the state; it decides whether applyIdentity binds at once or
     * queues the request.
     */
    public static volatile boolean cacheReady = false;
    public volatile HashSet<String> identityCache = new HashSet<>();
    public String userId;
    public String cacheKey;//当前用户的缓存key
    /**
     * 缓存未就绪时的View
     */
    public final List<PanelItem> pendingBindings = new ArrayList<>();
    /**
     * 用户账号标志
     */
    public volatile boolean userAccount = false;

    /**
     * 计算对象的散列值，用作缓存key
     */
    public static int hashKey(Object object) {
        int hash;
        // Mixes the high 16 bits into the low ones, as HashMap does. Example: a hash of 0x00010000
        // becomes 0x00010001; a null object gives 0.
        return (object == null) ? 0 : (hash = object.hashCode()) ^ (hash >>> 16);
    }

    public static volatile IdentityPermissionManager instance;

    /**
     * 构造函数，初始化缓存key
     */
    public IdentityPermissionManager() {
        refreshUserKey();
    }

    /**
     * 设置缓存
     */
    @Override
    public void setCache(HashSet<String> cachePermissions) {
        // Readiness is set before the empty check, so a null or empty set marks the cache ready
        // but keeps the previous contents and does not flush queued bindings.
        cacheReady = true;
        if (cachePermissions == null || cachePermissions.isEmpty()) {
            return;
        }
        // The in-memory set is replaced and saved for the current user before queued views are
        // bound, so they are checked against the new permissions.
        identityCache.clear();
        identityCache.addAll(cachePermissions);
        storeIdentities(cachePermissions);
        flushPendingBindings();
    }

    /**
     * 获取权限失败
     */
    @Override
    public void setCacheError() {
        // Failure still marks the cache ready so queued views get bound, using whatever
        // identityCache holds or can read from preferences.
        cacheReady = true;
        flushPendingBindings();
    }

    /**
     * 设置用户账号标志并按当前用户保存
     *
     * @param isPanelUser 用户账号标志
     */
    @Override
    public void setUserAccount(boolean isPanelUser) {
        userAccount = isPanelUser;
        storeUserAccount(isPanelUser);
    }

    /**
     * 缓存是否就绪
     */
    public synchronized boolean isCacheReady() {
        return cacheReady;
    }

    /**
     * 缓存就绪前暂存待处理的View
     */
    public void addPendingBinding(PanelItem PanelItem) {
        pendingBindings.add(PanelItem);
    }

    /**
     * 清空缓存
     */
    @Override
    public void onDestroy() {
        cacheReady = false;
        userAccount = false;
        pendingBindings.clear();
        identityCache.clear();
    }

    /**
     * 处理缓存就绪前暂存的View
     */
    private void flushPendingBindings() {
        if (!pendingBindings.isEmpty()) {
            // Each queued item is replayed through applyIdentity; the cache is ready by now, so
            // none is queued again, and the list is emptied afterwards.
            for (PanelItem item : pendingBindings) {
                IdentityViewBinder.applyIdentity(item.getView(), item.getKey(), item.getTitle(), item.getSubtitle(), item.isSelected());
            }
        }
        pendingBindings.clear();
    }

    /**
     * 按当前用户保存账号标志
     */
    private void storeUserAccount(boolean userAccess) {
        refreshUserKey();
        // Stored under the user key plus the suffix _account, next to the permission set stored
        // under the bare key.
        PreferencesUtil.set(cacheKey + "_account", userAccess);
    }


    /**
     * 按当前用户保存权限集合
     */
    private void storeIdentities(HashSet<String> identities) {
        refreshUserKey();
        PreferencesUtil.set(cacheKey, identities);
    }

    /**
     * 获取单例
     */
    public static IdentityPermissionManager getInstance() {
        if (instance == null) {
            synchronized (IdentityPermissionManager.class) {
                if (instance == null) {
                    instance = new IdentityPermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 是否有权限
     *
     * @param key key
     */
    public boolean hasIdentity(String key) {
        ensureCacheLoaded();
        return identityCache.contains(key);
    }

    /**
     * 缓存为空时从本地读取
     */
    private HashSet<String> ensureCacheLoaded() {
        // An empty in-memory set triggers a preference read on every call until it becomes
        // non-empty; the read result replaces the field.
        if (identityCache.isEmpty()) {
            identityCache = readStoredIdentities();
        }
        return identityCache;
    }

    /**
     * 从本地读取当前用户的权限列表
     */
    private HashSet<String> readStoredIdentities() {
        refreshUserKey();
        return PreferencesUtil.getStringSet(cacheKey);
    }

    /**
     * 根据当前用户刷新缓存key
     */
    private void refreshUserKey() {
        //用户名（有就更新，无就默认）
        userId = (UserPluginHolder.getCurrentUser() != null && UserPluginHolder.getCurrentUser().getUser() != null) ? UserPluginHolder.getCurrentUser().getUser().getUid() : "default";
        // Without a signed-in user the id is "default", so all such sessions share one key; the
        // key is the decimal form of hashKey of the id.
        cacheKey = String.valueOf(hashKey(userId));
    }

    /**
     * 是否为用户账号（内存标志或本地保存的标志）
     */
    public boolean hasUserAccess() {
        // True if either the in-memory flag or the stored flag for the current user is set; the
        // stored read defaults to false.
        return userAccount || readStoredFlag();
    }

    /**
     * 读取本地保存的账号标志
     */
    private boolean readStoredFlag() {
        refreshUserKey();//刷新一次用户名
        return PreferencesUtil.getBoolean(cacheKey + "_account", false);
    }


}
