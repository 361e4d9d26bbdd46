/*
 * Loads contract templates for a contract type and a billing type name, parses the raw JSON reply
 * with fastjson, and delivers CrmContractTemplateInfo objects to ICrmContractSelectTemplateView.
 * The reply is checked in order: first for a null parse result, then for the isError flag, then
 * for the data array. A problem in the reply, in parsing or in transport ends in view.onError. A
 * reply that passes these checks ends in onGetTemplateList, possibly with an empty list.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractSelectTemplateView
import com.teldatro.crm.model.CrmContractTemplateInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.socks.library.KLog

class CrmContractSelectTemplatePresenter : BaseMvpPresenter<ICrmContractSelectTemplateView>() {

    fun getTemplateList(cycleContext: HttpCycleContext?, contractType: String, billingTypeName: String) {
        CrmApi.getInstance().getContractTemplateList(CrmParamSet.getContractTemplateList(cycleContext, contractType, billingTypeName), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)

                try {
                    val json = JSON.parseObject(data)
                    KLog.json("getTemplateList", json.toString())

                    if (json == null) {
                        view?.onError("null")
                        return
                    }

                    // getBooleanValue treats a missing flag as false, so a reply without isError
                    // is read as data.
                    if (json.getBooleanValue("isError")) {
                        view?.onError(json.getString("result"))
                        return
                    }

                    val array = json.getJSONArray("data")
                    val list = mutableListOf<CrmContractTemplateInfo>()

                    // A missing data array is not an error; the view then receives an empty list.
                    if (array != null) {
                        for (index in 0 until array.size) {
                            var item = array.getJSONObject(index)
                            // entries that are not objects are parsed from their string form
                            if (item == null) {
                                item = JSON.parseObject(array.getString(index))
                            }
                            // Entries that are still null after both attempts are skipped. For
                            // example, three entries with one null give a list of two templates.
                            if (item != null) {
                                val templateInfo = CrmContractTemplateInfo.fromJson(item)
                                list.add(templateInfo)
                            }
                        }

                    }
                    view?.onGetTemplateList(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parse failure reports the fixed text "error" rather than the exception
                    // message.
                    view?.onError("error")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }

    override fun initialize() {

    }
}
