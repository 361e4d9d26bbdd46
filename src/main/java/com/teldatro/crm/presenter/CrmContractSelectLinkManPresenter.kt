/*
 * Loads a customer's contacts and saves new ones, reporting both to ICrmContractSelectLinkManView.
 * The contact list arrives as a raw JSON string that is parsed here with fastjson. Its isError
 * flag decides whether the view gets a contact list or an error message. A save chains into a
 * reload of the list for the same customer. A successful save therefore produces
 * onAddContactSuccess, followed later by onGetLinkManList or onError. Every view call is skipped
 * when no view is attached.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractSelectLinkManView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectLinkManPresenter : BaseMvpPresenter<ICrmContractSelectLinkManView>() {

    fun getLinkManList(cycleContext: HttpCycleContext?, customerId: Int) {
        CrmApi.getInstance().getCustomerLinkManList(CrmParamSet.getCustomerLinkManList(cycleContext, customerId, ""), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // Any exception while parsing lands in the catch below and reaches the view as
                    // onError with the exception message. This includes a null body, and an
                    // isError flag that is absent and so cannot be negated.
                    val json = JSON.parseObject(data)

                    if (!json.getBoolean("isError")) {
                        val array = json.getJSONArray("data")
                        // An array that ListUtils.isEmpty rejects gives an empty mutable list
                        // rather than an error, so the view sees an empty successful result.
                        if (!ListUtils.isEmpty(array)) {
                            val list = JSON.parseArray(array.toJSONString(), CrmLinkManInfo::class.java)
                            view?.onGetLinkManList(list)
                        } else {
                            view?.onGetLinkManList(mutableListOf())
                        }
                    } else {
                        view?.onError(json.getString("result"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    view?.onError(e.message)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun saveCustomerLinkMan(cycleContext: HttpCycleContext?, linkManInfo: CrmLinkManInfo, customerId: Int) {
        CrmApi.getInstance().saveCustomerLinkMan(CrmParamSet.saveCustomerLinkMan(cycleContext, linkManInfo, customerId, ""), object : OnResponseCallback<String>() {
            // The reply body is ignored. Any success notifies the view first, then runs
            // getLinkManList again with the same cycle context and customerId so the saved contact
            // appears in the list.
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    view?.onAddContactSuccess()
                    getLinkManList(cycleContext, customerId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    override fun initialize() {

    }
}
