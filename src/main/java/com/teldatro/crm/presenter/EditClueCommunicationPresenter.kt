/*
 * Submits the add, edit and store-add forms for a communication record to CrmApi and reports the
 * outcome to the attached IEditClueCommunicationView. All three methods pass their form fields
 * straight into a CrmParamSet builder, take the reply as a raw String and share one result rule:
 * the JSON isError flag chooses between onError with the result text and onCommitSuccess. A
 * server-reported error and a transport failure also end in onError, so each request ends in
 * either the success callback or an error message. No state is kept between calls, so the methods
 * can be called in any order.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.IEditClueCommunicationView
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class EditClueCommunicationPresenter : BaseMvpPresenter<IEditClueCommunicationView>() {

    override fun initialize() {

    }

    /**
     * Arguments go to CrmParamSet.addLog in the order they are declared here, so a new form field
     * means changing this signature and the builder call together.
     */
    fun addRecord(
        cycleContext: HttpCycleContext?,
        progress: Int,
        content: String?,
        next_contact_time: String?,
        next_contact_content: String?,
        id: Int,
        hasNextContact: Int,
        contactName: String,
        commType: Int,
        attachmentList: List<OrderAttachmentBean>,
        followStatus: Int,
        address: String
    ) {
        CrmApi.getInstance()
            .addLog(CrmParamSet.addLog(cycleContext, progress, content, next_contact_time, next_contact_content, id, hasNextContact, contactName, commType, attachmentList, followStatus, address),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // For example, a reply with isError true and result text T reaches
                        // onError(T). A reply with isError false leads to onCommitSuccess, and the
                        // rest of that reply is ignored.
                        val json = JSON.parseObject(data)
                        if (json.getBoolean("isError")) {
                            view?.onError(json.getString("result"))
                        } else {
                            view?.onCommitSuccess()
                        }
                    }

                    // This overload carries a code and a message; only the message reaches the
                    // view, and the code is dropped.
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
     * The request shape matches addRecord, with basicLogId placed first to name the record being
     * changed while id keeps the role it has in addRecord. The reply is handled identically, so
     * the view cannot tell an edit result from an add result by the callback alone.
     */
    fun editRecord(
        cycleContext: HttpCycleContext?,
        basicLogId: Int,
        progress: Int,
        content: String?,
        next_contact_time: String?,
        next_contact_content: String?,
        id: Int,
        hasNextContact: Int,
        contactName: String,
        commType: Int,
        attachmentList: List<OrderAttachmentBean>,
        followStatus: Int,
        address: String
    ) {
        CrmApi.getInstance()
            .editLog(CrmParamSet.editLog(cycleContext, basicLogId, progress, content, next_contact_time, next_contact_content, id, hasNextContact, contactName, commType, attachmentList, followStatus, address),
                object : OnResponseCallback<String>() {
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
     * Unlike the other two methods, this one takes no followStatus; a fixed empty string goes in
     * the builder slot before address instead. The request goes to addStoreLog, but it ends in the
     * same onError or onCommitSuccess calls.
     */
    fun addStoreRecord(
        cycleContext: HttpCycleContext?,
        progress: Int,
        content: String?,
        next_contact_time: String?,
        next_contact_content: String?,
        id: Int,
        hasNextContact: Int,
        contactName: String,
        commType: Int,
        attachmentList: List<OrderAttachmentBean>,
        address: String
    ) {
        CrmApi.getInstance()
            .addStoreLog(CrmParamSet.addStoreLog(cycleContext, progress,content,next_contact_time,next_contact_content,id,hasNextContact,contactName,commType,attachmentList,"",address),
                object : OnResponseCallback<String>() {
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
}
