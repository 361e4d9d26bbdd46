/*
 * Fetches goods update records for a GoodsUpdateRecordView. getUpdateRecord sends the caller's
 * JSON and token through ElectronicTagApi. It parses the string reply as
 * TagCommonResponse<GetRecordResponse> using GoodsUpdateRecordResponseType, then hands
 * goodsModifyList or a failure message to the view.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.electronictag.ElectronicTagApi
import com.teldatro.api.electronictag.ElectronicTagParamsSet
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.view.GoodsUpdateRecordView
import com.teldatro.model.electronictag.GetRecordResponse
import com.teldatro.model.electronictag.TagCommonResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class GoodsUpdateRecordPresenter : BaseMvpPresenter<GoodsUpdateRecordView>() {

    override fun initialize() {}

    fun getUpdateRecord(httpCycleContext: HttpCycleContext, json: String, token: String) {
        ElectronicTagApi.getInstance().getUpdateRecord(ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, token), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response: TagCommonResponse<GetRecordResponse>? = GsonUtils.fromJson(t, GoodsUpdateRecordResponseType().type)
                    // Only status 0 counts as success; for example, status 1 passes the server
                    // msg, which may be null, straight to getRecordFail.
                    if (response == null || response.status != 0) {
                        view?.getRecordFail(response?.msg)
                    } else {
                        // A null data field makes !! throw, and the catch below handles it. An
                        // exception thrown by getRecordSuccess itself is caught the same way.
                        view?.getRecordSuccess(response.data!!.goodsModifyList)
                    }
                } catch (e: Exception) {
                    // Parse and callback exceptions report the local server_error string instead
                    // of any text from the reply.
                    view?.getRecordFail(this@GoodsUpdateRecordPresenter.context.getString(R.string.server_error))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRecordFail(msg)
            }
        })
    }
}
