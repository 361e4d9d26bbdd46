/*
 * Edit-screen presenter that sends three membership requests through MemberShipApi: loading a
 * person's customer info and tag entries for editing, saving the edited info, and loading its
 * change history. Each method builds its parameters with MemberShipParamsSet from the caller's
 * HttpCycleContext and ids, then passes a callback object that forwards the outcome to the
 * attached view. On success the parsed payload, possibly null, goes to the view's matching method.
 * Server-reported errors and transport failures both go to one error method per request, and their
 * codes and messages reach only the superclass handlers.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskDetailsInfoEditView
import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.model.membership.MemberReceptionUpdateRecord
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberReceptionDeskDetailsInfoEditPresenter:BaseMvpPresenter<IMemberReceptionDeskDetailsInfoEditView>(){
    /**
     * Nothing to set up, because the presenter holds no fields of its own beyond the view kept by
     * BaseMvpPresenter.
     */
    override fun initialize() {}


    //获取个人资料展示
    fun getDictionaryListWeb(context: HttpCycleContext, personId:Int, groupId:Int) {
        // Loads customer info entries for personId and groupId and hands the list to
        // view.getDictionaryListWeb unchanged, so the view must cope with both null and empty
        // lists.
        MemberShipApi.getInstance().getCustomer(MemberShipParamsSet.getCustomerForEditInfo(context, personId,groupId),
                object : OnResponseCallback2<List<CustomerInfoAndTagBean>>() {
                    override fun onSuccess(cusetomerCustomInfos: List<CustomerInfoAndTagBean>?) {
                        // In every callback here the superclass handler runs first, and only then
                        // is the view notified.
                        super.onSuccess(cusetomerCustomInfos)
                        try {
                            // If no view is attached, view!! throws a NullPointerException. The
                            // catch absorbs it along with any exception thrown inside the view's
                            // handler, so a detached screen drops the result and prints a stack
                            // trace instead of crashing.
                            view!!.getDictionaryListWeb(cusetomerCustomInfos)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // onSuccessError and onFailure both end in getDictionaryListWebError, so the
                    // view cannot tell a server-reported error from a network failure.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getDictionaryListWebError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getDictionaryListWebError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }


    //修改个人资料
    fun addOrUpdateCustomer(context: HttpCycleContext, perosnId: Int, dictionaryJson: String?, groupId: Int) {
        // Saves the edited info by forwarding dictionaryJson as it is, null allowed, with perosnId
        // and groupId. On success the returned DefaultModel is ignored and the view only gets a
        // bare addOrUpdateCustomer signal.
        MemberShipApi.getInstance().addOrUpdateCustomerByGroupIdList(MemberShipParamsSet.addOrUpdateCustomer(context, perosnId, dictionaryJson, groupId),
                object : OnResponseCallback<DefaultModel>() {
                    override fun onSuccess(data: DefaultModel?) {
                        super.onSuccess(data)
                        try {
                            view!!.addOrUpdateCustomer()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.addOrUpdateCustomerError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.addOrUpdateCustomerError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }


    //详情修改记录
    fun getUpdateRecord(context: HttpCycleContext,personId : Int,recordId: Int) {
        // Loads the modification history for personId and recordId and forwards the list, which
        // may be null, to view.getUpdateRecord.
        MemberShipApi.getInstance().getUpdateRecord(MemberShipParamsSet.getUpdateRecord(context,personId,recordId),
                object : OnResponseCallback2<List<MemberReceptionUpdateRecord>>() {
                    override fun onSuccess(memberReceptionUpdateRecords: List<MemberReceptionUpdateRecord>?) {
                        super.onSuccess(memberReceptionUpdateRecords)
                        try {
                            view!!.getUpdateRecord(memberReceptionUpdateRecords)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getUpdateRecordError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getUpdateRecordError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }
}
