package com.oblaria.audiolib.intercom.core.model

/**
 * 设备类型枚举
 */
enum class DeviceType {
    /**
     * WDZ NVR设备
     */
    WDZ_NVR,
    
    /**
     * 宇视设备
     */
    YUSHI,
    
    /**
     * 科达设备
     */
    KEDA,
    
    /**
     * 萤石设备
     */
    EZVIZ
}
