/*
 * Fetches the goods list for a GoodsListView. getGoodsList sends the caller's JSON and token via
 * ElectronicTagParamsSet.tagRequestParam and the ElectronicTagApi singleton. It parses the string
 * reply into a TagCommonResponse of GoodsListResponse and hands goodsList to the view when status
 * is 0. A non-zero status, a transport failure, or an exception during parsing or in the success
 * handler goes to getGoodsFail instead.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.electronictag.ElectronicTagApi
import com.teldatro.api.electronictag.ElectronicTagParamsSet
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.view.GoodsListView
import com.teldatro.model.electronictag.GoodsListResponse
import com.teldatro.model.electronictag.TagCommonResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class GoodsListPresenter : BaseMvpPresenter<GoodsListView>() {
    /**
     * No setup is needed; the single request keeps no state between calls.
     */
    override fun initialize() {
    }


    fun getGoodsList(httpCycleContext: HttpCycleContext, json: String, token: String) {
        ElectronicTagApi.getInstance().getGoodsList(
            ElectronicTagParamsSet.tagRequestParam(
                httpCycleContext,
                json,
                token
            ),
            object : OnResponseCallback<String>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    try {
                        val entity = GsonUtils.fromJson<TagCommonResponse<GoodsListResponse>>(
                            response,
                            object : TypeToken<TagCommonResponse<GoodsListResponse>>() {}.type
                        )
                        if (entity != null && entity.status == 0) {
                            // Null data makes the !! throw, so a status-0 reply without data
                            // surfaces as getGoodsFail with the flow_none string.
                            view?.getGoodsListSuccess(entity.data!!.goodsList)
                        } else {
                            view?.getGoodsFail(entity?.msg)
                        }
                    } catch (e: Exception) {
                        view?.getGoodsFail(context.getString(R.string.flow_none))
                    }

                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    // Only the message is forwarded; errorCode is ignored.
                    view?.getGoodsFail(errorMessage)
                }
            }
        )
    }
}
