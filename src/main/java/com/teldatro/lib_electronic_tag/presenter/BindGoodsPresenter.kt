/*
 * Sends electronic-tag requests for the bind-goods screen and turns each reply into a call on the
 * attached view. Each method builds request parameters from the cycle context, the JSON body and
 * the token, then calls one `ElectronicTagApi` endpoint. The reply string is parsed with Gson into
 * a `TagCommonResponse`, and only status 0 counts as success. A null reply or any other status
 * reports the server's `msg`. A thrown exception reports a localized string, and a transport
 * failure reports the library's message. Every view call uses `?.`, so a detached view receives
 * nothing.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.electronictag.ElectronicTagApi
import com.teldatro.api.electronictag.ElectronicTagParamsSet
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.view.BindGoodsView
import com.teldatro.model.electronictag.GoodInfoConfigResponse
import com.teldatro.model.electronictag.GoodsListResponse
import com.teldatro.model.electronictag.PriceTagListResponse
import com.teldatro.model.electronictag.TagCommonResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class BindGoodsPresenter : BaseMvpPresenter<BindGoodsView>() {
    
    /**
     * Only the reply's status and message matter here, so the payload is parsed as a wildcard and
     * ignored.
     */
    fun bindGoods(httpCycleContext: HttpCycleContext, json:String, token:String){
        val requestParams = ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, token)
        ElectronicTagApi.getInstance().bindTagGoods(
            requestParams,
            object : OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        // The anonymous `TypeToken` keeps the generic type at runtime so Gson can
                        // build the typed response.
                        val info = GsonUtils.fromJson<TagCommonResponse<*>>(t, object : TypeToken<TagCommonResponse<*>>() {}.type)
                        if (info != null && info.status == 0) {
                            view?.bindSuccess()
                        } else {
                            // When `info` is null, `info?.msg` passes null to the view.
                            view?.bindFail(info?.msg)
                        }
                    } catch (e: Exception) {
                        // The catch also covers exceptions thrown by `bindSuccess` or `bindFail`
                        // themselves, because those calls sit inside the `try`.
                        view?.bindFail(context.getString(R.string.server_error))
                    }
                }

                // `errorCode` is not passed on; the view sees only the message.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.bindFail(msg)
                }
            })
    }

    fun getGoodsList(httpCycleContext: HttpCycleContext, json:String, token:String){
        val requestParams = ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, token)
        ElectronicTagApi.getInstance().getGoodsList(
            requestParams,
            object : OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        val info = GsonUtils.fromJson<TagCommonResponse<GoodsListResponse>>(t, object : TypeToken<TagCommonResponse<GoodsListResponse>>() {}.type)
                        if (info != null && info.status == 0) {
                            // If status is 0 but `data` is null, `!!` throws inside the `try`, and
                            // the view gets `getGoodsFail` with the `flow_none` string instead of
                            // a success.
                            view?.getGoodsListSuccess(info.data!!.goodsList)
                        } else {
                            view?.getGoodsFail(info?.msg)
                        }
                    } catch (e: Exception) {
                        // The list requests fall back to `flow_none` here, whereas `bindGoods`
                        // falls back to `server_error`.
                        view?.getGoodsFail(context.getString(R.string.flow_none))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getGoodsFail(msg)
                }
            })
    }

    fun getPriceTagList(httpCycleContext: HttpCycleContext, json:String, token:String){
        val requestParams = ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, token)
        ElectronicTagApi.getInstance().getPriceTagList(
            requestParams,
            object : OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        val info = GsonUtils.fromJson<TagCommonResponse<PriceTagListResponse>>(t, object : TypeToken<TagCommonResponse<PriceTagListResponse>>() {}.type)
                        if (info != null && info.status == 0) {
                            // The same `!!` rule applies: a success status with no `data` ends in
                            // `getPriceTagListFail`.
                            view?.getPriceTagListSuccess(info.data!!.pricetagList)
                        } else {
                            view?.getPriceTagListFail(info?.msg)
                        }
                    } catch (e: Exception) {
                        view?.getPriceTagListFail(context.getString(R.string.flow_none))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getPriceTagListFail(msg)
                }
            })
    }

    /**
     * `type` selects which part of the same reply is delivered. For example, 0 sends `goodsInfo`
     * to `getConfigSuccess`, while 1 or any other value sends `fieldList` to `getFiledSuccess`.
     * Both cases share `getConfigFail` for every error path.
     */
    fun getGoodsInfo(httpCycleContext: HttpCycleContext, json:String, token:String, type: Int){
        val requestParams = ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, token)
        ElectronicTagApi.getInstance().getGoodsConfig(
            requestParams,
            object : OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        val info = GsonUtils.fromJson<TagCommonResponse<GoodInfoConfigResponse>>(t, object : TypeToken<TagCommonResponse<GoodInfoConfigResponse>>() {}.type)
                        if (info != null && info.status == 0) {
                            if (type == 0){ /*获取商品配置信息*/
                                view?.getConfigSuccess(info.data!!.goodsInfo)
                            }else{ /*获取商品对应的配置字段*/
                                view?.getFiledSuccess(info.data!!.fieldList)
                            }
                        } else {
                            view?.getConfigFail(info?.msg)
                        }
                    } catch (e: Exception) {
                        view?.getConfigFail(context.getString(R.string.flow_none))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getConfigFail(msg)
                }
            })
    }

    /**
     * The presenter keeps no state to set up; each request is independent.
     */
    override fun initialize() {
    }
}
