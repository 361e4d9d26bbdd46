/*
 * Answers Flutter method-channel requests for the signed-in user's data, reading only locally
 * cached state through EasyDataStore and LoginUtils and never fetching anything.
 * BaseMethodHandler.handleMethod checks the requested name against supportedMethods and then calls
 * onMethodCall, which routes each name to one private handler. Each handler replies through
 * success or error and catches its own exceptions, so failures come back with handler-specific
 * codes rather than the base class's UNKNOWN_ERROR. A missing cache or missing user yields an
 * empty map instead of an error.
 */
package com.dallalix.teldatro.flutter.handlers

import android.content.Context

import com.alibaba.fastjson.JSON
import com.dallalix.teldatro.flutter.handlers.base.BaseMethodHandler
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

import io.flutter.plugin.common.MethodChannel

/**
 * 用户信息处理器
 * 处理用户信息和权限相关的方法
 */
class UserInfoHandler(context: Context) : BaseMethodHandler(context) {

    /**
     * These are the method names Flutter sends on the channel. Each one must appear both in
     * supportedMethods and in the when of onMethodCall; otherwise the call is either refused or
     * accepted without any reply.
     */
    companion object {
        const val METHOD_GET_MY_INFO = "getMyInfo"
        const val METHOD_GET_USER_TOKEN = "getUserToken"
        const val METHOD_GET_USER_ID = "getUserId"
        const val METHOD_GET_USER_INFO = "getUserInfo"
        const val METHOD_GET_API_PARAMS = "getApiParams"
        const val METHOD_CHECK_PRIVILEGE = "checkPrivilege"
    }

    override fun supportedMethods() = listOf(
        METHOD_GET_MY_INFO,
        METHOD_GET_USER_TOKEN,
        METHOD_GET_USER_ID,
        METHOD_GET_USER_INFO,
        METHOD_GET_API_PARAMS,
        METHOD_CHECK_PRIVILEGE
    )

    override fun onMethodCall(method: String, params: Map<String, Any>?, result: MethodChannel.Result) {
        // No else branch is needed, because handleMethod only reaches this point for names from
        // supportedMethods, and every one of them is matched below.
        when (method) {
            METHOD_GET_MY_INFO -> handleGetMyInfo(result)
            METHOD_GET_USER_TOKEN -> handleGetUserToken(result)
            METHOD_GET_USER_ID -> handleGetUserId(result)
            METHOD_GET_USER_INFO -> handleGetUserInfo(result)
            METHOD_GET_API_PARAMS -> handleGetApiParams(result)
            METHOD_CHECK_PRIVILEGE -> handleCheckPrivilege(params, result)
        }
    }

    /**
     * 获取 myInfo
     */
    private fun handleGetMyInfo(result: MethodChannel.Result) {
        try {
            // 从缓存中读取
            val cachedJson = EasyDataStore.getData(context, "FLUTTER_MY_INFO", "") as String
            if (!StringUtils.isBlank(cachedJson)) {
                // A null parse result is replaced by an empty map, so on this path Flutter
                // receives a map rather than null.
                var map = JSON.parseObject(cachedJson, MutableMap::class.java)
                if (map == null) {
                    map = mutableMapOf<String, Any>()
                }
                KLog.d(TAG, "getMyInfo(cache): $map")
                success(result, map)
            } else {
                // 如果没有缓存，返回空对象
                KLog.w(TAG, "getMyInfo cache empty")
                // An absent or blank cache is not treated as an error; the caller simply gets an
                // empty map.
                success(result, mutableMapOf<String, Any>())
            }
        } catch (e: Exception) {
            KLog.e(TAG, "获取getMyInfo失败", e)
            error(result, "USER_INFO_ERROR", "获取getMyInfo失败: ${e.message}")
        }
    }

    /**
     * 获取用户Token
     */
    private fun handleGetUserToken(result: MethodChannel.Result) {
        try {
            val token = LoginUtils.getCachedUserToken()
            // The token value itself is not logged, unlike the user ID below.
            KLog.d(TAG, "getUserToken")
            success(result, token)
        } catch (e: Exception) {
            KLog.e(TAG, "获取用户token失败", e)
            error(result, "TOKEN_ERROR", "获取用户token失败: ${e.message}")
        }
    }

    /**
     * 获取用户ID
     */
    private fun handleGetUserId(result: MethodChannel.Result) {
        try {
            val userId = LoginUtils.getCachedUserId()
            KLog.d(TAG, "getUserId: $userId")
            success(result, userId)
        } catch (e: Exception) {
            KLog.e(TAG, "获取用户ID失败", e)
            error(result, "USER_ID_ERROR", "获取用户ID失败: ${e.message}")
        }
    }

    /**
     * 获取完整用户信息
     */
    private fun handleGetUserInfo(result: MethodChannel.Result) {
        try {
            val user = LoginUtils.getCachedUser()
            val token = LoginUtils.getCachedUserToken()
            val userInfo = mutableMapOf<String, Any?>()
            // With no cached user the map stays empty and is still returned as a success, not as
            // an error.
            if (user != null) {
                userInfo["id"] = user.id
                // The token sent here is the cached token with NetHeaderHelper.getRegisterInfo()
                // appended directly, so it differs from what getUserToken returns.
                userInfo["token"] = token + NetHeaderHelper.getRegisterInfo()
                userInfo["userName"] = user.userName
                userInfo["userNumber"] = user.employeeNumber
                userInfo["phone"] = user.phone
                userInfo["email"] = user.email
                userInfo["thumbUrl"] = user.thumbUrl
            }
            // Logs a copy of the map without the token key; the map sent to Flutter keeps the
            // token.
            KLog.d(TAG, "getUserInfo: ${userInfo - "token"}")
            success(result, userInfo)
        } catch (e: Exception) {
            KLog.e(TAG, "获取用户信息失败", e)
            error(result, "USER_INFO_ERROR", "获取用户信息失败: ${e.message}")
        }
    }

    /**
     * 获取API参数
     */
    private fun handleGetApiParams(result: MethodChannel.Result) {
        try {
            // 构建API参数字典
            val apiParams = mutableMapOf<String, Any>()
            // These are fixed values, not read from the cached user. All of them are strings,
            // including the numeric-looking paging fields.
            apiParams["enterpriseId"] = "211"
            apiParams["organizeIds"] = "O_784"
            apiParams["roleId"] = ""
            apiParams["objectJson"] = ""
            apiParams["timeType"] = "2"
            apiParams["pageSize"] = "999"
            apiParams["type"] = ""
            apiParams["pageNumber"] = "1"
            KLog.d(TAG, "getApiParams: $apiParams")
            success(result, apiParams)
        } catch (e: Exception) {
            KLog.e(TAG, "获取API参数失败", e)
            error(result, "API_PARAMS_ERROR", "获取API参数失败: ${e.message}")
        }
    }

    /**
     * 检测权限
     */
    private fun handleCheckPrivilege(params: Map<String, Any?>?, result: MethodChannel.Result) {
        // Declared outside the try block so the catch block can log which privilege was being
        // checked.
        var privilegeName: String? = null
        try {
            // A non-string privilegeName becomes null through the safe cast and is then rejected
            // by the null-or-empty check.
            privilegeName = params?.get("privilegeName") as? String

            if (privilegeName.isNullOrEmpty()) {
                invalidParams(result, "privilegeName 不能为空")
                return
            }

            val hasPrivilege = LoginUtils.isPrivileges(privilegeName)
            KLog.d(TAG, "checkPrivilege $privilegeName: $hasPrivilege")
            success(result, hasPrivilege)
        } catch (e: Exception) {
            // Failures are answered with success(false) rather than an error, so Flutter sees a
            // lookup that throws the same way as a missing privilege.
            KLog.e(TAG, "检测权限失败: $privilegeName", e)
            // 检测失败时默认返回 false
            success(result, false)
        }
    }
}
