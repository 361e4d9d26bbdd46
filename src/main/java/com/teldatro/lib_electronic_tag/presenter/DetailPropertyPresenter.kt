/*
 * Loads and saves the detail display field configuration for a DetailDisplayView. Each method
 * builds request params from the caller's JSON and token, calls the ElectronicTagApi singleton,
 * and parses the string reply with Gson into a TagCommonResponse in which status 0 marks success.
 * Outcomes are pushed to the nullable view rather than returned. Transport failures, non-zero
 * statuses, and exceptions thrown during parsing or in the success handler all end in the matching
 * fail method.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.electronictag.ElectronicTagApi
import com.teldatro.api.electronictag.ElectronicTagParamsSet
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.view.DetailDisplayView
import com.teldatro.model.electronictag.DetailConfigResponse
import com.teldatro.model.electronictag.TagCommonResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class DetailPropertyPresenter : BaseMvpPresenter<DetailDisplayView>() {
    override fun initialize() {
    }


    /**
     * Reads fieldList from a DetailConfigResponse payload. A status-0 reply whose data is missing
     * throws at the !! and is reported through getConfigFail with the flow_none string.
     */
    fun getDetailConfig(httpCycleContext: HttpCycleContext, json: String, token: String) {

        ElectronicTagApi.getInstance().getDetailConfig(
            ElectronicTagParamsSet.tagRequestParam(
                httpCycleContext,
                json,
                token
            ),
            object : OnResponseCallback<String>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    try {
                        val entity = GsonUtils.fromJson<TagCommonResponse<DetailConfigResponse>>(
                            response,
                            object : TypeToken<TagCommonResponse<DetailConfigResponse>>() {}.type
                        )
                        if (entity != null && entity.status == 0) {
                            view?.getConfigSuccess(entity.data!!.fieldList)
                        } else {
                            // For a non-zero status, the server's msg is passed on; if the body
                            // parsed to nothing, the message is null.
                            view?.getConfigFail(entity?.msg)
                        }
                    } catch (e: Exception) {
                        view?.getConfigFail(context.getString(R.string.flow_none))
                    }

                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    // errorCode is not forwarded; the view sees only the message, which may be
                    // null.
                    view?.getConfigFail(errorMessage)
                }
            }
        )
    }

    /**
     * Posts the edited detail configuration through updateDetailConfig. The reply is parsed only
     * for status and msg, hence the star-projected type.
     */
    fun updateBindConfig(httpCycleContext: HttpCycleContext, json: String, token: String) {

        ElectronicTagApi.getInstance().updateDetailConfig(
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
                        // This catch covers both Gson parse errors and exceptions from
                        // updateConfigSuccess, so a view handler that throws is followed by a fail
                        // call.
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
