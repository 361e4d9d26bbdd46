/*
 * Pushes price tags and loads the price-tag list for a PriceTagPushView. Both methods build
 * request params from the same context, JSON and token. They parse the string reply with Gson
 * through a TypeToken subclass and treat status 0 as success. push ignores the payload and only
 * signals success, while getPriceTagList hands pricetagList to the view. When no message is
 * available, failures fall back to local strings: server_error for push and flow_none for the
 * list.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.electronictag.ElectronicTagApi
import com.teldatro.api.electronictag.ElectronicTagParamsSet
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.view.PriceTagPushView
import com.teldatro.model.electronictag.PriceTagListResponse
import com.teldatro.model.electronictag.TagCommonResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class PriceTagPushPresenter : BaseMvpPresenter<PriceTagPushView>() {

    override fun initialize() {}

    fun push(httpCycleContext: HttpCycleContext, json: String, token: String) {
        ElectronicTagApi.getInstance().pushGoodsTag(ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, token), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // The payload type is a wildcard because push reads only status and msg.
                    val response = GsonUtils.fromJson(t, PriceTagPushPushResponseType().type) as TagCommonResponse<*>?
                    if (response == null || response.status != 0) {
                        // If the response or its msg is null, !! throws and the catch reports
                        // server_error instead. For example, status 2 with no msg ends in the
                        // fallback text.
                        view?.pushFail(response?.msg!!)
                    } else {
                        view?.pushSuccess()
                    }
                } catch (e: Exception) {
                    view?.pushFail(this@PriceTagPushPresenter.context.getString(R.string.server_error))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A null transport message is replaced with server_error here, so pushFail
                // receives a non-null string on this path.
                view?.pushFail(msg ?: this@PriceTagPushPresenter.context.getString(R.string.server_error))
            }
        })
    }

    fun getPriceTagList(httpCycleContext: HttpCycleContext, json: String, token: String) {
        ElectronicTagApi.getInstance().getPriceTagList(ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, token), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response: TagCommonResponse<PriceTagListResponse>? = GsonUtils.fromJson(t, PriceTagPushListResponseType().type)
                    if (response == null || response.status != 0) {
                        // The !! works as in push: a null response or msg becomes the flow_none
                        // fallback from the catch.
                        view?.getPriceTagListFail(response?.msg!!)
                    } else {
                        // A null data field also throws on !! and is reported through the catch
                        // with flow_none.
                        view?.getPriceTagListSuccess(response.data!!.pricetagList)
                    }
                } catch (e: Exception) {
                    view?.getPriceTagListFail(this@PriceTagPushPresenter.context.getString(R.string.flow_none))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getPriceTagListFail(msg ?: this@PriceTagPushPresenter.context.getString(R.string.flow_none))
            }
        })
    }
}
