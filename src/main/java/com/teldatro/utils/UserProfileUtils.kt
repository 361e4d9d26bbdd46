/*
 * Resolves user records by name, first from an in-memory map keyed by tlsName and then from the
 * local database through DbService, adding each database hit to the map so later lookups skip the
 * query. The callback variant of getUserInfos reads the database on an io thread and delivers the
 * merged list on the main thread. The list-returning variant reads on the caller's thread and
 * returns null when the uncached names match nothing or the read throws. Both share the map held
 * by the single instance from getInstance, and clearCache empties it.
 */
package com.teldatro.utils

import android.content.Context
import android.os.Handler

import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.UserCache
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The constructor is private, so getInstance is the only way in, and the context from the first
 * call is kept for every later DbService lookup.
 */
class UserProfileUtils private constructor(private val mContext: Context){	// ------------------------------- cache

    /**
     * Keyed by tlsName as written by updateUserCache; in the callback variant, writes happen in
     * the main-thread subscriber.
     */
    private val userCache = hashMapOf<String, User>()

    /**
     * The no-argument Handler binds to the Looper of the thread that first builds the singleton,
     * and callbacks posted through it run there.
     */
    private val handler = Handler()
	
	// ------------------------------- methods

    interface UserInfosCallBack {
        fun getUserInfosSuccess(users: List<User>)
    }

    /**
     * Callback receives cached users first, then database users in database order; names found in
     * neither place are dropped, e.g. names [a, b, c] with a cached and only c in the database
     * yield [a, c].
     */
    fun getUserInfos(userNames: List<String>, callBack: UserInfosCallBack?) {

        val resultList = arrayListOf<User>()

        val noCacheList = arrayListOf<String>()

        userNames.forEach {
            if (userCache.containsKey(it)) {
                userCache[it]?.let {
                    user ->
                    resultList.add(user)
                }
            } else {
                noCacheList.add(it)
            }
        }

        // Every name came from the map, or userNames was empty, so the callback fires
        // synchronously on the caller's thread.
        if (noCacheList.size == 0) {
            callBack?.getUserInfosSuccess(resultList)

        } else {
            val noCacheNameArr = noCacheList.toTypedArray()
            if (noCacheNameArr.isEmpty()) {
                callBack?.getUserInfosSuccess(resultList)
            } else {
                // subscribeOn puts this block on an io thread and observeOn moves the subscriber
                // to the main thread.
                Observable.create<List<User>> { e ->
                    try {
                        val list = arrayListOf<User>()

                        // 1.数据库获取
                        val userCacheList = DbService.getInstance(mContext).loadUserByNames(*noCacheNameArr)
                        if (!ListUtils.isEmpty(userCacheList)) {
                            userCacheList!!.forEach {
                                // Each database row is converted to a User by
                                // DataTypeUtils.getObject.
                                val user = DataTypeUtils.getObject(User::class.java, it) as User
                                list.add(user)
                            }
                        }
                        // 2.是否有从数据库中找不到的用户资料
                        if (ListUtils.isEmpty(list)) {
                            // No item is emitted on this path, so the subscriber never runs; the
                            // cached-only result is posted through handler instead.
                            handler.post{
                                callBack?.getUserInfosSuccess(resultList)
                            }
                            return@create
                        }
                        e.onNext(list)
                    }catch (exception: Exception){
                        // Emitting an empty list on failure still lets the subscriber call back
                        // with just the cached users.
                        ReportErrorUtils.postCatchedException(exception)
                        e.onNext(arrayListOf())
                    }
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { list ->
                            list.forEach {
                                resultList.add(it)
                                // Database hits enter the map here, before the callback, so the
                                // next lookup for these names is served from memory.
                                updateUserCache(it)
                            }
                            callBack?.getUserInfosSuccess(resultList)
                        }
            }
        }
    }

    /**
     * return null 需要在线获取
     *
     * @param userNames user names
     * @return :cache user list
     */
    fun getUserInfos(userNames: List<String>): List<User>? {

        // The database query runs on the calling thread, so callers must keep this off the main
        // thread if the query is slow.
        val resultList = arrayListOf<User>()

        val noCacheList = arrayListOf<String>()

        userNames.forEach {
            if (userCache.containsKey(it)) {
                resultList.add(userCache[it]!!)
            } else {
                noCacheList.add(it)
            }
        }

        if (noCacheList.size != 0) {

            val noCacheNameArr = noCacheList.toTypedArray()
            if (noCacheNameArr.isNotEmpty()) {
                try {
                    val userCacheList = DbService.getInstance(mContext).loadUserByNames(*noCacheNameArr)
                    if (ListUtils.isEmpty(userCacheList)) {
                        return null
                    }

                    val list = arrayListOf<User>()
                    try {

                        userCacheList!!.forEach {
                            val user = DataTypeUtils.getObject(User::class.java, it) as User

                            list.add(user)
                        }

                        list.forEach {
                            resultList.add(it)
                            updateUserCache(it)
                        }
                        // On success the list holds cached users first, then database users, all
                        // now in the map.
                        return resultList

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A conversion failure returns only the users converted before it; cached
                        // users are left out and none are added to the map.
                        return list
                    } catch (e: Throwable) {
                        return list
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                } catch (e: Throwable) {
                    return null
                }

            }
        }
        // Reached when every name was cached, including an empty userNames, which gives an empty
        // list rather than null.
        return resultList
    }

    /**
     * Users with a null tlsName are skipped; a user whose tlsName is already present replaces the
     * earlier entry.
     */
    fun updateUserCache(user: User?) {
        user?.tlsName?.let {
            userCache.put(it, user)
        }
    }

    fun clearCache() {
        userCache.clear()
    }

    /*------------------ single instance ----------------*/
    companion object {

        private var instance: UserProfileUtils? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): UserProfileUtils {

            if (instance == null) {
                instance = UserProfileUtils(context)
            }
            return instance!!
        }
    }

}
