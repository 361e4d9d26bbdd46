/*
 * Builds a readable device model name for the current phone. The brand is matched from Build.BRAND
 * or Build.MANUFACTURER, then a vendor-specific system property holding the marketing name is read
 * by reflection. If that fails it falls back to ro.product.model and finally Build.MODEL. Any
 * exception along the way makes the public getter return "Unknown".
 */
package com.teldatro.lib_statistic.utils

import android.os.Build

/**
 * 设备型号获取工具类
 * 按照厂商品牌获取对应的设备型号信息
 */
object DeviceModelUtils {

    /**
     * 获取设备型号
     * @return 对应品牌的标准营销名称
     */
    fun getDeviceModel(): String {
        // getSystemProperty already turns its own failures into null, so this catch only covers
        // exceptions raised elsewhere while resolving the model.
        return try {
            getManufacturerSpecificModel()
        } catch (e: Exception) {
            "Unknown"
        }
    }

    /**
     * 根据不同厂商获取特定的设备型号
     */
    private fun getManufacturerSpecificModel(): String {
        // Checks run top to bottom and the first matching brand wins; Samsung and unlisted brands
        // skip the property lookup and use Build.MODEL directly.
        val model = when {
            isHuawei() -> {
                // 华为设备获取营销名称
                getSystemProperty("ro.config.marketing_name") 
                    ?: getSystemProperty("ro.product.model")
            }
            isXiaomi() -> {
                // 小米设备获取营销名称
                getSystemProperty("ro.product.marketname") 
                    ?: getSystemProperty("ro.product.model")
            }
            isOppo() -> {
                // OPPO设备获取市场名称
                getSystemProperty("ro.vendor.oplus.market.name") 
                    ?: getSystemProperty("ro.product.model")
            }
            isVivo() -> {
                // vivo设备获取市场名称
                getSystemProperty("ro.vivo.market.name") 
                    ?: getSystemProperty("ro.product.model")
            }
            isSamsung() -> {
                // 三星设备直接使用Build.MODEL
                Build.MODEL
            }
            else -> {
                // 其他品牌使用默认的Build.MODEL
                Build.MODEL
            }
        }
        
        // model is null only when both properties were missing or blank, e.g. a Xiaomi with
        // neither marketname nor ro.product.model set ends up with Build.MODEL.
        return model?.trim() ?: Build.MODEL
    }

    /**
     * 通过反射获取系统属性
     */
    private fun getSystemProperty(key: String): String? {
        return try {
            // A missing class or method, or a failed invoke, lands in the catch and yields null.
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            // invoke is given null as receiver, so get(String) is called as a static method.
            val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
            (getMethod.invoke(null, key) as? String)?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 判断是否为华为设备
     */
    private fun isHuawei(): Boolean {
        return Build.BRAND.equals("huawei", ignoreCase = true) || 
               Build.MANUFACTURER.equals("huawei", ignoreCase = true)
    }

    /**
     * 判断是否为小米设备
     */
    private fun isXiaomi(): Boolean {
        // Redmi and Poco are matched by brand only and share the Xiaomi property key.
        return Build.BRAND.equals("xiaomi", ignoreCase = true) || 
               Build.MANUFACTURER.equals("xiaomi", ignoreCase = true) ||
               Build.BRAND.equals("redmi", ignoreCase = true) ||
               Build.BRAND.equals("poco", ignoreCase = true)
    }

    /**
     * 判断是否为OPPO设备
     */
    private fun isOppo(): Boolean {
        // OnePlus and Realme are matched by brand only and read the OPPO property key.
        return Build.BRAND.equals("oppo", ignoreCase = true) || 
               Build.MANUFACTURER.equals("oppo", ignoreCase = true) ||
               Build.BRAND.equals("oneplus", ignoreCase = true) ||
               Build.BRAND.equals("realme", ignoreCase = true)
    }

    /**
     * 判断是否为vivo设备
     */
    private fun isVivo(): Boolean {
        return Build.BRAND.equals("vivo", ignoreCase = true) || 
               Build.MANUFACTURER.equals("vivo", ignoreCase = true) ||
               Build.BRAND.equals("iqoo", ignoreCase = true)
    }

    /**
     * 判断是否为三星设备
     */
    private fun isSamsung(): Boolean {
        return Build.BRAND.equals("samsung", ignoreCase = true) || 
               Build.MANUFACTURER.equals("samsung", ignoreCase = true)
    }

}
