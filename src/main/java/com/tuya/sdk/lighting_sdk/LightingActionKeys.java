/*
 * String keys naming permission points for projects, areas, groups, devices and smart scenes;
 * IdentityActionMapper maps each to an action type and IdentityPermissionManager checks them
 * against the user's granted set.
 */
package com.tuya.sdk.lighting_sdk;

/**
 * 布光 action key  常量集合
 */
public class LightingActionKeys {

    //项目相关
    public static final String PROJECT_ADD_ACTION = "PROJECT_ADD";

    public static final String PROJECT_DEL_ACTION = "PROJECT_DEL";

    public static final String PROJECT_INFO_EDIT_ACTION = "PROJECT_INFO_EDIT";

    //区域相关
    public static final String AREA_ADD_ACTION = "AREA_ADD";

    public static final String AREA_DEL_ACTION = "AREA_DEL";

    public static final String AREA_EDIT_ACTION = "AREA_EDIT";

    public static final String AREA_QUICK_SWITCH_ACTION = "AREA_QUICK_SWITCH";

    /**
     * Mapped to HIDE by default, like the area keys around it.
     */
    public static final String THRESHOLD_EDIT_ACTION = "THRESHOLD_EDIT";


    public static final String DEVICE_ADD_ACTION = "DEVICE_ADD";

    //分组相关
    public static final String DEVICE_SUB_INFO_EDIT_ACTION = "DEVICE_SUB_INFO_EDIT";

    public static final String GROUP_SUB_ADD_ACTION = "GROUP_SUB_ADD";

    public static final String GROUP_SUB_EDIT_ACTION = "GROUP_SUB_EDIT";

    /**
     * Unlike the others, this constant's name ends in KEY and its value has no category prefix; it
     * maps to HIDE by default.
     */
    public static final String NON_ASSIGN_ACTION_KEY = "NON_ASSIGN_ACTION";

    public static final String GROUP_SUB_DEL_ACTION = "GROUP_SUB_DEL";

    public static final String DEVICE_DEL_ACTION = "DEVICE_DEL";

    //智能相关
    public static final String SMART_ADD_ACTION = "SMART_ADD";

    /**
     * This and the other two smart keys below map to TIP, which leaves controls unchanged when the
     * permission is missing.
     */
    public static final String SMART_ONE_CLICK_GO_ACTION = "SMART_ONE_CLICK_GO";

    public static final String SMART_LIST_TIP_EDIT_ACTION = "SMART_LIST_TIP_EDIT";

    public static final String SMART_AUTO_TIMER_CTRL_ACTION = "SMART_AUTO_TIMER_CTRL";


}
