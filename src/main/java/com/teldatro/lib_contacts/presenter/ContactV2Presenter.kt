/*
 * Loads contacts from the local user database and from the organize service, and hands the results
 * to a ContactV2View. The two database methods convert UserCache rows to User on the IO
 * dispatcher, flag the logged-in user by id, and call the view back on the Main dispatcher.
 * getRecentContacts fetches recent contacts over HTTP and passes them to setContactAndRecent.
 * setContactAndRecent then checks each one against the database and cross-links it with the full
 * contact list before reporting to the view. getUserList and saveFrequentlyUsedUser post JSON
 * bodies, and only getUserList reports a result.
 */
package com.teldatro.lib_contacts.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.AppDataAttach
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.UserCache
import com.teldatro.lib_contacts.viewinterface.ContactV2View
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.contact.ContactBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactV2Presenter : BaseMvpPresenter<ContactV2View?>() {
    private var users: List<String>? = null
    private val TAG = ContactV2Presenter::class.java.simpleName
    override fun initialize() {

    }

    /**
     * 从数据库中获取联系人
     *
     * @param isDisableMine
     */
    fun getPeopleFromDb(isDisableMine: Boolean, isHasShopPrivilege: Boolean) {
        // The database read runs on Dispatchers.IO in GlobalScope, and only the view call switches
        // to Main; view?. makes the callback a no-op when no view is attached.
        GlobalScope.launch(Dispatchers.IO) {
            val userList = arrayListOf<User>()
            val users = DbService.getInstance(context).allUser
            if (!ListUtils.isEmpty(users)) {
                for (cache in users!!) {
                    val user = DataTypeUtils.getObject(User::class.java, cache) as User
                    // When no user is attached the right side is null, so only a User whose own id
                    // is also null would be flagged as myself.
                    if (user.id == AppDataAttach.getUser()?.id) {
                        user.isMyself = true
                    }
                    userList.add(user)
                }
            }

            withContext(Dispatchers.Main) {
                // toList() gives the view a new read-only list rather than the ArrayList being
                // built here.
                view?.getPeopleFromDbResult1(userList.toList(), isHasShopPrivilege)
            }
        }
    }

    /**
     * 联系人数据处理
     *
     * @param userCaChes 用户信息数据库缓存
     */
    fun filterSelfUsers(userCaChes: List<UserCache>) {
        // This is the same conversion as getPeopleFromDb, but the rows come from the caller and
        // the view overload without the privilege flag is used.
        GlobalScope.launch(Dispatchers.IO) {
            val userList = arrayListOf<User>()
            if (!ListUtils.isEmpty(userCaChes)) {
                for (cache in userCaChes) {
                    val user = DataTypeUtils.getObject(User::class.java, cache) as User
                    if (user.id == AppDataAttach.getUser()?.id) {
                        user.isMyself = true
                    }
                    userList.add(user)
                }
            }
            withContext(Dispatchers.Main) {
                view?.getPeopleFromDbResult1(userList.toList())
            }
        }
    }

    /**
     * 获取最近联系人接口调用
     */
    fun getRecentContacts(
            contactList: List<User>,
            isAtAll: Boolean,
            isDisableMine: Boolean,
            isPrivilegeUsers: Boolean,
            shopId: Int,
            userOrganizeFilter: Boolean,
            superOperation: Boolean
    ) {
        KLog.i(TAG, "getRecentContacts()~")
        // The depId parameter is only sent when privilege users are requested and shopId is not
        // -1. For example, (true, 7) sends depId=7 and hasPrivilegeUsers, while (true, -1) sends
        // only hasPrivilegeUsers.
        var params = OkHttpRequestParams()
        params.addBodyParameter("showEditStatus", true)
        if (isPrivilegeUsers) {
            if (shopId != -1) {
                params.addBodyParameter("depId", shopId)
            }
            params.addBodyParameter("hasPrivilegeUsers", true)
        }
        if (userOrganizeFilter) {
            params.addBodyParameter("userOrganizeFilterPrivilege", true)
        }
        params.addBodyParameter("enterpriseOperate", true)
        //是否超级管理员操作
        params.addBodyParameter("superOperation", superOperation)

        //是否显示角色
        params.addBodyParameter("showRoles", true)
        OkHttpRequest.get(
                "/teldatro-organize/userManagement/getRecentContactors",
                params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // optBoolean returns false when isError is absent, so a response without
                        // that key is treated as success.
                        if (!org.json.JSONObject(result).optBoolean("isError")) {
                            val resultStr = org.json.JSONObject(result).optString("data")
                            if (!StringUtils.isBlank(resultStr)) {
                                val recentContactList = JSON.parseArray(resultStr, User::class.java)
                                val userList = arrayListOf<User>()
                                // Every returned contact is marked as recent. With isDisableMine
                                // the logged-in user's entry is dropped, so the view never sees it
                                // in the recent list.
                                for (contact in recentContactList) {
                                    if (contact.id == AppDataAttach.getUser()?.id) {
                                        contact.isMyself = true
                                    }
                                    contact.isRecentUser = true
                                    //当需要禁用所选分组下自己时
                                    if (isDisableMine) {
                                        if (!contact.isMyself) {
                                            userList.add(contact)
                                        }
                                    } else {
                                        userList.add(contact)
                                    }
                                }
                                // The return skips the empty-list report below, because
                                // setContactAndRecent makes the view callback itself.
                                setContactAndRecent(userList, contactList, isAtAll)
                                return
                            }
                        }
                        // Every failure path reports an empty list, and setContactAndRecent reports
                        // the list on success.
                        view?.getRecentContactsResult(emptyList())
                    }

                    // Network failures also report an empty list, so the view gets exactly one
                    // getRecentContactsResult per request.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getRecentContactsResult(emptyList())
                    }
                })
    }

    /**
     * 设置最近联系人和联系人
     *
     * @param recentContactList 最近联系人
     * @param contactList       联系人集合
     * @param isAtAll           是否全部选中
     */
    fun setContactAndRecent(
            recentContactList: MutableList<User>,
            contactList: List<User>,
            isAtAll: Boolean
    ) {
        // Recent contacts whose id has no database row, or whose row has an empty userName, are
        // removed. The removal goes through the iterator so the list can shrink during the loop
        // without a ConcurrentModificationException.
        if (!ListUtils.isEmpty(recentContactList)) {
            //去除数据库里不存在的数据
            val iterator = recentContactList.iterator()
            while (iterator.hasNext()) {
                val cache = iterator.next().id?.let {
                    DbService.getInstance(context).loadUserById(it)
                }
                if (cache == null
                        || StringUtils.isEmpty(
                                cache.userName
                        )
                ) {
                    iterator.remove()
                }
            }
            if (!ListUtils.isEmpty(recentContactList)) {
                // The cached login id must parse as an Int, or parseInt throws. The helper
                // receives a copy of the list, and null entries in its output are dropped.
                val headList: List<User> = ShortLetterUtils.setContactList(
                        recentContactList.toMutableList(), Integer.parseInt(LoginUtils.getCachedUserId())
                ).filterNotNull()
                for (user in headList) {
                    try {
                        user.isRecentUser = true
                        if (isAtAll) {
                            user.isSelected = true
                        }
                        val cache = user.id?.let { DbService.getInstance(context).loadUserById(it) }
                        val contactBean = DataTypeUtils.getObject(User::class.java, cache) as? User
                        if (contactBean != null) {
                            // A contact's dbid is used as a 1-based index into contactList. With 3
                            // head entries and dbid 5, contactId becomes 3 + 4 = 7, and
                            // contactList[4] gets the same id. An index outside contactList
                            // throws, and the catch below logs it and moves on to the next user.
                            user.contactId = headList.size + (contactBean.dbid - 1)
                            contactList[contactBean.dbid - 1].contactId = user.contactId
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!ListUtils.isEmpty(headList)) {
                    // The second pass records each head entry's position, and copies it onto the
                    // matching contactList entry, so both lists can locate the recent item.
                    for (i in headList.indices) {
                        headList[i].recentContactPosition = i
                        val cache = headList[i].id?.let {
                            DbService.getInstance(context).loadUserById(it)
                        }
                        val contactBean = DataTypeUtils.getObject(User::class.java, cache) as? User
                        if (contactBean != null) {
                            // This uses the same dbid - 1 mapping as above, and an out-of-range
                            // dbid is skipped.
                            contactList.getOrNull(contactBean.dbid - 1)?.recentContactPosition = i
                        }
                    }
                }
                view?.getRecentContactsResult(headList)
                return
            }
        }
        // This is reached when the list was empty on entry or became empty after the database
        // check, so the view receives an empty list.
        view?.getRecentContactsResult(recentContactList)
    }


    /**
     * 常联系人记录
     *
     * @param cycleContext 生命周期
     * @param userIds      选中人id
     */
    fun saveFrequentlyUsedUser(cycleContext: HttpCycleContext?, userIds: String) {
        // An empty id string sends no request.
        if (StringUtils.isEmpty(userIds)) {
            return
        }
        var params = OkHttpRequestParams()
        // The ids are wrapped in brackets to form a JSON array, so "12,34" becomes [12,34]. The
        // callback is null, so the response is not read.
        params.applicationJsonArray(JSONArray.parseArray("[$userIds]"))
        OkHttpRequest.post(
                "teldatro-organize/deparentAndOther/pushContacts",
                params,
                null
        )
    }

    /**
     * 获取联系人包括分组
     */
    fun getUserList(cycleContext: HttpCycleContext?, selectType: String?, depIds: List<Int>?) {
        // The body carries the logged-in user's groupId and the selectType, and depIds only when
        // the list is non-empty.
        var params = OkHttpRequestParams(cycleContext)
        val jsonObject = JSONObject()
        jsonObject["groupId"] = AppDataAttach.getUser()?.groupId
        jsonObject["selectType"] = selectType
        if (!ListUtils.isEmpty(depIds)) {
            jsonObject["depIds"] = depIds
        }
        params.applicationJson(jsonObject)
        OkHttpRequest.post("teldatro-organize/userManagement/getUserBySelectType", params, object : StringHttpRequestCallback() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // The view is only called when isError is false and data is non-blank. In every
                // other case, including HTTP failure, getContactList is never invoked.
                if (!org.json.JSONObject(result).optBoolean("isError")) {
                    val resultStr = org.json.JSONObject(result).optString("data")
                    if (!StringUtils.isBlank(resultStr)) {
                        val contactList = JSON.parseArray(resultStr, ContactBean::class.java)
                        view?.getContactList(contactList!!)
                    }
                }
            }
        })
    }
}
