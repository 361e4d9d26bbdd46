/*
 * Reports whether the activity's screen has a notch or display cutout. On API 28 and later it
 * reads the cutout from the decor view's root window insets. On older releases it compares
 * Build.MANUFACTURER, ignoring case, with four names and calls the matching private check. Each
 * check uses reflection or a system feature query. The reflective checks return false when
 * reflection throws.
 */
package com.dallalix.videoview.utils

import android.app.Activity
import android.os.Build
import android.text.TextUtils

object CutUtil {
    //判断这个手机 是不是刘海屏 并带有缺口
    @JvmStatic
    fun hasNotchInScreen(activity: Activity): Boolean {
        // rootWindowInsets is null while the decor view is not attached to a window, so calling
        // this too early returns false even on a screen with a cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val decorView = activity.window.decorView
            val rootWindowInsets = decorView.rootWindowInsets
            return rootWindowInsets != null && rootWindowInsets.displayCutout != null
        }
        // An empty manufacturer, or one not matched below, gives false without any vendor check.
        val MANUFACTURER = Build.MANUFACTURER
        return if (!TextUtils.isEmpty(MANUFACTURER)) {
            when {
                MANUFACTURER.equals("HUAWEI", ignoreCase = true) -> hasNotchHw(activity)
                MANUFACTURER.equals("xiaomi", ignoreCase = true) -> hasNotchXiaoMi(activity)
                MANUFACTURER.equals("oppo", ignoreCase = true) -> hasNotchOPPO(activity)
                MANUFACTURER.equals("vivo", ignoreCase = true) -> hasNotchVIVO(activity)
                else -> false
            }
        } else {
            false
        }
    }

    /**
     *
     * 描述：判断vivo是否有刘海屏
     *
     */
    private fun hasNotchVIVO(activity: Activity): Boolean {
        var ret = false
        try {
            val FtFeature = Class.forName("android.util.FtFeature")
            val get = FtFeature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            // The cast needs a Boolean result; a missing class or method, or any other return
            // type, throws, and the catch leaves ret false.
            ret = get.invoke(FtFeature, 0x00000020) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     *
     * 描述：判断oppo是否有刘海屏
     *
     */
    private fun hasNotchOPPO(activity: Activity): Boolean {
        return activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }


    /**
     *
     * 描述：判断小米是否有刘海屏
     *
     */
    private fun hasNotchXiaoMi(activity: Activity): Boolean {
        var ret = false
        try {
            val SystemProperties = Class.forName("android.os.SystemProperties")
            val getInt = SystemProperties.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            // The 0 passed here is the default returned when the property is unset. Only a value
            // of exactly 1 counts as a notch, so 0 or any other number gives false.
            ret = getInt.invoke(SystemProperties, "ro.miui.notch", 0) == 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret;
    }

    /**
     *
     * 描述：判断华为是否有刘海屏
     *
     */
    private fun hasNotchHw(activity: Activity): Boolean {
        var ret = false
        try {
            val loader =activity.classLoader
            // The class is loaded through the activity's class loader. If it or its method is
            // absent, the exception is caught and the result is false.
            val HwNotchSizeUtil = loader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            ret = get.invoke(HwNotchSizeUtil) as Boolean
        } catch (e: Exception) {
            ret = false
        }
        return ret;
    }
}
