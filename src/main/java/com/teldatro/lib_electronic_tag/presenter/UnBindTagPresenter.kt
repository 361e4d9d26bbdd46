/*
 * Unbinds goods from price tags and loads the price-tag list for an UnBindTagView. Each method
 * sends the caller's JSON and token through ElectronicTagApi, parses the string reply with Gson
 * using a TypeToken subclass, and treats status 0 as success. Unbinding needs only status and msg,
 * so its payload type is a wildcard. The list call hands pricetagList to the view. Exceptions map
 * to server_error for unbinding and flow_none for the list.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.electronictag.ElectronicTagApi
import com.teldatro.api.electronictag.ElectronicTagParamsSet
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.view.UnBindTagView
import com.teldatro.model.electronictag.PriceTagListResponse
import com.teldatro.model.electronictag.TagCommonResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class UnBindTagPresenter : BaseMvpPresenter<UnBindTagView>() {

    override fun initialize() {

    }

    fun unBindGoods(httpCycleContext: HttpCycleContext, json: String, token: String) {
        ElectronicTagApi.getInstance().unbindTagGoods(ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, token), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // Any payload shape is accepted here; only status and msg are read.
                    val response: TagCommonResponse<*>? = GsonUtils.fromJson(t, UnBindTagUnBindResponseType().type)
                    if (response == null || response.status != 0) {
                        // A non-zero status passes msg through as it is, so it may be null.
                        view?.unbindFail(response?.msg)
                    } else {
                        view?.unbindSuccess()
                    }
                } catch (e: Exception) {
                    view?.unbindFail(this@UnBindTagPresenter.context.getString(R.string.server_error))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.unbindFail(msg)
            }
        })
    }

    fun getPriceTagList(httpCycleContext: HttpCycleContext, json: String, token: String) {
        ElectronicTagApi.getInstance().getPriceTagList(ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, token), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response: TagCommonResponse<PriceTagListResponse>? = GsonUtils.fromJson(t, UnBindTagPriceTagListResponseType().type)
                    if (response == null || response.status != 0) {
                        view?.getPriceTagListFail(response?.msg)
                    } else {
                        // Null data throws on !! and ends up in the catch with flow_none. An
                        // exception thrown by getPriceTagListSuccess is handled the same way.
                        view?.getPriceTagListSuccess(response.data!!.pricetagList)
                    }
                } catch (e: Exception) {
                    view?.getPriceTagListFail(this@UnBindTagPresenter.context.getString(R.string.flow_none))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Transport failures forward msg without any local fallback string.
                view?.getPriceTagListFail(msg)
            }
        })
    }

}
