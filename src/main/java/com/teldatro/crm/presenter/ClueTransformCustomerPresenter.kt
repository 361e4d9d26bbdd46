/*
 * Sends requests to convert a clue into a customer, to release a clue into a customer, to fetch
 * one customer's detail and to search brands, all through CrmApi, with parameters built by
 * CrmParamSet. Each response is turned into a call on the attached view. The three conversion
 * calls get the reply as a raw JSON string and read an "isError" flag from it, calling failure
 * with the "result" text or success. The detail and brand calls pass typed payloads straight
 * through. Every view call goes through a null-safe reference, so a reply that arrives while no
 * view is attached is dropped.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.IClueTransformCustomerView
import com.teldatro.model.crm.CrmClueTransFormCustomerData
import com.teldatro.model.crm.CrmCustomerInfoData
import com.teldatro.model.crm.CrmSearchBrandListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ClueTransformCustomerPresenter : BaseMvpPresenter<IClueTransformCustomerView>() {

    /**
     * Needs no setup because this class declares no fields of its own; every method is a
     * self-contained request and callback.
     */
    override fun initialize() { }

    /**
     * Serializes the typed form data with CrmParamSet.postClueTransCustomer; the reply is handled
     * as a string so the "isError" envelope can be read here.
     */
    fun postClueTransCustomer(cycleContext: HttpCycleContext?, data: CrmClueTransFormCustomerData) {
            CrmApi.getInstance().postClueTransCustomer(CrmParamSet.postClueTransCustomer(cycleContext, data), object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // The server can report a rejection inside a normally delivered reply, e.g.
                    // {"isError":true,"result":"msg"} leads to failure("msg"), while
                    // {"isError":false} leads to success().
                    val jsonObject = JSON.parseObject(data)
                    val isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        view?.failure(jsonObject.getString("result"))
                    } else {
                        view?.success()
                    }
                }

                // Only the message reaches the view; resultCode is not forwarded.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.failure(errorMessage)
                }

                // The numeric errorCode is not forwarded, so the view sees transport failures and
                // server-reported errors through the same failure(message) call.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.failure(msg)
                }
            })
    }
    /**
     * Hits the same endpoint as postClueTransCustomer but takes an already assembled JSONObject,
     * which postClueTransCustomer2 turns into the request; reply handling is identical.
     */
    fun postClueTransCustomer2(cycleContext: HttpCycleContext?, data: JSONObject) {
        CrmApi.getInstance().postClueTransCustomer(CrmParamSet.postClueTransCustomer2(cycleContext, data), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = JSON.parseObject(data)
                val isError = jsonObject.getBoolean("isError");
                if (isError) {
                    view?.failure(jsonObject.getString("result"))
                } else {
                    view?.success()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.failure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.failure(msg)
            }
        })
    }
    /**
     * Builds parameters with the same builder as the plain conversion but posts to the release
     * endpoint, so both requests carry the same fields.
     */
    fun postReleaseClueTransCustomer(cycleContext: HttpCycleContext?, data: CrmClueTransFormCustomerData) {
        CrmApi.getInstance().postReleaseClueTransCustomer(CrmParamSet.postClueTransCustomer(cycleContext, data), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = JSON.parseObject(data)
                val isError = jsonObject.getBoolean("isError");
                if (isError) {
                    view?.failure(jsonObject.getString("result"))
                } else {
                    view?.success()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.failure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.failure(msg)
            }
        })
    }

    /**
     * Server errors and transport failures both reach the view as getCustomerDetailInfo(null), the
     * same value a success with an empty payload would give, so the view cannot tell these cases
     * apart.
     */
    fun getCustomerDetail(cycleContext: HttpCycleContext?,id: Int) {
        CrmApi.getInstance().getCrmCustomerInfo(CrmParamSet.getCustomerDetail(cycleContext,id), object : OnResponseCallback<CrmCustomerInfoData>() {
            override fun onSuccess(data: CrmCustomerInfoData?) {
                super.onSuccess(data)
                view?.getCustomerDetailInfo(data);
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getCustomerDetailInfo(null);
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getCustomerDetailInfo(null);
            }
        })
    }
    /**
     * Unlike the detail lookup, errors here go to a separate getSearchBrandListDataError callback
     * carrying the message, leaving getSearchBrandListData for real results only.
     */
    fun getCrmSearchBrandListData(cycleContext: HttpCycleContext?, pageSize: Int, pageNo: Int, word: String) {
        CrmApi.getInstance()
                .getCrmSearchBrandListData(CrmParamSet.getCrmBrandListData(cycleContext, pageSize, pageNo, word), object : OnResponseCallback<CrmSearchBrandListData>() {
                    override fun onSuccess(data: CrmSearchBrandListData?) {
                        super.onSuccess(data)
                        view?.getSearchBrandListData(data);
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getSearchBrandListDataError(errorMessage);
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getSearchBrandListDataError(msg);
                    }
                })
    }


}
