/*
 * Holds the string codes that go back to Flutter as the code of a failed MethodChannel result, as
 * AiRegisterHandler does with INVALID_PARAMS. Each value is spelled exactly like its constant
 * name. The string value, not the Kotlin name, is what the caller receives, so changing a value
 * changes what the Flutter side has to match, while renaming a constant does not.
 */
package com.dallalix.teldatro.flutter.constants

/**
 * Flutter 结果/错误码常量。
 */
object FlutterErrorCodes {
    // 通用
    const val INVALID_PARAMS = "INVALID_PARAMS"
    const val RESOURCE_NOT_FOUND = "RESOURCE_NOT_FOUND"

    // 用户信息相关
    const val TOKEN_ERROR = "TOKEN_ERROR"
    const val USER_ID_ERROR = "USER_ID_ERROR"
    const val USER_INFO_ERROR = "USER_INFO_ERROR"
    const val API_PARAMS_ERROR = "API_PARAMS_ERROR"
    const val FIRST_SHOP_ERROR = "FIRST_SHOP_ERROR"

    // 资源/能力
    const val IMAGE_RESOURCE_ERROR = "IMAGE_RESOURCE_ERROR"
    const val MODULE_PERMISSION_ERROR = "MODULE_PERMISSION_ERROR"
    const val LANGUAGE_ERROR = "LANGUAGE_ERROR"
    const val NVR_DEBUG_ERROR = "NVR_DEBUG_ERROR"
    const val AP_REGISTER_ERROR = "AP_REGISTER_ERROR"
    const val SCAN_REGISTER_ERROR = "SCAN_REGISTER_ERROR"
    const val MAC_REGISTER_ERROR = "MAC_REGISTER_ERROR"
    const val SEQ_REGISTER_ERROR = "SEQ_REGISTER_ERROR"
    const val START_ACTIVITY_ERROR = "START_ACTIVITY_ERROR"

    // AI 帮助中心错误
    const val AI_HELP_CENTER_ERROR = "AI_HELP_CENTER_ERROR"

    // 未实现
    const val NOT_IMPLEMENTED = "NOT_IMPLEMENTED"

    // 未知错误
    const val UNKNOWN_ERROR = "UNKNOWN_ERROR"

    // 无网络
    const val NO_NETWORK = "NO_NETWORK"

    // 权限拒绝错误码
    const val PERMISSION_DENIED = "PERMISSION_DENIED"
    
    // 网络错误
    const val NETWORK_ERROR = "NETWORK_ERROR"
}
