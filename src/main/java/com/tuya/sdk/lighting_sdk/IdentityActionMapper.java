/*
 * Maps permission point keys to the action applied to a control when the user lacks that
 * permission. A single shared instance is created lazily with double-checked locking and fills its
 * map with fixed defaults on construction. resolveActionType answers lookups and returns ALL for
 * any key not in the map. The map is public and mutable, and both getters hand out that same map,
 * so changes made through either affect every later lookup.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.identity.IdentityActionType;

import java.util.HashMap;

/**
 * 点位key与权限动作的映射
 *
 * @see IdentityActionType 权限动作枚举
 */
public final class IdentityActionMapper {

    /**
     * Keyed by the string constants in LightingActionKeys; every default entry is HIDE, VIEW or
     * TIP.
     */
    public final HashMap<String, IdentityActionType> actionMap = new HashMap<>();

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile IdentityActionMapper instance = null;

    public IdentityActionMapper() {
        // The field initializer runs before this body, so the map is empty here and defaults are
        // loaded on every construction.
        if (actionMap.isEmpty())
            populateDefaults();
    }

    public static IdentityActionMapper getInstance() {
        if (instance == null) {
            synchronized (IdentityActionMapper.class) {
                if (instance == null) {
                    instance = new IdentityActionMapper();
                }
            }
        }
        return instance;
    }

    private void populateDefaults() {
        actionMap.clear();
        actionMap.put(LightingActionKeys.PROJECT_ADD_ACTION, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.PROJECT_DEL_ACTION, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.PROJECT_INFO_EDIT_ACTION, IdentityActionType.VIEW);
        actionMap.put(LightingActionKeys.AREA_ADD_ACTION, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.AREA_EDIT_ACTION, IdentityActionType.VIEW);
        actionMap.put(LightingActionKeys.AREA_DEL_ACTION, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.AREA_QUICK_SWITCH_ACTION, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.THRESHOLD_EDIT_ACTION, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.DEVICE_ADD_ACTION, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.DEVICE_SUB_INFO_EDIT_ACTION, IdentityActionType.VIEW);
        actionMap.put(LightingActionKeys.GROUP_SUB_ADD_ACTION, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.GROUP_SUB_EDIT_ACTION, IdentityActionType.VIEW);
        actionMap.put(LightingActionKeys.GROUP_SUB_DEL_ACTION, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.NON_ASSIGN_ACTION_KEY, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.DEVICE_DEL_ACTION, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.SMART_ADD_ACTION, IdentityActionType.HIDE);
        actionMap.put(LightingActionKeys.SMART_LIST_TIP_EDIT_ACTION, IdentityActionType.TIP);
        actionMap.put(LightingActionKeys.SMART_ONE_CLICK_GO_ACTION, IdentityActionType.TIP);
        actionMap.put(LightingActionKeys.SMART_AUTO_TIMER_CTRL_ACTION, IdentityActionType.TIP);
    }

    /**
     * 获取权限动作映射
     */
    public HashMap<String, IdentityActionType> getActionMap() {
        return actionMap;
    }

    /**
     * 获取权限动作映射
     */
    public HashMap<String, IdentityActionType> getActionMapView() {
        return actionMap;
    }

    /**
     * 获取key对应的权限动作，未登记的key返回ALL
     *
     * @param key key
     */
    public IdentityActionType resolveActionType(String key) {

        // Absent keys resolve to ALL, which applyActionType treats as leaving the control
        // unchanged. Example: SMART_ADD resolves to HIDE, while a key never registered resolves to
        // ALL.
        if (!actionMap.containsKey(key)) {
            return IdentityActionType.ALL;
        }

        IdentityActionType identityActionType = actionMap.get(key);
        assert identityActionType != null;
        // Each enum constant maps to itself, so the stored value is returned; default also yields
        // ALL for any other constant.
        switch (identityActionType) {
            case TIP:
                return IdentityActionType.TIP;
            case HIDE:
                return IdentityActionType.HIDE;
            case VIEW:
                return IdentityActionType.VIEW;
            case ALL:
            default:
                return IdentityActionType.ALL;
        }
    }
}
