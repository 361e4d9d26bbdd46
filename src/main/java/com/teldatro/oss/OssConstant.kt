/*
 * Holds the Referer header name and its replaceable value, the default CDN settings, and integer
 * codes for business modules.
 */
package com.teldatro.oss

/**
 *      OSS 模块业务 code 表
 */
object OssConstant {

    /**
     * Declared var, so callers can replace the value paired with REFERER_TAG.
     */
    @JvmStatic
    var refererValue = "https://www.site.example/"

    /** Referer 请求头字段名 */
    const val REFERER_TAG = "Referer"

    // 默认 CDN / 基础地址
     const val DEFAULT_STO = "aliyun"
     const val DEFAULT_URL = "https://cdn.site.example/"

    /** 业务模块 code */
     const val ModuleTypeTeldatro = 1
     const val ModuleTypeFront = 2
     const val ModuleTypePassengerflow = 3
     const val ModuleTypeDevice = 4
     const val ModuleTypeLivecheck = 5
     const val ModuleTypeOa = 6
     const val ModuleTypeFace = 7
     const val ModuleTypePos = 8
     const val ModuleTypeVehicle = 9
     const val ModuleTypeUser = 10
     /**
      * Module codes are not contiguous, because 88 and 99 follow 10.
      */
     const val ModuleTypeDc = 88
     const val ModuleTypeOpenplatform = 99
}
