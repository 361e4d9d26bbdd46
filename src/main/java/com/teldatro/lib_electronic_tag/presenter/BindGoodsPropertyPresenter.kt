/*
 * Fetches and saves the goods binding field configuration for a BindGoodsPropertyView. Both
 * requests wrap the caller's JSON body and token with ElectronicTagParamsSet.tagRequestParam, send
 * them through the ElectronicTagApi singleton, and parse the raw string reply with Gson into a
 * TagCommonResponse envelope. A status of 0 counts as success. Any other status, a transport
 * failure, or an exception while parsing or handling the reply ends in a fail call on the view.
 * Results reach the caller only through the nullable view; neither method returns anything.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.electronictag.ElectronicTagApi
import com.teldatro.api.electronictag.ElectronicTagParamsSet
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.view.BindGoodsPropertyView
import com.teldatro.model.electronictag.GoodInfoConfigResponse
import com.teldatro.model.electronictag.TagCommonResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class BindGoodsPropertyPresenter : BaseMvpPresenter<BindGoodsPropertyView>() {
    /**
     * No setup is needed; the requests below keep no state between calls.
     */
    override fun initialize() {
    }

    /**
     * Loads the field list for binding. For example, a reply with status 0 whose data holds a
     * fieldList reaches getConfigSuccess, while status 1 with msg "x" reaches getConfigFail("x").
     */
    fun getBindConfig(httpCycleContext: HttpCycleContext, json: String, token: String) {

        ElectronicTagApi.getInstance().getGoodsConfig(
            ElectronicTagParamsSet.tagRequestParam(
                httpCycleContext,
                json,
                token
            ),
            object : OnResponseCallback<String>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    try {
                        val entity = GsonUtils.fromJson<TagCommonResponse<GoodInfoConfigResponse>>(
                            response,
                            object : TypeToken<TagCommonResponse<GoodInfoConfigResponse>>() {}.type
                        )
                        // If data is null, the !! throws and the catch below reports the flow_none
                        // string. An exception thrown inside getConfigSuccess also lands in that
                        // catch, so the view can get a fail call right after a success call.
                        if (entity != null && entity.status == 0) {
                            view?.getConfigSuccess(entity.data!!.fieldList)
                        } else {
                            // entity is null here only when parsing yielded nothing, and in that
                            // case the view receives a null message.
                            view?.getConfigFail(entity?.msg)
                        }
                    } catch (e: Exception) {
                        view?.getConfigFail(context.getString(R.string.flow_none))
                    }

                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    // This is a transport-level failure: the error code is dropped and only the
                    // message is forwarded.
                    view?.getConfigFail(errorMessage)
                }
            }
        )
    }


    /**
     * Saves the binding configuration. Only status and msg are read from the reply, so the
     * envelope's data type is left as a star projection.
     */
    fun updateBindConfig(httpCycleContext: HttpCycleContext, json: String, token: String) {

        ElectronicTagApi.getInstance().updateBindConfig(
            ElectronicTagParamsSet.tagRequestParam(
                httpCycleContext,
                json,
                token
            ),
            object : OnResponseCallback<String>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    try {
                        val entity = GsonUtils.fromJson<TagCommonResponse<*>>(
                            response,
                            object : TypeToken<TagCommonResponse<*>>() {}.type
                        )
                        if (entity != null && entity.status == 0) {
                            view?.updateConfigSuccess()
                        } else {
                            view?.updateConfigFail(entity?.msg)
                        }
                    } catch (e: Exception) {
                        view?.updateConfigFail(context.getString(R.string.flow_none))
                    }
                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    view?.updateConfigFail(errorMessage)
                }
            }
        )
    }
}
