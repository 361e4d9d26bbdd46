/*
 * Holds process-wide state in one object: the Application and its context, plus the user,
 * privileges, CRM dictionaries, watermarks and message privileges, each persisted as a string
 * through EasyDataStore. attachContext must run first. Most store accesses skip, or fall back to
 * empty results, while the context is null, but getIsNoGroupId and cacheMessagePrivileges use !!
 * and throw. User, privileges and dictionaries are kept in memory after the first load, so the
 * store is read again only while the cached field is null, or, for user, has a null id.
 */
package com.teldatro.api.data

import android.app.Application
import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.video.WaterMarkBean
import com.teldatro.model.crmworkorder.CrmDictBean
import com.teldatro.model.ungroup.Privileges
import com.teldatro.model.ungroup.User
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

import java.util.ArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock

object AppDataAttach {
    private const val TAG = "AppDataAttach"

    /**
     * Set by attachContext; setApplicationContext falls back to its applicationContext when given
     * null.
     */
    var sApplication: Application? = null

    var mWapPlay = false

    @JvmStatic
    fun attachContext(application: Application) {
        sApplication = application
        mAppContext = application.applicationContext
    }

    /**
     * Context for every EasyDataStore access. getUser and getPrivileges also fill it from a passed
     * context while it is still null.
     */
    private var mAppContext: Context? = null
    @JvmStatic
    fun getApplicationContext(): Context {
        // Throws rather than returning null, so a missing attachContext call fails where the
        // context is used.
        if (mAppContext == null) {
            KLog.e(TAG, "app context not init !!!")
            throw RuntimeException("if you need context, you must call attachContext first")
        }
        return mAppContext!!
    }

    @JvmStatic
    fun setApplicationContext(context: Context?) {
        // A null argument resets to the Application's context, which stays null if attachContext
        // has not run.
        if (context == null) mAppContext = sApplication?.applicationContext else mAppContext =
            context
    }

    //锁，访问userCache
    private val userLock = ReentrantReadWriteLock()
    private val readLock = userLock.readLock()
    private val writeLock = userLock.writeLock()
    /**
     * The write lock is held for every access in attachUser, user and getUser, because a read may
     * also load and assign this field.
     */
    private var cacheUser: User? = null
    private val waterMarkBeans: List<WaterMarkBean>? = null
    fun attachUser(user: User?) {
        KLog.i(TAG, "attachUser(User user) start~:isSuper:" + user?.isSuper.toString())
        writeLock.lock()
        try {
            // Passing null clears the field, but saveCacheUser skips null. The stored JSON
            // therefore stays, and the next user or getUser read loads it back.
            cacheUser = user
            saveCacheUser(user)
        } finally {
            writeLock.unlock()
        }
    }

    @JvmStatic
    val user: User?
        get() {
            writeLock.lock()
            try {
                // Reloads when the cached user is missing or has a null id. getCacheUser returns
                // an empty User when nothing is stored, so every access then reads the store again
                // until a user with an id is attached.
                if (cacheUser == null || cacheUser!!.id == null) cacheUser = getCacheUser()
                return cacheUser
            } finally {
                writeLock.unlock()
            }
        }

    @JvmStatic
    fun getUserDef(userDef: Int): String? {
        // Passes the current user from getUser() and the userDef code to UserConfig.getUserByDef.
        return UserConfig.getUserByDef(getUser(), userDef)
    }

    /**
     * @param context 有则传，无则空，会用全局的 mAppContext
     */
    @JvmStatic
    fun getUser(context: Context? = null): User? {
        // A passed context is adopted only when none is set yet.
        if (mAppContext == null) {
            if (context != null) {
                mAppContext = context.applicationContext
            }
        }
        writeLock.lock()
        try {
            // Unlike the user property, this reloads only on null, so an empty User from
            // getCacheUser stays cached.
            if (cacheUser == null) cacheUser = getCacheUser()
            return cacheUser
        } finally {
            writeLock.unlock()
        }
    }

    /**
     * Defaults to false; the !! throws if no context was attached.
     */
    fun getIsNoGroupId(): Boolean = EasyDataStore.getData(
        mAppContext!!,
        "IS_NO_GROUP_ID",
        false
    ) ?: false

    //save/get user
    private fun saveCacheUser(user: User?) {
        KLog.i(TAG, "saveCacheUser(User user) start~，isSuper:" + user?.isSuper.toString())
        try {
            // Null users are not written, and a missing context skips the write silently.
            // Serialization errors are only printed.
            if (user != null) {
                if (mAppContext != null) {
                    EasyDataStore.putData(
                        mAppContext!!,
                        "TeldatroCacheUser",
                        JSONObject.toJSONString(user)
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Never returns null. Blank data, a missing context (the !! throws inside the try) or a parse
     * error all end in a new empty User.
     */
    private fun getCacheUser(): User {
        KLog.i(TAG, "getCacheUser()")
        try {
            val jsonStr: String =
                EasyDataStore.getData(mAppContext!!, "TeldatroCacheUser", "") ?: ""
            KLog.i(TAG, "getCacheUser():" + jsonStr)
            if (!StringUtils.isBlank(jsonStr)) {
                return JSONObject.parseObject(jsonStr, User::class.java)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            KLog.e(TAG, "解析错误：" + ex.message)
        }
        return User()
    }

    fun clearCacheUser() {
        cacheUser = null
        if (mAppContext != null) {
            // Blanks the stored JSON rather than removing the key; getCacheUser treats a blank
            // value as no user.
            EasyDataStore.putData(mAppContext!!, "TeldatroCacheUser", "")
        }
    }

    // 缓存权限信息
    private var cachePrivileges: List<Privileges>? = null

    @JvmStatic
    val privileges: List<Privileges>?
        get() {
            // Once loaded, even an empty list is kept, until saveCachePrivileges or
            // clearCachePrivileges changes it.
            if (cachePrivileges == null) cachePrivileges = getCachePrivileges()
            return cachePrivileges
        }

    /**
     * Uses the same cache as privileges, but first adopts a passed context when mAppContext is
     * null, so the store read can succeed.
     */
    fun getPrivileges(context: Context? = null): List<Privileges>? {
        if (mAppContext == null) {
            if (context != null) {
                mAppContext = context.applicationContext
            }
        }
        if (cachePrivileges == null) cachePrivileges = getCachePrivileges()
        return cachePrivileges
    }

    @JvmStatic
    fun saveCachePrivileges(privileges: List<Privileges>?) {
        try {
            // Null or empty input changes neither memory nor store, and without a context the
            // field is not updated either. For example, saving an empty list after a full one
            // keeps the old privileges.
            if (!ListUtils.isEmpty(privileges)) {
                if (mAppContext != null) {
                    cachePrivileges = privileges
                    EasyDataStore.putData(
                        mAppContext!!,
                        "TeldatroCachePrivileges",
                        JSONObject.toJSONString(privileges)
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * CACHE_PRIVILEGES
     */
    fun getCachePrivileges(): List<Privileges> {
        // Reads the store directly, without touching cachePrivileges. A missing context, a blank
        // value or a parse error returns a new empty list.
        try {
            if (mAppContext != null) {
                val privilegesJson: String = EasyDataStore.getData(
                    mAppContext!!,
                    "TeldatroCachePrivileges",
                    ""
                ) ?: ""
                if (!StringUtils.isBlank(privilegesJson)) {
                    return JSONObject.parseArray(
                        privilegesJson,
                        Privileges::class.java
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ArrayList<Privileges>()
    }

    fun clearCachePrivileges() {
        // Nulls the cache so the next privileges read goes back to the store, which is blanked
        // here when a context exists.
        cachePrivileges = null
        if (mAppContext != null) {
            EasyDataStore.putData(mAppContext!!, "TeldatroCachePrivileges", "")
        }
    }

    private var crmDictBeans: List<CrmDictBean>? = null

    fun getDicts(): List<CrmDictBean>? {
        // Loads once from cacheDicts. An empty result is cached too, so later reads do not query
        // the store until saveCacheDicts replaces it.
        if (crmDictBeans == null) crmDictBeans = cacheDicts
        return crmDictBeans
    }

    //save/get 字典
    @JvmStatic
    fun saveCacheDicts(crmDictBeanList: List<CrmDictBean>?) {
        try {
            // Same rules as saveCachePrivileges: null or empty input, or a missing context, leaves
            // both the field and the store unchanged.
            if (!ListUtils.isEmpty(crmDictBeanList)) {
                if (mAppContext != null) {
                    crmDictBeans = crmDictBeanList
                    EasyDataStore.putData(
                        mAppContext!!,
                        "TeldatroCacheDicts",
                        JSONObject.toJSONString(crmDictBeanList)
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    val cacheDicts: List<CrmDictBean>
        get() {
            // Re-reads and parses the store on every access, independently of crmDictBeans;
            // failures yield an empty list.
            try {
                if (mAppContext != null) {
                    val privilegesJson: String = EasyDataStore.getData(
                        mAppContext!!,
                        "TeldatroCacheDicts", ""
                    ) ?: ""
                    if (!StringUtils.isBlank(privilegesJson)) {
                        return JSONObject.parseArray(privilegesJson, CrmDictBean::class.java)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return ArrayList()
        }

    //save/get 水印
    @JvmStatic
    fun saveCacheWatermark(waterMarkBeanList: List<WaterMarkBean?>?) {
        try {
            if (mAppContext == null) return
            // Unlike privileges and dictionaries, null or empty input blanks the stored value, so
            // cacheWatermark then returns an empty list.
            if (!ListUtils.isEmpty(waterMarkBeanList)) {
                EasyDataStore.putData(
                    mAppContext!!, "TeldatroCacheWaterMarks",
                    JSONObject.toJSONString(waterMarkBeanList)
                )
            } else
                EasyDataStore.putData(
                    mAppContext!!, "TeldatroCacheWaterMarks",
                    ""
                )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    val cacheWatermark: List<WaterMarkBean>?
        get() {
            // Parsed fresh from the store on every access. A missing context, a blank value or a
            // parse error yields an empty list.
            try {
                if (mAppContext != null) {
                    val privilegesJson: String = EasyDataStore.getData(
                        mAppContext!!,
                        "TeldatroCacheWaterMarks",
                        ""
                    ) ?: ""
                    if (!StringUtils.isBlank(privilegesJson)) {
                        return JSONObject.parseArray(
                            privilegesJson,
                            WaterMarkBean::class.java
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return ArrayList()
        }

    @JvmStatic
    fun saveCacheMessagePrivileges(privileges: String?) {
        try {
            // Stores the string as given. Null or empty input, or a missing context, leaves the
            // stored value as it was.
            if (!StringUtils.isEmpty(privileges)) {
                if (mAppContext != null) {
                    EasyDataStore.putData(
                        mAppContext!!,
                        "MsgCachePrivileges",
                        privileges
                    )
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * 获取后台资源权限信息数据
     */
    @JvmStatic
    val cacheMessagePrivileges: String
        get() = EasyDataStore.getData(
            mAppContext!!,
            "MsgCachePrivileges",
            ""
        ) ?: ""
}
