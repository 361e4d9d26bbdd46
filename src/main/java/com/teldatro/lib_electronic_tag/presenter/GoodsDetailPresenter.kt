/*
 * Serves a GoodsDetailView with three independent requests: reading a goods record, saving edits
 * to it, and reading the detail field configuration. Every request passes the caller's JSON and
 * token through ElectronicTagParamsSet.tagRequestParam to the ElectronicTagApi singleton and
 * parses the string reply into a TagCommonResponse, where status 0 means success. Each request has
 * its own success/fail pair on the view, so replies arriving in any order are told apart by the
 * method called. Nothing is returned; outcomes reach the view only if it is non-null when the
 * callback runs.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.electronictag.ElectronicTagApi
import com.teldatro.api.electronictag.ElectronicTagParamsSet
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.view.GoodsDetailView
import com.teldatro.model.electronictag.DetailConfigResponse
import com.teldatro.model.electronictag.GoodInfoConfigResponse
import com.teldatro.model.electronictag.TagCommonResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class GoodsDetailPresenter : BaseMvpPresenter<GoodsDetailView>() {
    override fun initialize() {
    }


    /**
     * Uses the same getGoodsConfig call as BindGoodsPropertyPresenter.getBindConfig, but reads
     * goodsInfo from the GoodInfoConfigResponse payload instead of its field list.
     */
    fun getGoodsInfo(httpCycleContext: HttpCycleContext, json: String, token: String) {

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
                        // A status-0 reply with null data makes the !! throw. The catch then
                        // reports the flow_none string instead of a server message.
                        if (entity != null && entity.status == 0) {
                            view?.getConfigSuccess(entity.data!!.goodsInfo)
                        } else {
                            view?.getConfigFail(entity?.msg)
                        }
                    } catch (e: Exception) {
                        view?.getConfigFail(context.getString(R.string.flow_none))
                    }

                }

                // On a transport-level failure, errorCode is discarded and errorMessage, possibly
                // null, goes to the view.
                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    view?.getConfigFail(errorMessage)
                }
            }
        )
    }

    /**
     * Saves the edited goods record. Only status and msg are read from the reply, so the payload
     * type is star-projected.
     */
    fun updateGoodsInfo(httpCycleContext: HttpCycleContext, json: String, token: String) {
        ElectronicTagApi.getInstance().updateGoodsInfo(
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
                            view?.updateGoodsInfoSuccess()
                        } else {
                            view?.updateGoodsInfoFail(entity?.msg)
                        }
                    } catch (e: Exception) {
                        // Unlike the other handlers in this file, a parse or handler exception
                        // here reports the server_error string rather than flow_none.
                        view?.updateGoodsInfoFail(context.getString(R.string.server_error))
                    }
                }
                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    view?.updateGoodsInfoFail(errorMessage)
                }
            }
        )
    }

    /**
     * Makes the same getDetailConfig call as DetailPropertyPresenter. It reports through
     * getDetailConfigSuccess and getDetailConfigFail, so its results stay separate from the goods
     * info callbacks that use getConfigSuccess and getConfigFail.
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
                            view?.getDetailConfigSuccess(entity.data!!.fieldList)
                        } else {
                            // A non-zero status forwards msg. For example, status 2 with msg "no
                            // config" yields getDetailConfigFail("no config"); a body that parsed
                            // to null yields a null message.
                            view?.getDetailConfigFail(entity?.msg)
                        }
                    } catch (e: Exception) {
                        view?.getDetailConfigFail(context.getString(R.string.flow_none))
                    }

                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    view?.getDetailConfigFail(errorMessage)
                }
            }
        )
    }


}
