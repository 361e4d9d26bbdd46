/*
 * Loads the data behind the contract base-info form: a customer's bank accounts, a customer search
 * list and the contract templates for a contract type and billing type. Each method sends one
 * CrmApi request and reports the result to the attached view. On error paths the view gets null or
 * an empty list instead of an error message. The template reply is parsed here from a JSON string
 * into CrmContractTemplateInfo objects, and parsing problems also end in an empty list.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmAddContractBaseInfoView
import com.teldatro.crm.model.CrmContractTemplateInfo
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.model.crm.CrmCustomerInfo
import com.teldatro.model.crm.CrmCustomerListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmAddContractBaseInfoPresenter : BaseMvpPresenter<ICrmAddContractBaseInfoView>() {

    override fun initialize() {

    }

    /**
     * A non-null reply is copied into a mutable list before it is handed over; a null payload, a
     * server error and a failure all deliver null.
     */
    fun getCustomerBankList(cycleContext: HttpCycleContext?, customerId: Int) {
        CrmApi.getInstance().getCrmCustomerBankList(CrmParamSet.getCustomerBankList(cycleContext, customerId), object : OnResponseCallback<List<CrmCustomerBankInfo>>() {
            override fun onSuccess(data: List<CrmCustomerBankInfo>?) {
                super.onSuccess(data)
                if (data == null) {
                    view?.getCustomerBankList(null)
                } else {
                    view?.getCustomerBankList(data.toMutableList())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Exceptions thrown by the view while handling the null result are printed and
                // swallowed here; the onSuccess path has no such guard.
                try {
                    view?.getCustomerBankList(null)
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getCustomerBankList(null)
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Always asks for page 1 with 10 entries, filtered only by searchWord with the other three
     * filters blank; oldCustomer is not sent and is handed back unchanged so the view can match
     * the results with the customer chosen before.
     */
    fun getCustomerList(httpCycleContext: HttpCycleContext?, searchWord: String,
                        oldCustomer: CrmCustomerInfo) {
        CrmApi.getInstance().getContractCustomerInfoList(CrmParamSet.getCustomerList(httpCycleContext, 1, 10,
                searchWord, "", "", ""), object : OnResponseCallback<CrmCustomerListData>() {
            override fun onSuccess(data: CrmCustomerListData?) {
                super.onSuccess(data)
                view?.getCustomerDataList(data, oldCustomer)
            }

            // Overrides the Stat-based error hook instead of the (resultCode, errorMessage) one
            // used elsewhere in this file.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.getCustomerDataList(null, oldCustomer)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getCustomerDataList(null, oldCustomer)
            }
        })

    }
    /**
     * Every outcome ends in onGetDefaultTemplateList; failures of any kind deliver an empty list
     * rather than an error.
     */
    fun getTemplateList(cycleContext: HttpCycleContext?, contractType: String, billingTypeName: String) {
        CrmApi.getInstance().getContractTemplateList(CrmParamSet.getContractTemplateList(cycleContext, contractType, billingTypeName),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val jsonObject=JSON.parseObject(data)
                            // A body that parses to null, or an "isError" of true, gives an empty
                            // list; getBooleanValue reads a missing flag as false, so a reply
                            // without "isError" is treated as valid.
                            if(jsonObject==null||jsonObject.getBooleanValue("isError")){
                                view?.onGetDefaultTemplateList(ArrayList())
                            }else{
                                // If "data" is missing the array is null, the loop is skipped and
                                // an empty list is delivered.
                                val  jsonArray=jsonObject.getJSONArray("data")
                                val arrayList= kotlin.collections.ArrayList<CrmContractTemplateInfo>()
                                jsonArray?.let {
                                    for(i in 0 until it.size){
                                        var jsonObject1=it.getJSONObject(i)
                                        // entries may also come as JSON strings
                                        if(jsonObject1==null){
                                            jsonObject1=JSON.parseObject(it.getString(i))
                                        }
                                        // Entries that are still null after both attempts are
                                        // skipped, so the list can be shorter than the array:
                                        // three entries with one null give two templates.
                                        jsonObject1?.let { j->
                                            arrayList.add(CrmContractTemplateInfo.fromJson(j))
                                        }
                                    }
                                }

                                view?.onGetDefaultTemplateList(arrayList)
                            }
                        }catch (e:java.lang.Exception){
                            // Exceptions from parsing, from fromJson or from the view's own
                            // callback land here; in the last case the view is called a second
                            // time, with an empty list.
                            e.printStackTrace()
                            view?.onGetDefaultTemplateList(ArrayList())
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // The view gets the same empty list as for a reply with no templates, so
                        // it cannot show why none were loaded.
                        view?.onGetDefaultTemplateList(ArrayList())
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetDefaultTemplateList(ArrayList())
                    }
                })

    }

}
