/*
 * Maps device or browser names to icon drawables. getIcon compares the given text, ignoring case,
 * with each entry's localized name string and returns the icon of the first match, or
 * DEVICE_DEFAULT's icon if nothing matches.
 */
package com.teldatro.enums

import android.content.Context
import com.teldatro.lib_common.R

enum class DeviceEnum(val deviceName:Int,val icon:Int) {
    DEVICE_DEFAULT(R.string.device_type_unknow, R.drawable.ico_device_default),
    DEVICE_ANDROID(R.string.device_type_android, R.drawable.ico_device_android),
    DEVICE_IOS(R.string.device_type_ios, R.drawable.ico_device_ios),
    DEVICE_CHROME(R.string.device_type_chrome, R.drawable.ico_device_chrome),
    DEVICE_EDGE(R.string.device_type_edge, R.drawable.ico_device_edge),
    DEVICE_FIREFOX(R.string.device_type_firefox, R.drawable.ico_device_firefox),
    DEVICE_QQ(R.string.device_type_qq, R.drawable.ico_device_qq),
    DEVICE_360_SAFE(R.string.device_type_360_safe, R.drawable.ico_device_360_safe),
    /**
     * Shares DEVICE_360_SAFE's name and icon, so getIcon always stops at DEVICE_360_SAFE first and
     * this entry never decides the result.
     */
    DEVICE_360(R.string.device_type_360_safe, R.drawable.ico_device_360_safe),
    DEVICE_360_FAST(R.string.device_type_360_fast, R.drawable.ico_device_360_fast),
    DEVICE_SAFARI(R.string.device_type_safari, R.drawable.ico_device_safari),
    DEVICE_OPERA(R.string.device_type_opera, R.drawable.ico_device_opera),
    DEVICE_IE(R.string.device_type_ie, R.drawable.ico_device_ie);



    companion object {
        /**
         * 获取设备图标
         */
        fun  getIcon(context: Context, device: String): Int {
            for (e in DeviceEnum.values()) {
                // The name is read through the context on every call, so matching follows the
                // current locale's text for that resource.
                if (device.equals(context.getString(e.deviceName), ignoreCase = true)) {
                    return e.icon
                }
            }
            return DeviceEnum.DEVICE_DEFAULT.icon
        }
    }
}
