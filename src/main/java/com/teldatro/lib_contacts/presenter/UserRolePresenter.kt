/*
 * Loads role lists for a view and saves a chosen set of roles. getRoleList picks one of several
 * requests from onlyRole, tagType and franchisee: a user-scoped role list, a franchisee role list,
 * or the LabelApi role list with or without showRoles. Each request that reaches the view ends in
 * getRoleList. Failures arrive as an empty list rather than a message, so the view cannot tell an
 * error from having no roles. saveRoleList sends the role ids without a callback and tells the
 * view nothing.
 */
package com.teldatro.lib_contacts.presenter

import android.content.Context
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.api.label.LabelApi
import com.teldatro.lib_contacts.viewinterface.IUserRoleView
import com.teldatro.model.label.UserRoleBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils
import org.json.JSONObject

class UserRolePresenter: BaseMvpPresenter<IUserRoleView?>() {
    override fun initialize() {}
    /**
     * depId -1 and isPrivilegeUsers false are the defaults for no department filter, and depId is
     * only sent when isPrivilegeUsers is true, so depId 5 with isPrivilegeUsers false sends no
     * depId at all.
     */
    fun getRoleList(
        context: Context,
        franchisee: Int,
        depId: Int = -1,
        isPrivilegeUsers: Boolean = false,
        tagType: String,
        onlyRole: Boolean
    ) {
        if (onlyRole) {
            val params = OkHttpRequestParams()
            // franchisee only matters for CONTACT_TAG_ADD; other tag types fall through to the
            // LabelApi request with showRoles.
            if (tagType == "CONTACT_TAG_ADD") {
                // franchisee types 1 and 2 load their roles from the franchisee role list
                if (franchisee != 1 && franchisee != 2) {
                    // Any other franchisee value, such as 0, asks for the roles of the cached
                    // user's group with franchiseeType 0; with no cached user, enterpriseId is
                    // sent as null.
                    params.addBodyParameter(
                        "enterpriseId",
                        if (LoginUtils.getCachedUser() != null) LoginUtils.getCachedUser()!!.groupId else null
                    )
                    params.addBodyParameter("franchiseeType", 0)
                    OkHttpRequest.get(
                        DataManager.GET_ROLE_LIST_BY_USER, params,
                        object : StringHttpRequestCallback() {
                            // Only onSuccess is overridden, so the view is called only when a body
                            // arrives. A body with isError true yields an empty list; otherwise
                            // the data field is parsed with fastjson into UserRoleBean objects.
                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                                if (!JSONObject(data).optBoolean("isError")) {
                                    val userRoleBeans = JSON.parseArray(
                                        JSONObject(data).optString("data"),
                                        UserRoleBean::class.java
                                    )
                                    if (this@UserRolePresenter.view != null) this@UserRolePresenter.view!!.getRoleList(
                                        userRoleBeans!!
                                    )
                                } else {
                                    if (this@UserRolePresenter.view != null) this@UserRolePresenter.view!!.getRoleList(
                                        emptyList()
                                    )
                                }
                            }
                        })
                    // Returning here keeps this request from also running the franchisee branch
                    // below.
                    return
                }
                val params2 = OkHttpRequestParams()
                var url = ""
                // Both franchisee values use the same URL: type 1 sends hasFranchisee 1 without a
                // group, while type 2 sends hasFranchisee 0 and adds the cached user's groupId.
                if (franchisee == 1) {
                    url = DataManager.GET_ROLE_LIST_JMSYG
                    params2.addBodyParameter("franchiseeType", 1)
                    params2.addBodyParameter("hasFranchisee", 1)
                } else {
                    url = DataManager.GET_ROLE_LIST_JMSYG
                    params2.addBodyParameter("franchiseeType", 1)
                    params2.addBodyParameter("hasFranchisee", 0)
                    params2.addBodyParameter(
                        "groupId",
                        if (LoginUtils.getCachedUser() != null) LoginUtils.getCachedUser()!!.groupId else null
                    )
                }
                params2.addBodyParameter("franchiseeType", 1)
                OkHttpRequest.get(url, params2, object : StringHttpRequestCallback() {
                    // This body is parsed the same way as the user-scoped one: isError true gives
                    // an empty list, and otherwise the data array becomes UserRoleBean objects.
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        if (!JSONObject(data).optBoolean("isError")) {
                            val userRoleBeans = JSON.parseArray(
                                JSONObject(data).optString("data"),
                                UserRoleBean::class.java
                            )
                            if (this@UserRolePresenter.view != null) this@UserRolePresenter.view!!.getRoleList(
                                userRoleBeans!!
                            )
                        } else {
                            if (this@UserRolePresenter.view != null) this@UserRolePresenter.view!!.getRoleList(
                                emptyList()
                            )
                        }
                    }
                })
                return
            }
            val params3 = OkHttpRequestParams()
            // For example, isPrivilegeUsers true with depId 12 sends isPrivilegeUsers, depId 12,
            // enterpriseOperate and showRoles; with depId -1 the depId entry is left out.
            if (isPrivilegeUsers) {
                params3.addBodyParameter("isPrivilegeUsers", true)
                if (depId != -1) {
                    params3.addBodyParameter("depId", depId)
                }
            }
            params3.addBodyParameter("enterpriseOperate", true)
            // showRoles is what sets this onlyRole request apart from the else branch, which sends
            // the same parameters without it.
            params3.addBodyParameter("showRoles", true)
            LabelApi.Companion.getInstance()
                .getRoleList(params3, object : OnResponseCallback<List<UserRoleBean>>() {
                    override fun onSuccess(data: List<UserRoleBean>?) {
                        super.onSuccess(data)
                        if (this@UserRolePresenter.view != null) this@UserRolePresenter.view!!.getRoleList(
                            data ?: emptyList()
                        )
                    }

                    // Server errors and transport failures both end as an empty list, and their
                    // messages are dropped.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        if (this@UserRolePresenter.view != null) this@UserRolePresenter.view!!.getRoleList(
                            emptyList()
                        )
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        if (this@UserRolePresenter.view != null) this@UserRolePresenter.view!!.getRoleList(
                            emptyList()
                        )
                    }
                })
        } else {
            // With onlyRole false, tagType and franchisee are ignored and the LabelApi role list
            // is requested without showRoles.
            val params = OkHttpRequestParams()
            if (isPrivilegeUsers) {
                params.addBodyParameter("isPrivilegeUsers", true)
                if (depId != -1) {
                    params.addBodyParameter("depId", depId)
                }
            }
            params.addBodyParameter("enterpriseOperate", true)
            LabelApi.Companion.getInstance()
                .getRoleList(params, object : OnResponseCallback<List<UserRoleBean>>() {
                    override fun onSuccess(data: List<UserRoleBean>?) {
                        super.onSuccess(data)
                        if (this@UserRolePresenter.view != null) this@UserRolePresenter.view!!.getRoleList(
                            data ?: emptyList()
                        )
                    }

                    // As above, any error reaches the view as an empty list.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        if (this@UserRolePresenter.view != null) this@UserRolePresenter.view!!.getRoleList(
                            emptyList()
                        )
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        if (this@UserRolePresenter.view != null) this@UserRolePresenter.view!!.getRoleList(
                            emptyList()
                        )
                    }
                })
        }
    }

    /**
     * jsonArrayRoles is sent unchanged as the roleIds body parameter, exactly as the caller
     * serialised it. The null callback means nothing here reports success or failure to the view.
     */
    fun saveRoleList(httpCycleContext: HttpCycleContext?, jsonArrayRoles: String) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("roleIds", jsonArrayRoles)
        LabelApi.Companion.getInstance().saveRoles(params, null)
    }
}
