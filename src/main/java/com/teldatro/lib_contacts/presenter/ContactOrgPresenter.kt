/*
 * Presenter that sends organization-tree and user-list requests through StoreChooseApi and passes
 * each outcome to the attached IContactOrgView, plus a local bulk select or deselect over a
 * SparseArray of users. Each request method builds its parameters with StoreParamsSet and hands
 * over an anonymous callback whose success, server-error and failure branches call one view method
 * with a success flag and the request id. The view is reached by safe call, so a null view gets
 * nothing, and exceptions thrown by the view are caught and printed or dropped. The class holds no
 * state besides its log tag.
 */
package com.teldatro.lib_contacts.presenter

import android.util.SparseArray
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.lib_contacts.viewinterface.IContactOrgView
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import org.json.JSONObject

class ContactOrgPresenter : BaseMvpPresenter<IContactOrgView>() {
    private val TAG = "ContactOrgPresenter"

    override fun initialize() {

    }

    /**
     * 获取组织机构的树形结构
     */
    fun getOrganizesTree(httpCycleContext: HttpCycleContext?,isRefresh:Boolean, id: String?, isAddDevNode: Int, showType: Int, showUserNum: Int) {
        KLog.i(TAG, "getOrganizesTree()~")
        // The raw response string, not a parsed model, is handed to the view, and isRefresh and id
        // are passed back so the view can match the answer to its request.
        StoreChooseApi.getInstance().getOrganizesTree(StoreParamsSet.getOrganizesTree(httpCycleContext,id, isAddDevNode,showType, false, showUserNum, false), object : OnResponseStringCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try {
                    // Malformed response text makes this constructor throw, which ends in the
                    // catch below reporting failure with the flag false.
                    val jsonObject = JSONObject(response)
                    // optBoolean returns false when the key is absent, so a body without "isError"
                    // counts as success.
                    if (!jsonObject.optBoolean("isError")) {
                        // 组织机构的树形
                        view?.onGetOrganizesTree(isRefresh,id,response, true, null)
                    } else {
                        view?.onGetOrganizesTree(isRefresh,id,null, false, null)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    view?.onGetOrganizesTree(isRefresh,id,null, false, null)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    KLog.e(TAG, "onSuccesseError resultCode # $resultCode")
                    // Unlike the isError branch above, a server error reports true with a null
                    // response and the server's message; exceptions from the view are dropped
                    // without logging.
                    view?.onGetOrganizesTree(isRefresh,id,null, true, errorMessage)
                } catch (e: Exception) {
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    KLog.e(TAG, "onFailure msg # $msg")
                    // A transport failure takes the same shape as a server error: true, a null
                    // response and the failure message.
                    view?.onGetOrganizesTree(isRefresh,id,null, true, msg)
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * 根据组织机构 id 获取该组织机构下所有员工
     */
    fun getAllUsersByOrganizeId(httpCycleContext: HttpCycleContext?,id: String, mPage: Int, mLimit: Int, hasPrivilege: Boolean, superOperation: Boolean) {
        KLog.i(TAG, "getAllUsersByOrganizeId()~")
        // On error or failure the view is notified with a false flag and no users.
        StoreChooseApi.getInstance().getAllUsersByOrganizeId(StoreParamsSet.getAllUsersByDepid(httpCycleContext,mPage, mLimit, id, hasPrivilege, superOperation), object : OnResponseCallback2<List<User>>() {
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onGetAllUsersByOrgId(false, null, id)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onSuccess(storeModels: List<User>?) {
                super.onSuccess(storeModels)
                try {
                    // storeModels may be null here and is still passed with the flag true.
                    view?.onGetAllUsersByOrgId(true, storeModels, id)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onGetAllUsersByOrgId(false, null, id)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * 根据组织机构 id 获取该组织机构下所有员工
     */
    fun getUsersIncludeChildOrgByOrganizeId(httpCycleContext: HttpCycleContext?,id: String, isPrivilegeUsers: Boolean, superOperation: Boolean) {
        StoreChooseApi.getInstance().getUsersIncludeChildOrgByOrganizeId(StoreParamsSet.getUsersIncludeChilOrgByDepid(httpCycleContext,id, isPrivilegeUsers, superOperation), object : OnResponseStringCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                // Parsing is not inside a try here, so malformed text throws out of onSuccess
                // rather than reaching the view.
                val jsonObject = JSONObject(response)
                // If isError is true or data is blank, no view method is called for this request.
                if (!jsonObject.optBoolean("isError")) {
                    // optString gives the text of a JSON array value, which Gson then parses into
                    // the user list.
                    val userJson = jsonObject.optString("data")
                    if (!StringUtils.isBlank(userJson)) {
                        val userList = GsonUtils.fromJson<List<User>>(userJson, object : TypeToken<List<User?>?>() {}.type)
                        try {
                            // 该组织下所有子孙组织的所有人员集合
                            view?.onGetUsersIncludeChildOrgByOrgId(true, userList, id)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Errors here deliver an empty list, whereas getAllUsersByOrganizeId passes
                    // null.
                    view?.onGetUsersIncludeChildOrgByOrgId(false, emptyList(), id)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onGetUsersIncludeChildOrgByOrgId(false, emptyList(), id)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * 全选
     * @param isSelect true：全选、 false 全不选
     */
    fun selectOrg(shopList: List<User>?, selectedUsers: SparseArray<User>, unChangeMap: Map<Int, User?>, isSelect: Boolean) {
        if (shopList != null) {
            for (user in shopList) {
                // 不能改变的人员
                if (unChangeMap != null && unChangeMap.size > 0 && unChangeMap[user.id] != null) {
                    continue
                }

                if (user.id == null) continue
                // SparseArray returns null for an absent key, so a null result means the user is
                // not yet selected.
                val selectedUser = selectedUsers[user.id!!]
                if (isSelect) {
                    if (selectedUser == null) {
                        // Only newly added users get isSelected set; users already in
                        // selectedUsers are left as they are.
                        user.isSelected = true
                        if (user.id != null) {
                            selectedUsers.put(user.id!!, user)
                        }
                    }
                } else {
                    //如果是全部取消选中，只从集合中删除
                    if (selectedUser != null) {
                        if (user.id != null) {
                            selectedUsers.remove(user.id!!)
                        }
                    }
                }
            }
            // The adapter refresh runs once after the loop, whenever shopList is non-null, even if
            // nothing changed.
            try {
                view?.onRefreshAdapter()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
