/*
 * Details-screen presenter for a member at the reception desk: it fetches the person's detail, a
 * list of TravelModel entries, the visit records, info entries and tags, and deletes a single
 * record. Every method follows the same path. MemberShipParamsSet builds the parameters from the
 * HttpCycleContext and ids, MemberShipApi sends them, and an anonymous callback forwards the
 * outcome to the attached view. On success the payload, which may be null, goes to a view method.
 * Server-reported errors and failures both go to one error method per request, after the
 * superclass handler has run.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskDetailsView
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.model.membership.ReceptionDeskRecordBean
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberReceptionDeskDetailsPresenter : BaseMvpPresenter<IMemberReceptionDeskDetailsView>(){
    /**
     * This is an empty hook, since the presenter keeps no state beyond the view in
     * BaseMvpPresenter.
     */
    override fun initialize() {}


    //获取个人详情
    fun getPersonDetail(context: HttpCycleContext, personId: Int?, depId:String?) {
        // personId and depId are both nullable and are passed untouched to
        // MemberShipParamsSet.getPersonDetail. No null check happens here, so how a missing id is
        // encoded is left to that builder.
        MemberShipApi.getInstance().getPersonDetail(MemberShipParamsSet.getPersonDetail(context, personId, depId),
                object : OnResponseCallback2<Customer>() {
                    override fun onSuccess(customer: Customer?) {
                        super.onSuccess(customer)
                        try {
                            // view!! raises a NullPointerException when no view is attached. The
                            // catch turns that, and any exception from view.getPersonDetail
                            // itself, into a printed stack trace, and the same guard wraps every
                            // view call in this class.
                            view!!.getPersonDetail(customer)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // A server-side error result and a transport failure both end in
                    // getPersonDetailError, and the code and message are seen only by the
                    // superclass.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getPersonDetailError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getPersonDetailError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }


    //获取会员导购
    fun getDepIdTravel(context: HttpCycleContext, personId: Int?) {
        // This request passes the literal -1 before personId and the literals 12, 1000 and 1 after
        // it. Only personId comes from the caller, so changing this query means editing those
        // literals here.
        MemberShipApi.getInstance().getReceptionDeskDepIdTravel(MemberShipParamsSet.getReceptionDeskDepIdTravel(context, -1,personId,12, 1000,1),
                object : OnResponseCallback2<List<TravelModel>>() {
                    override fun onSuccess(travelModels: List<TravelModel>?) {
                        super.onSuccess(travelModels)
                        try {
                            // The TravelModel list is passed through without filtering or sorting,
                            // so a null or empty result reaches the view the same way a full one
                            // does.
                            view!!.getDepIdTravel(travelModels)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getDepIdTravelError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getDepIdTravelError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }


    //获取详情会员记录
    fun getReceptionRecord(context: HttpCycleContext,personId : Int) {
        // Fetches the visit records for personId and sends the list straight to
        // view.getReceptionRecord; no sorting happens here, so any order the view sees is the
        // order in the response.
        MemberShipApi.getInstance().getReceptionRecord(MemberShipParamsSet.getReceptionRecord(context,personId),
                object : OnResponseCallback2<List<ReceptionDeskRecordBean>>() {
                    override fun onSuccess(receptionDeskRecordBean: List<ReceptionDeskRecordBean>?) {
                        super.onSuccess(receptionDeskRecordBean)
                        try {
                            view!!.getReceptionRecord(receptionDeskRecordBean)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getReceptionRecordError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getReceptionRecordError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }


    //删除记录
    fun deleteRecord(context: HttpCycleContext,recordId : Int,personId : Int,position:Int) {
        // Deletes the record identified by recordId for personId. position is not sent to the
        // server; the callback captures it so the view learns which list position a successful
        // delete refers to.
        MemberShipApi.getInstance().deleteRecord(MemberShipParamsSet.deleteRecord(context,recordId,personId),
                object : OnResponseCallback<DefaultModel>() {
                    override fun onSuccess(defaultModel: DefaultModel?) {
                        super.onSuccess(defaultModel)
                        try {
                            // The DefaultModel body is ignored, and reaching onSuccess alone
                            // counts as a completed delete. For example, deleteRecord(ctx, 57, 9,
                            // 3) ends with view.deleteRecord(3).
                            view!!.deleteRecord(position)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.deleteRecordError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.deleteRecordError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    //获取个人资料展示
    fun getInfo(context: HttpCycleContext, personId: Int) {
        // Loads the info entries using MemberShipParamsSet.getCustomer parameters, which take only
        // personId, and passes the success result to view.getInfoList.
        MemberShipApi.getInstance().getInfo(MemberShipParamsSet.getCustomer(context, personId),
                object : OnResponseCallback2<List<CustomerInfoAndTagBean>>() {
                    override fun onSuccess(customerInfoBeans: List<CustomerInfoAndTagBean>?) {
                        super.onSuccess(customerInfoBeans)
                        try {
                            view!!.getInfoList(customerInfoBeans)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Both error paths of getInfo call view.getDictionaryListWebError, so that
                    // view method is the one to change when altering how a failed info load is
                    // shown.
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


    //获取个人标签
    fun getPersonTag(httpCycleContext: HttpCycleContext,personId:Int?, groupId:Int, depId:Int) {
        // Requests tags for personId within groupId and depId using getReceivebookPersonTag
        // parameters. personId may be null and is forwarded without a check.
        MemberShipApi.getInstance().getPersonTag(MemberShipParamsSet.getReceivebookPersonTag(httpCycleContext,personId,groupId,depId),
                object : OnResponseCallback2<List<CustomerInfoAndTagBean>>() {
                    override fun onSuccess(customerTagBeanList:List<CustomerInfoAndTagBean>?) {
                        super.onSuccess(customerTagBeanList)
                        try {
                            // The tag list shares the CustomerInfoAndTagBean type with the info
                            // requests and reaches view.getPersonTag unchanged.
                            view!!.getPersonTag(customerTagBeanList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Both kinds of failure go to getReceivebookPersonTagError, which is named
                    // after the parameter builder rather than after this method.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getReceivebookPersonTagError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getReceivebookPersonTagError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

}
