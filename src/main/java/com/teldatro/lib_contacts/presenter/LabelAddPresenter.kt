/*
 * Sends a label save request built entirely by the caller and turns the outcome into one of two
 * view calls, savelabelSuccess or getMsgFailure. The success body is read as JSON with an isError
 * flag, while server-reported errors and transport failures pass their message straight through.
 * Every view call is skipped when no view is attached at callback time.
 */
package com.teldatro.lib_contacts.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.label.LabelApi
import com.teldatro.lib_contacts.viewinterface.ILabelAddView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class LabelAddPresenter: BaseMvpPresenter<ILabelAddView?>() {
    override fun initialize() {}

    fun saveLabel(params: OkHttpRequestParams) {
        LabelApi.Companion.getInstance().saveLabel(params, object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // optBoolean yields false when isError is absent, so a body without the flag
                // counts as a successful save; when it is true, optString gives an empty message
                // if the body has none.
                if (!JSONObject(data).optBoolean("isError")) {
                    if (this@LabelAddPresenter.view != null) this@LabelAddPresenter.view!!.savelabelSuccess()
                } else {
                    val message = JSONObject(data).optString("message")
                    if (this@LabelAddPresenter.view != null) this@LabelAddPresenter.view!!.getMsgFailure(message)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (this@LabelAddPresenter.view != null) this@LabelAddPresenter.view!!.getMsgFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (this@LabelAddPresenter.view != null) this@LabelAddPresenter.view!!.getMsgFailure(msg)
            }
        })
    }
}
