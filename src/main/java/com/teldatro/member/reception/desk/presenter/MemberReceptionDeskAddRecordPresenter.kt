/*
 * Drives the add-or-edit reception record screen: it loads the tag dictionary, saves a record,
 * lists a record's edit history, reads and adds accompanying persons, and reads arrival and leave
 * times. Every method follows one path. MemberShipParamsSet builds parameters from the
 * HttpCycleContext and the arguments, and the MemberShipApi singleton sends the request. The
 * anonymous callback then forwards the result to the matching view method or, on either
 * onSuccessError or onFailure, to the matching Error method. The presenter keeps no fields, so no
 * method reads state left by another, and every view call goes through view!!, whose null case is
 * caught and printed.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskAddRecordView
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.CustomerCustomInfo
import com.teldatro.model.membership.MemberArrivalLeaveTimeModel
import com.teldatro.model.membership.MemberReceptionUpdateRecord
import com.teldatro.model.membership.MemberUpdateRecordModel
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberReceptionDeskAddRecordPresenter : BaseMvpPresenter<IMemberReceptionDeskAddRecordView?>() {
    //获取标签字典列表
    fun getDictionaryInWeb(context: HttpCycleContext) {
        MemberShipApi.getInstance()
            .getDictionaryInWeb(
                MemberShipParamsSet.getDictionaryInWeb(context),
                object : OnResponseCallback2<List<CustomerCustomInfo>>() {
                    override fun onSuccess(list: List<CustomerCustomInfo>?) {
                        super.onSuccess(list)
                        try {
                            // The dictionary list may be null and is forwarded as is; anything
                            // thrown here, such as from a null view, is caught below so the
                            // callback never rethrows.
                            view!!.getDictionaryInWeb(list)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // A result-code error and a request failure both end here, so the view
                            // shows one error state for either.
                            view!!.getDictionaryInWebError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getDictionaryInWebError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    //添加或修改接待记录
    fun addOrUpdateRecord(
        context: HttpCycleContext,
        recordId: Int?,
        personId: Int?,
        depName: String?,
        depId: Int?,
        dictionaryJson: String?
    ) {
        // All six arguments, nullable ones included, go unchanged to
        // MemberShipParamsSet.addOrUpdateRecord; this method checks none of them.
        MemberShipApi.getInstance()
            .addOrUpdateRecord(
                MemberShipParamsSet.addOrUpdateRecord(context, recordId, personId, depName, depId, dictionaryJson),
                object : OnResponseCallback<MemberUpdateRecordModel?>() {
                    override fun onSuccess(model: MemberUpdateRecordModel?) {
                        super.onSuccess(model)
                        try {
                            // If the model is null, model!! throws inside the try and the view
                            // gets neither addOrUpdateRecord nor addOrUpdateRecordError, so the
                            // screen receives no outcome for that save.
                            view!!.addOrUpdateRecord(model!!.data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.addOrUpdateRecordError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            // The presenter keeps no copy of the arguments, so retrying after this
                            // error means calling addOrUpdateRecord again with them.
                            view!!.addOrUpdateRecordError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    //获取接待记录修改记录列表
    fun getUpdateRecord(
        context: HttpCycleContext, personId: Int,
        recordId: Int
    ) {
        // Both ids are non-null Int, so the caller must have them before calling; the history list
        // goes to the view exactly as received, null included.
        MemberShipApi.getInstance()
            .getUpdateRecord(
                MemberShipParamsSet.getUpdateRecord(context, personId, recordId),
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

    //获取陪同人员
    fun getAccompanyPerson(
        context: HttpCycleContext, personId: Int,
        recordId: Int
    ) {
        // MemberShipParamsSet.getAccompanyPersoncontext builds the parameters from the same person
        // and record ids that getUpdateRecord takes.
        MemberShipApi.getInstance().getAccompanyPerson(
            MemberShipParamsSet.getAccompanyPersoncontext(context, personId, recordId),
            object : OnResponseCallback2<List<Customer>>() {
                override fun onSuccess(customers: List<Customer>?) {
                    super.onSuccess(customers)
                    try {
                        view!!.getAccompanyPerson(customers)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getAccompanyPersonError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getAccompanyPersonError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //添加陪同人员
    fun addAccompanyPerson(
        context: HttpCycleContext, personId: Int,
        accompanyPersonId: String?, recordId: Int
    ) {
        // accompanyPersonId is a nullable String, unlike the Int ids beside it, and is passed to
        // MemberShipParamsSet as given.
        MemberShipApi.getInstance()
            .addAccompanyPerson(
                MemberShipParamsSet.addAccompanyPerson(
                    context,
                    personId,
                    accompanyPersonId,
                    recordId
                ), object : OnResponseCallback<DefaultModel?>() {
                    override fun onSuccess(defaultModel: DefaultModel?) {
                        super.onSuccess(defaultModel)
                        try {
                            // The returned DefaultModel is not read; success only signals the
                            // view, with no data.
                            view!!.addAccompanyPerson()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.addAccompanyPersonError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.addAccompanyPersonError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    //获取当前接待的到店时间和离店时间
    fun getArrivalTimeAndLeaveTime(
        cycleContext: HttpCycleContext, personId: Int,
        depId: Int?
    ) {
        MemberShipApi.getInstance()
            .getArrivalTimeAndLeaveTime(
                MemberShipParamsSet.getArrivalTimeAndLeaveTime(cycleContext, personId, depId!!),
                object : OnResponseCallback2<MemberArrivalLeaveTimeModel?>() {
                    override fun onSuccess(memberArrivalLeaveTimeModel: MemberArrivalLeaveTimeModel?) {
                        super.onSuccess(memberArrivalLeaveTimeModel)
                        try {
                            // The model may be null and is forwarded as is, leaving the view to
                            // handle a response with no times.
                            view!!.getArrivalTimeAndLeaveTime(memberArrivalLeaveTimeModel)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getArrivalTimeAndLeaveTimeError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getArrivalTimeAndLeaveTimeError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Nothing to set up, since the presenter holds no fields.
     */
    override fun initialize() {}
}
