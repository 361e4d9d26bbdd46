/*
 * Loads follow-up type and action lists for a customer and submits new or changed customer
 * trace-log records, reporting to the attached IEditSaleCommunicationView. All three list methods
 * call the same CrmApi endpoint, getCrmFollowUpTypeList. They differ in how the parameters are
 * built and in which view callback receives the records. The two submit methods parse a raw JSON
 * reply and branch on its isError flag. Add results and list errors go to onError, while update
 * results use their own updateRecordSuccess and updateRecordError callbacks.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.IEditSaleCommunicationView
import com.teldatro.model.crm.CustomerTraceLogTypeModel
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class EditSaleCommunicationPresenter : BaseMvpPresenter<IEditSaleCommunicationView>() {

    override fun initialize() {

    }


    /**
     * Asks for the top-level list with a fixed 0 as the third builder argument. The view is called
     * only when records is non-empty; an empty or null list produces no callback at all, not even
     * onError, so nothing reaches the view from that request.
     */
    fun getFollowUpTypeList(cycleContext: HttpCycleContext?, customerId: Int) {
        CrmApi.getInstance()
            .getCrmFollowUpTypeList(CrmParamSet.getFollowUpTypeList(cycleContext, customerId, 0), object : OnResponseCallback<CustomerTraceLogTypeModel>() {
                override fun onSuccess(model: CustomerTraceLogTypeModel?) {
                    super.onSuccess(model)
                    if (!model!!.records.isNullOrEmpty()) {
                        view?.onFollowUpTypeList(model.records)
                    }
                }

                // Only the message reaches the view, and resultCode is dropped; the same holds for
                // every onSuccessError override in this presenter.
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

    /**
     * Builds parameters with getFollowUpActionList for the given fatherId. Unlike
     * getFollowUpTypeList, it hands records to the view without a check, so an empty or null list
     * is passed on as it is.
     */
    fun getFollowUpActionList(cycleContext: HttpCycleContext?, customerId: Int, fatherId: Int) {
        CrmApi.getInstance()
            .getCrmFollowUpTypeList(CrmParamSet.getFollowUpActionList(cycleContext, customerId, fatherId, true), object : OnResponseCallback<CustomerTraceLogTypeModel>() {
                override fun onSuccess(model: CustomerTraceLogTypeModel?) {
                    super.onSuccess(model)
                    view?.onFollowUpActionList(model!!.records)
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

    /**
     * Sends exactly the same request as getFollowUpActionList, and only the receiving callback,
     * onFollowUpActionForEditList, differs. This lets the view treat the list differently when it
     * was loaded for editing an existing record.
     */
    fun getFollowUpActionForEditList(cycleContext: HttpCycleContext?, customerId: Int, fatherId: Int) {
        CrmApi.getInstance()
            .getCrmFollowUpTypeList(CrmParamSet.getFollowUpActionList(cycleContext, customerId, fatherId, true), object : OnResponseCallback<CustomerTraceLogTypeModel>() {
                override fun onSuccess(model: CustomerTraceLogTypeModel?) {
                    super.onSuccess(model)
                    view?.onFollowUpActionForEditList(model!!.records)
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

    /**
     * Uses OnResponseStringCallback rather than OnResponseCallback but reads the reply the same
     * way: isError true gives onError with the result text, and otherwise onCommitSuccess.
     * Arguments pass to addTraceLog in declared order, so keep the signature and the builder call
     * in step when adding fields.
     */
    fun addRecord(
        cycleContext: HttpCycleContext?,
        type: String,
        customerId: String?,
        contactContent: String?,
        logTime: String?,
        traceCustomerName: String,
        secondType: String,
        attachmentList: List<OrderAttachmentBean>?,
        address: String?,
        cutomerName: String?,
        contactPerson: String?,
        workTime: String?,
        distanceTime: String?,
        isFollowUp: Int?,
        nextContactTime: String?,
        nextContactContent: String?
    ) {
        CrmApi.getInstance()
            .addCrmCustomerTraceLog(CrmParamSet.addTraceLog(cycleContext, type, customerId, contactContent, logTime, traceCustomerName, secondType, attachmentList, address,cutomerName,contactPerson,workTime,distanceTime,isFollowUp,nextContactTime,nextContactContent),
                object : OnResponseStringCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        val json = JSON.parseObject(data)
                        if (json.getBoolean("isError")) {
                            view?.onError(json.getString("result"))
                        } else {
                            view?.onCommitSuccess()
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


    /**
     * Takes the record id first and, unlike addRecord, no address. Here logTime comes before
     * contactContent, the reverse of addRecord, matching the argument order of updateTraceLog.
     */
    fun updateRecord(
        cycleContext: HttpCycleContext?,
        id: Int,
        customerId: String?,
        type: String,
        logTime: String?,
        contactContent: String?,
        traceCustomerName: String,
        secondType: String,
        attachmentList: List<OrderAttachmentBean>?,
        cutomerName: String?,
        contactPerson: String?,
        workTime: String?,
        distanceTime: String?,
        isFollowUp: Int?,
        nextContactTime: String?,
        nextContactContent: String?
    ) {
        CrmApi.getInstance()
            .updateCrmCustomerTraceLog(CrmParamSet.updateTraceLog(cycleContext, id, customerId, type, logTime, contactContent, traceCustomerName, secondType, attachmentList,cutomerName,contactPerson,workTime,distanceTime,isFollowUp,nextContactTime,nextContactContent), object : OnResponseStringCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val json = JSON.parseObject(data)
                    // All three outcomes route to updateRecordError or updateRecordSuccess and
                    // never to onError or onCommitSuccess, so update results stay separate from
                    // the callbacks the add flow uses.
                    if (json.getBoolean("isError")) {
                        view?.updateRecordError(json.getString("result"))
                    }else{
                        view?.updateRecordSuccess()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.updateRecordError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.updateRecordError(msg)
                }
            })
    }
}
