/*
 * Fetches an invitation code from the server and passes the code and its expiry time to the view.
 * A second method asks a different endpoint for a refreshed code and sends the result to the same
 * view callback. Both requests use the common base parameters and parse the raw String response
 * with fastjson. Every failure path ends in view.onError. The view is reached through ?., so a
 * detached view receives nothing.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.alibaba.fastjson.JSON
import com.dallalix.teldatro.ui.activity.iview.IInvitationNewView
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class InvitationNewPresenter : BaseMvpPresenter<IInvitationNewView>() {
    override fun initialize() {

    }

    fun getInvitationCode() {
        CommonApi.getInstance().getInvitationCode(BaseHttpParamsSet.getBaseParams(), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                val jb = JSON.parseObject(data)
                // A response flagged isError is reported with the fixed text "error", and its data
                // block is not read.
                if (jb.getBoolean("isError")) {
                    view?.onError("error")
                    return
                }
                val jsonObject = jb.getJSONObject("data")
                val code = jsonObject.getString("code")
                val expireTime = jsonObject.getString("expireTime")
                // Code and expireTime are passed on as the strings the server sent; fastjson's
                // getString gives null for an absent key.
                view?.onGetInvitationCodeSuccess(code, expireTime)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Server-reported failures arrive here, and a null message is turned into an empty
                // string before it reaches the view.
                view?.onError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg ?: "")
            }
        })
    }

    /**
     * The parsing and the view callback are the same as in getInvitationCode, so the view cannot
     * tell whether a result came from the first request or from a refresh.
     */
    fun getFlushInvitationCode() {
        CommonApi.getInstance().getFlushInvitationCode(BaseHttpParamsSet.getBaseParams(), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                val jb = JSON.parseObject(data)
                if (jb.getBoolean("isError")) {
                    view?.onError("error")
                    return
                }
                val jsonObject = jb.getJSONObject("data")
                val code = jsonObject.getString("code")
                val expireTime = jsonObject.getString("expireTime")
                view?.onGetInvitationCodeSuccess(code, expireTime)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg ?: "")
            }
        })
    }
}
