/*
 * Holds the signed-in user's cached state and the calls around it. The user and the privilege list
 * live in AppDataAttach, and the privilege helpers scan that list by name. Other settings are read
 * and written through EasyDataStore keys and one "user_info" SharedPreferences file. loginOut
 * tears this state down in a fixed order and clears the cached user last, because it first reads
 * the user's group and id to build per-user keys to reset. checkModuleActive keeps a per-date
 * activation flag in EasyDataStore and asks the server only when that flag is missing.
 */
package com.teldatro.utils

import android.content.Context

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.dblib.DbService
import com.teldatro.enums.CrmModuleEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.manager.BaseAppManager
import com.teldatro.model.ungroup.Enterprise
import com.teldatro.model.ungroup.Privileges
import com.teldatro.model.ungroup.User
import com.socks.library.KLog

import java.util.Date

import org.json.JSONObject

object LoginUtils {
    private const val TAG = "LoginUtils"

    /**
     * 保存缓存用户信息
     */
    @JvmStatic
    fun saveCacheUser(user: User?) {
        // A null user is logged but not attached, so whatever user was cached before stays in
        // place.
        KLog.i(TAG, "saveCacheUser(User user):$user，isSuper:${user?.isSuper}")
        if (user != null) {
            AppDataAttach.attachUser(user)
        }
    }

    /**
     * 清除缓存用户信息
     */
    @JvmStatic
    fun clearCacheUser() {
        AppDataAttach.clearCacheUser()
    }

    /**
     * 获得保存的用户信息
     */
    @JvmStatic
    fun getCachedUser(): User? = AppDataAttach.getUser()

    @JvmStatic
    fun isNoGroupId(): Boolean = AppDataAttach.getIsNoGroupId()

    @JvmStatic
    fun getCachedUserId(): String = try {
            getCachedUser()?.id.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    @JvmStatic
    fun getCachedUserToken(): String {
            KLog.i(TAG, "getCachedUserToken()")
            return try {
                // Yields an empty string both when no user is cached and when the cached user has
                // no token.
                getCachedUser()?.token ?: ""
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }
        }

    fun getCacheUserJsonString(context: Context?): String {
        // The context must be non-null because of the !!; the stored JSON string defaults to empty
        // when the key was never written.
        return EasyDataStore.getData(context!!, "TeldatroCacheUser", "")
    }

    @JvmStatic
    fun setImLoginState(context: Context, imState: Boolean) {
        // The IM flag lives in its own "user_info" preferences file, not in EasyDataStore, and
        // loginOut below does not reset it.
        val prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("im_state", imState)
        // apply writes to disk in the background, but later reads in the same process already see
        // the new value from memory.
        editor.apply()
    }

    @JvmStatic
    fun getImLoginState(context: Context): Boolean {
        val prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE)
        // Reads false when the flag was never set.
        return prefs.getBoolean("im_state", false)
    }

    @JvmStatic
    fun isSameUserId(id: String?): Boolean {
        val userId = getCachedUserId()
        // A null id is never treated as the same user, even when no user is cached.
        return id != null && userId == id
    }

    @JvmStatic
    fun isPrivileges(privilegesName: String): Boolean {
        var isHasPrivileges = false
        val privileges = AppDataAttach.getPrivileges()
        if (!ListUtils.isEmpty(privileges)) {
            for (privileges1 in privileges!!) {
                if (privilegesName == privileges1.privilegeName) {
                    isHasPrivileges = true
                    break
                }
            }
        }
        return isHasPrivileges
    }

    @JvmStatic
    fun findPrivilege(privilegesName: String): Privileges? {
        var findPrivilege: Privileges? = null
        val privileges = AppDataAttach.getPrivileges()
        if (!ListUtils.isEmpty(privileges)) {
            for (privileges1 in privileges!!) {
                if (privilegesName == privileges1.privilegeName) {
                    findPrivilege = privileges1
                    break
                }
            }
        }
        return findPrivilege
    }

    @JvmStatic
    fun getCrmPrivilegeModule(): List<Privileges> {
        val privileges = AppDataAttach.getPrivileges()
        val crmPrivileges = ArrayList<Privileges>()
        if (!ListUtils.isEmpty(privileges)) {
            for (privileges1 in privileges!!) {
                if (CrmModuleEnum.hasPrivilege(privileges1.privilegeName)) {
                    crmPrivileges.add(privileges1)
                }
            }
        }
        return crmPrivileges
    }

    /**
     * 保存登录地址的历史记录
     */
    @JvmStatic
    fun saveUrlHistory(context: Context?, urlList: List<String?>?) {
        // The list is stored as one fastjson array string under a fixed key, which getUrlHistory
        // parses back; a null context throws.
        EasyDataStore.putData(context!!, "BaseUrlHistoryKey", JSONArray.toJSONString(urlList))
    }

    /**
     * 获取登录地址的历史记录
     */
    @JvmStatic
    fun getUrlHistory(context: Context?): MutableList<String>? {
        // With a null context the null fails the cast to String and the exception is caught, so
        // this also returns null; a blank value or a parse error likewise gives null.
        return try {
            val data = (if (context != null) {
                EasyDataStore.getData(context, "BaseUrlHistoryKey", "")
            } else {
                null
            }) as String
            if (!StringUtils.isBlank(data)) {
                JSON.parseArray(data, String::class.java)
            } else {
                null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }


    @JvmStatic
    fun setSPContentForKey(context: Context?, key: String?, content: String?) {
        // A null key is skipped silently, but a null context with a non-null key throws.
        if (key != null) {
            EasyDataStore.putData(context!!, key, content)
        }
    }


    @JvmStatic
    fun getSPContentForKey(context: Context?, key: String?): String {
        // Both context and key must be non-null: a null key fails the !! and a null context fails
        // the cast to String.
        return (if (context != null) {
            EasyDataStore.getData(context, (key)!!, "")
        } else {
            null
        }) as String

    }

    @JvmStatic
    fun clearSPContentForKey(context: Context?, key: String) {
        // Clears by writing an empty string rather than removing the key; a null context does
        // nothing.
        if (context != null) {
            EasyDataStore.putData(context, key, "")
        }
    }


    @JvmStatic
    fun saveMapCache(context: Context?, mapType: Int) {
        EasyDataStore.putData(context!!, "map_name", mapType)
    }

    @JvmStatic
    fun getMapCache(context: Context?): Int {
        // Four version checks force map type 2 whatever was saved; if VersionUtil.getInstance
        // returns null, each check counts as false.
        return if (VersionUtil.getInstance(context!!)?.isOpretail == true
            || VersionUtil.getInstance(context)?.isDSYY() == true
            || VersionUtil.getInstance(context)?.isSjgl() == true
            || VersionUtil.getInstance(context)?.isSdz() == true) {
            2
        } else {
            // 其余版本读取缓存后仍固定使用默认地图
            EasyDataStore.getData(context, "map_name", 0)
            0
        }
    }


    @JvmStatic
    fun clearCachePrivileges() {
        AppDataAttach.clearCachePrivileges()
    }

    @JvmStatic
    suspend fun loginOut(context: Context?) {
        // Order: close activities, drop privileges and the database, delete the face registration
        // files, reset stored keys, then clear the user.
        BaseAppManager.getInstance()?.clearToBottom()
        clearCachePrivileges()
        DbService.getInstance(context).clearDB()
        try {
            val faceDirPath = Constants.Path.ARC_FACE_BASE_PATH + "register"
            // A failure deleting the face directory is only printed, so logout continues.
            FileUtils.deleteFile(faceDirPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Read before clearCacheUser at the end, because the per-user keys below are built from
        // these values.
        val groupId = getCachedUser()?.groupId
        val userId = getCachedUser()?.id
        // Keys are reset in one batch by writing empty, zero or false values, not removed. For a
        // user with id 42 in group 7 this also writes "SPLAH_PATH7", "register5_face_42" and
        // "KEY_STAFF_IMAGE_URL42".
        EasyDataStore.batchPut(
            mutableListOf<Pair<String, Any?>>().apply {
                // SPLash
                add("SPLAH_PATH" to "")
                add("imToken" to "")
                add("SELECTED_SHOP_NAME_AND_ID" to "")
                add("DEVICE_NAME" to "")
                add("DEVICE_ID" to 0)
                add("SP_SHOP_FILTER_FROM_LOCAL" to false)
                add("AI_CHECK_PREFS" to "")
                if (groupId != null) {
                    add("SPLAH_PATH" + groupId to "")
                }
                if (userId != null) {
                    add("register5_face_$userId" to false)
                }
                if (userId != null) {
                    add("KEY_STAFF_IMAGE_URL" + userId to "")
                }
                add("ENTERPRISE_ROLE_LIST" to "")
            }.toTypedArray())
        clearCacheUser()
    }

    @JvmStatic
    fun isAdmin(mContext: Context): Boolean {
        // Any stored value other than "-1" counts as admin; a missing key falls back to "-1", so
        // the result is false.
        return EasyDataStore.getData(mContext, "SUPER_MANAGER_USER", "-1") != "-1"
    }

    fun isOpenMediaSave(mContext: Context): Boolean {
        // Media saving is on by default until the key is written as false.
        return EasyDataStore.getData(mContext, "CRUISE_MEDIA_SAVE", true)
    }

    fun getEnterpriseInfo(context: Context): Enterprise? {
        val enterpriseInfo = EasyDataStore.getData(context, "ENTERPRISE_INFO", "")
        // Blank or missing info gives null; otherwise fastjson parses it, and a parse failure is
        // thrown to the caller.
        return if (StringUtils.isBlank(enterpriseInfo)) {
            null
        } else JSON.parseObject(enterpriseInfo, Enterprise::class.java)
    }

    /**
     * 获取用户编号后缀
     */
    fun getUserCodeSuffix(context: Context): String {
        return try {
            // Returns an empty string when there is no enterprise info, no suffix, or parsing
            // throws.
            getEnterpriseInfo(context)?.getSuffix() ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun checkModuleActive(context: Context, moduleCode: String, onActive: () -> Unit) {
        // The key ends with the formatted current date, for example "MODULE_STATUS_CRM_" followed
        // by that date, so a cached activation is reused only while the date string stays the
        // same.
        val cacheKey = "MODULE_STATUS_${moduleCode}_${DateChangeUtils.getDate(Date())}"
        // 缓存
        if (EasyDataStore.getData(context, cacheKey, false)) {
            // A cached activation skips the network entirely.
            onActive()
            return
        }
        // Offline, only a toast is shown and onActive is not called.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastUtil.showToast(
                context,
                context.getString(R.string.network_connection_exception)
            )
            return
        }

        val params = OkHttpRequestParams()
        params.addBodyParameter("moduleCode", moduleCode)
        OkHttpRequest.post("", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // When isError is true nothing further happens: onActive is not called and no page
                // opens. Only a true status is cached; a false status opens the web view route
                // instead.
                if (!JSONObject(data).optBoolean("isError")) {
                    if (JSONObject(data).optBoolean("status", false)) {
                        //已开通
                        EasyDataStore.putData(context, cacheKey, true)
                        onActive()
                    } else {
                        OvoRouter.build("/lib_base_webview/WebViewWithToolbarActivity").navigation()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Server errors still let the caller proceed but cache nothing, so the next call
                // asks the server again.
                onActive()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Transport failures are handled like server errors: onActive runs and nothing is
                // cached.
                onActive()
            }
        })
    }
}
