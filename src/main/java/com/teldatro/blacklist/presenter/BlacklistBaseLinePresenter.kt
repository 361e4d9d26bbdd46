/*
 * Serves the baseline screen with two requests. A privilege check goes out as a raw GET through
 * OkHttpRequest, and fastjson parses its JSON reply. A membership API lookup fetches the face-set
 * entries stored for a person. The privilege check calls the view only on a positive answer, so a
 * negative answer or a failed request produces no view callback at all. The face-set lookup has
 * one success method carrying the string list and one error method for both server errors and
 * transport failures.
 */
package com.teldatro.blacklist.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlacklistBaseLineView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlacklistBaseLinePresenter : BaseMvpPresenter<IBlacklistBaseLineView?>() {
    /**
     * 检查是否拥有权限
     */
    fun hasPrivileges(context: HttpCycleContext, privilegeName: String?) {
        // User and group values come from stored AppDataAttach user fields and are paired with the
        // requested privilege name.
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", AppDataAttach.getUserDef(1))
        params.addBodyParameter("groupId", AppDataAttach.getUserDef(3))
        params.addBodyParameter("privilege", privilegeName)
        params.addBodyParameter("Content-Type", "application/json")

        OkHttpRequest.get("/teldatro-privilege/privilege/hasPrivileges", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Reads the response's data field as a string. Boolean.parseBoolean is true only
                // for "true" in any letter case, so false, null or a missing field all fall
                // through without touching the view.
                val hasPrivilege = JSONObject.parseObject(data).getString("data")
                if (java.lang.Boolean.parseBoolean(hasPrivilege)) {
                    try {
                        view!!.hasPrivilegesSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            // Failures go only to the base callback; the view is not told.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    fun getFacesetDetailByPersonId(context: HttpCycleContext, personInfoId: Int?) {
        MemberShipApi
                .getInstance()
                .getFacesetDetailByPersonId(
                        MemberShipParamsSet.getFacesetDetailByPersonId(context, personInfoId),
                        object : OnResponseCallback2<List<String>>() {
                            override fun onSuccess(strings: List<String>?) {
                                super.onSuccess(strings)
                                try {
                                    // The list is passed as received, possibly null, unlike the
                                    // sibling presenters that force it with !!.
                                    view!!.getFacesetDetailByPersonId(strings)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                try {
                                    view!!.getFacesetDetailByPersonIdError()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                try {
                                    view!!.getFacesetDetailByPersonIdError()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }
                )
    }

    override fun initialize() {

    }
}
