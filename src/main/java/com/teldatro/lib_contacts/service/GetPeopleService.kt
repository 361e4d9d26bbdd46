/*
 * Downloads the contact list from the organize backend and replaces the local user table with it.
 * onServiceStartCommand copies filter flags from the intent into fields. It then takes one of two
 * paths: a single franchisee POST, or a count request followed by one GET per page of mLimit
 * users. Each page adds its users to allList and raises mTotalCount. When mTotalCount reaches
 * mMaxCount, savePeople sorts the users through ShortLetterUtils on an IO thread, rewrites the
 * table and stops the service. An error flag or a failed request stops the service without
 * writing.
 */
package com.teldatro.lib_contacts.service

import android.content.Intent
import android.os.IBinder

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.UserCache
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.service.BaseNotificationService
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date

class GetPeopleService : BaseNotificationService() {

    private val TAG = "GetPeopleService"

    /**
     * Page number for the next page request; getUsersCount raises it once for each page it
     * dispatches.
     */
    private var mPage = 1
    private val mLimit = 1000
    /**
     * mMaxCount is how many page responses are expected and mTotalCount how many have been
     * counted; savePeople runs when the two are equal.
     */
    internal var mMaxCount: Int = 0
    internal var mTotalCount: Int = 0
    /**
     * Gathers users from every response in the order the callbacks run, which need not be page
     * order because all page requests are sent before any answer is handled.
     */
    internal val allList: MutableList<User> = ArrayList()

    private var frozen: Int = 0
    private var showEdit: Boolean = false
    private var privilegeUser: Boolean = false
    private var shopId: Int = -1
    private var isOnlyFranchisee: Boolean = false
    /**
     * 根据联系人可见筛选控制联系人列表
     */
    private var userOrganizeFilter: Boolean = false

    /**
     * 是否超级联系人
     */
    private var superOperation: Boolean = false

    override fun onCreate() {
        KLog.d(TAG, "GetPeopleService is running")
        super.onCreate()
    }

    override fun onServiceStartCommand(intent:Intent?,flags:Int, startId:Int) {

        // A null intent throws here. A missing shop id extra falls back to -1, which the count
        // request reads as no department filter.
        frozen = intent!!.getIntExtra("CONTACT_TAG_FROZEN",0)
        showEdit = intent.getBooleanExtra("CONTACT_TAG_EDIT",false)
        privilegeUser = intent.getBooleanExtra("CONTACT_TAG_PRIVILEGE_SHOP",false)
        shopId = intent.getIntExtra("CONTACT_TAG_SHOP_ID",-1)
        userOrganizeFilter = intent.getBooleanExtra("CONTACT_TAG_USER_ORGANIZE_FILTER",false)
        isOnlyFranchisee = intent.getBooleanExtra("CONTACT_TAG_IS_ONLY_FRANCHISEE",false)
        superOperation = intent.getBooleanExtra("CONTACT_TAG_IS_SUPER_OPERATION", false)

        // The franchisee path skips counting and paging entirely and saves what one request
        // returns.
        if (isOnlyFranchisee) {
            getFranchisee()
            return
        }

        getUsersCount()
    }
    private fun getFranchisee() {
        val params = OkHttpRequestParams()

        val json = JSONObject()
        json.put("pageNumber",1)
        // A page size of 9999 is meant to fetch all franchisees in a single page, so no page loop
        // is needed.
        json.put("pageSize",9999)
        json.put("showFrozen",1)
        json.put("configurePublic",false)
        json.put("groupId", LoginUtils.getCachedUser()?.groupId)
        json.put("filterClosedShop",false)
        json.put("franchiseeType",1)
        json.put("showFranchisees",true)
        params.applicationJson(json)
        params.addHeader("Content-Type", "application/json")

        OkHttpRequest.post("teldatro-organize/userManagement/getNewUserList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The response has an isError flag and a data string. On this endpoint, data is
                // itself an object whose own data field holds the user array.
                val js = org.json.JSONObject(data)
                if (!js.optBoolean("isError")) {
                    val data = js.optString("data")
                    org.json.JSONObject(data).optInt("total")
                    val list = JSON.parseArray(org.json.JSONObject(data).optString("data"), User::class.java)
                    if (!ListUtils.isEmpty(list)) {
                        addUsers(list)
                    }
                    // Throws if no user is cached; that user's id is passed on to savePeople.
                    val userId = LoginUtils.getCachedUser()?.id!!
                    // Called even when nothing was added; savePeople then stops the service on the
                    // empty list.
                    savePeople(allList, userId)
                } else {
                    stopSelf()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                stopSelf()
            }
        })
    }

    /**
     * 获取人数
     */
    private fun getUsersCount() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("frozenNum", frozen)
        if (privilegeUser)
            params.addBodyParameter("hasPrivilegeUsers", true)
        if (shopId != -1)
            params.addBodyParameter("depId", shopId)
        if (userOrganizeFilter)
            params.addBodyParameter("userOrganizeFilterPrivilege", true)
        params.addBodyParameter("enterpriseOperate", true)
        params.addBodyParameter("superOperation", superOperation)
        params.addBodyParameter("showRoles", true)
        // Sends the same filters as the page requests, but without paging or showEditStatus, so
        // the count and the pages describe the same set of users.
        OkHttpRequest.get("/teldatro-organize/userManagement/getDealUsersCount", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val js = org.json.JSONObject(data)
                if (!js.optBoolean("isError")) {
                    val userId = LoginUtils.getCachedUser()?.id!!
                    val number = js.optInt("data")
                    if (number > 0) {
                        // mPage is still 1 here, so the divisor is mLimit and mMaxCount becomes
                        // the ceiling of number / 1000. Example: 800 gives one page. 2000 gives 2.
                        // 2500 gives 2500 % 1000 = 500, so 2 + 1 = 3 pages, and mPage ends at 4.
                        if (mPage * mLimit >= number) {
                            mMaxCount = 1
                            getPeopleEnqueue(userId, mPage, number, shopId)
                        } else {
                            if (number % (mPage * mLimit) == 0) {
                                mMaxCount = number / (mPage * mLimit)
                            } else {
                                mMaxCount = number / (mPage * mLimit) + 1
                            }
                            // All page requests start back to back without waiting for each other;
                            // each one captures the page number current at dispatch.
                            for (i in 0 until mMaxCount) {
                                getPeopleEnqueue(userId, mPage, number, shopId)
                                mPage++
                            }
                        }
                    } else {
                        // A count of zero or less clears the local table, so contacts removed on
                        // the server also disappear locally.
                        DbService.getInstance(applicationContext).deleteUserTab()
                        stopSelf()
                    }
                } else {
                    stopSelf()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                stopSelf()
            }
        })
    }


    /**
     * Requests one page of mLimit users with the same filters as the count, and adds depId only
     * when it is positive.
     */
    private fun getPeopleEnqueue(userId: Int, pageNumber: Int, userSize: Int, depId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", mLimit)
        params.addBodyParameter("frozenNum", frozen)
        params.addBodyParameter("showEditStatus", showEdit)
        if (privilegeUser)
            params.addBodyParameter("hasPrivilegeUsers", true)
        if (depId > 0)
            params.addBodyParameter("depId", depId)
        if (userOrganizeFilter)
            params.addBodyParameter("userOrganizeFilterPrivilege", true)
        params.addBodyParameter("enterpriseOperate", true)
        params.addBodyParameter("superOperation", superOperation)
        params.addBodyParameter("showRoles", true)
        OkHttpApiManager.Builder()
                .setCancel(false)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setParams(params)
                .setUrl("teldatro-organize/userManagement/getDealUsersPage")
                .setCallback(object : BaseHttpRequestCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        val js = org.json.JSONObject(data)
                        if (!js.optBoolean("isError")) {
                            KLog.d("qiuqi", "JSONObject-start:" + pageNumber + "," + System.currentTimeMillis())
                            val dataString = js.optString("data")
                            // mTotalCount is raised only inside this branch, after a non-blank
                            // data string has been parsed.
                            if (!StringUtils.isBlank(dataString)) {
                                val employeeList = JSON.parseArray(dataString, User::class.java)
                                KLog.d("qiuqi", "JSONObject-end:" + pageNumber + "," + System.currentTimeMillis())
                                if (!ListUtils.isEmpty(employeeList)) {
                                    addUsers(employeeList)
                                }
                                mTotalCount++
                                if (mTotalCount == mMaxCount) {
                                    KLog.d("qiuqi", allList.size)
                                    savePeople(allList, userId)
                                }
                            }
                        } else {
                            stopSelf()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        stopSelf()
                    }
                })
                .build()
                .start()
    }

    /**
     * 添加联系人
     *
     * @param employeeList
     * 联系人源数据
     */
    internal fun addUsers(employeeList: List<User>) {
        // Appends without checking for duplicates, so a user returned on two pages is stored
        // twice.
        allList.addAll(employeeList)
    }

    override fun onDestroy() {
        super.onDestroy()
        KLog.d(TAG, " GetPeopleService is destroyed")
    }

    /**
     * 联系人数据加入缓存
     *
     * @param list
     * 联系人源数据
     */
    internal fun savePeople(list: List<User>, userId: Int) {
        // An empty list stops the service before the database is touched, so the existing table is
        // kept.
        if (ListUtils.isEmpty(list)) {
            stopSelf()
            return
        }
        try {
            // Because of subscribeOn, both the map and doOnNext run on the IO scheduler.
            // setContactList returns a list of nullable users, which is what doOnNext iterates.
            Flowable.just(list)
                    .map { users -> ShortLetterUtils.setContactList(users.toMutableList<User?>(), userId) }
                    .subscribeOn(Schedulers.io())
                    .doOnNext { list ->
                        try {
                            KLog.d(TAG, "start db")
                            val listCache = ArrayList<UserCache>()
                            // One timestamp is taken before the loop, so every cached row in this
                            // batch gets the same creatTime.
                            val creatTime = Date().time

                            for (i in list.indices) {
                                if (list[i] != null) {
                                    // dbid is 1-based by position in the sorted list; the third
                                    // entry gets 3.
                                    list[i]!!.dbid = (i + 1)
                                }
                                // Each entry, null ones included, is handed to
                                // DataTypeUtils.getObject and cast to UserCache.
                                val cache = DataTypeUtils.getObject(UserCache::class.java,
                                        list[i]) as UserCache
                                cache.creatTime = (creatTime)
                                listCache.add(cache)
                            }

                            // The delete comes after the whole conversion loop. An exception
                            // during conversion therefore leaves the old table as it was, and a
                            // clean run leaves only this batch.
                            DbService.getInstance(applicationContext).deleteUserTab()
                            DbService.getInstance(applicationContext).saveUser(listCache)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            KLog.d(TAG, e.toString())
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { stopSelf() }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The service cannot be bound; it is driven only by start commands.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun getServiceChannelId(): Int {
        return 3
    }

}
