/*
 * Presenter that loads CRM approval data, submits contract approval decisions and fetches contacts
 * through CrmApi, handing each result to an ICrmApprovalProcessView. Every request carries the
 * ticket read from shared preferences in initialize(), so initialize must run before any request
 * method or the ticket is sent as null. getApproveInfo chains two requests: it fetches the
 * comments, then the current task state, and gives the combined list to the view only after the
 * second request succeeds. contractApprove and getContractDetail send success, server-error and
 * failure outcomes to one view callback each. Every view call is wrapped in a null check and a
 * catch that prints and swallows the exception.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.ICrmApprovalProcessView
import com.teldatro.model.crm.CrmApproveInfoBean
import com.teldatro.model.crm.CrmCommentBean
import com.teldatro.model.crm.CrmCurrentTaskStateBean
import com.teldatro.model.ungroup.CrmContactsBean
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils

class CrmApprovalProcessPresenter : BaseMvpPresenter<ICrmApprovalProcessView>() {

    override fun initialize() {
        // Falls back to an empty string when no ticket is stored; until this runs, the field below
        // stays null.
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    /**
     * Ticket passed to every CrmParamSet builder in this class; it is read once and not refreshed
     * afterwards.
     */
    private var mCrmTicket: String? = null

    /**日志*/
    fun getApproveInfo(httpCycleContext: HttpCycleContext, activity: Activity, processInstanceId: String?) {
        // Created fresh on each call and captured by both nested callbacks, so rows from the two
        // requests end up in one list: comment-type entries first, then the other comment entries,
        // then the pending-approver rows.
        val apporveInfoList = arrayListOf<CrmApproveInfoBean>()
        CrmApi.getInstance().getComment(CrmParamSet.getComment(
                httpCycleContext,
                processInstanceId,
                mCrmTicket),
                object : OnPlatformCallback<List<CrmCommentBean>>(activity) {
                    override fun onSuccess(data: List<CrmCommentBean>?, stat: Stat?) {
                        super.onSuccess(data, stat)

                        // 加载批注
                        if (!ListUtils.isEmpty(data)) {
                            // The data is scanned twice so entries of type "comment" come before
                            // all other types while keeping server order within each group; for
                            // example, types [approve, comment, reject] produce [comment, approve,
                            // reject].
                            for (commentBean in data!!) {
                                if ("comment" == commentBean.type) {
                                    apporveInfoList.add(CrmApproveInfoBean(commentBean.userName, commentBean.createTime, commentBean.type, commentBean.fullMessage))
                                }
                            }
                        }
                        if (!ListUtils.isEmpty(data)) {
                            for (commentBean in data!!) {
                                if ("comment" != commentBean.type) {
                                    apporveInfoList.add(CrmApproveInfoBean(commentBean.userName, commentBean.createTime, commentBean.type, commentBean.fullMessage))
                                }
                            }
                        }
                        // 加载待审核人
                        CrmApi.getInstance().getCurrentTaskState(CrmParamSet.getCurrentTaskState(httpCycleContext, processInstanceId, mCrmTicket), object : OnPlatformCallback<List<CrmCurrentTaskStateBean>>(activity) {
                            // The view is updated only from inside this nested success handler, so
                            // nothing reaches the view from getApproveInfo unless both requests
                            // reach onSuccess.
                            override fun onSuccess(data: List<CrmCurrentTaskStateBean>?, stat: Stat?) {
                                super.onSuccess(data, stat)
                                if (!ListUtils.isEmpty(data)) {
                                    for (crmCurrentTaskStateBean in data!!) {
                                        // Task entries with no users add no row at all.
                                        if (!ListUtils.isEmpty(crmCurrentTaskStateBean.users)) {
                                            val stringBuilder = StringBuilder()
                                            for (crmUsers in crmCurrentTaskStateBean.users) {
                                                // Each name is followed by a comma, and the trailing
                                                // comma is stripped when the row is built, so users
                                                // "a" and "b" give "a,b". The row gets empty type
                                                // and message fields, which is what sets it apart
                                                // from the comment rows.
                                                stringBuilder.append(crmUsers.username).append(",")
                                            }

                                            //加入数据源
                                            apporveInfoList.add(
                                                    CrmApproveInfoBean(if (stringBuilder.toString().endsWith(",")) stringBuilder.toString().substring(0, stringBuilder.toString().length - 1) else stringBuilder.toString(),
                                                            crmCurrentTaskStateBean.create_time, "", ""))
                                        }
                                    }
                                }


                                //更新数据源
                                try {
                                    // The view may have been detached by the time this
                                    // asynchronous callback runs, hence the check before use.
                                    if (null != view) {
                                        view!!.getApproveInfoResult(apporveInfoList)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })

                    }
                })
    }

    /**合同审批-审核不通过(终止),审核通过*/
    fun contractApprove(activity: Activity, httpCycleContext: HttpCycleContext,
                        processInstanceId: String?, agree: String, assign: String?, comment: String?) {
        // The agree flag is passed through as a string unchanged, and assign and comment may be
        // null; this method adds no validation of its own.
        CrmApi.getInstance().contractApprove(
                CrmParamSet.contractApprove(httpCycleContext,
                        processInstanceId,
                        agree,
                        assign,
                        comment,
                        mCrmTicket),
                object : OnPlatformCallback<CrmContractDetailBean>(activity) {
                    override fun onSuccess(bean: CrmContractDetailBean?, stat: Stat?) {
                        super.onSuccess(bean, stat)
                        try {
                            if (view != null) {
                                // Only the Stat is forwarded; the returned bean is dropped, so the
                                // view has to judge the outcome from the stat alone.
                                view!!.contractApproveResults(stat)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Server-reported errors go through the same view callback as success, so the
                    // view has to tell the two apart by the stat it receives.
                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        try {
                            if (view != null) {
                                view!!.contractApproveResults(stat)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            // A Stat holding only the error code is built here so a failed request
                            // reaches the view in the same form as a server error; the message is
                            // not passed on.
                            val stat = Stat()
                            stat.code = errorCode
                            if (view != null) {
                                view!!.contractApproveResults(stat)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**合同审批-查看合同详情*/
    fun getContractDetail(activity: Activity, httpCycleContext: HttpCycleContext, contractId: String?) {
        CrmApi.getInstance().getContractDetail(
                CrmParamSet.getContractDetail(httpCycleContext,
                        contractId,
                        mCrmTicket),
                object : OnPlatformCallback<CrmContractDetailBean>(activity, "") {

                    // The bean may be null even on success; it is forwarded as is together with
                    // the stat.
                    override fun onSuccess(bean: CrmContractDetailBean?, stat: Stat?) {
                        super.onSuccess(bean, stat)
                        try {
                            if (view != null) {
                                view!!.getContractDetailResults(bean, stat)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // The view receives a null bean together with the error stat, so it has to
                    // handle a missing detail.
                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        try {
                            if (view != null) {
                                view!!.getContractDetailResults(null, stat)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            // As in contractApprove, only the error code survives into the Stat
                            // the view receives.
                            val stat = Stat()
                            stat.code = errorCode
                            if (view != null) {
                                view!!.getContractDetailResults(null, stat)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**获取联系人*/
    fun getCrmContact(activity: Activity, httpCycleContext: HttpCycleContext, pageNub: String, pageSize: String, type: String) {
        // Page number and page size are passed as strings, exactly as given. Only onSuccess is
        // overridden here, so server errors and failures never reach the view from this method.
        CrmApi.getInstance().getContacts(CrmParamSet.getContacts(
                httpCycleContext,
                pageNub,
                pageSize,
                type,
                mCrmTicket),
                object : OnPlatformCallback<CrmContactsBean>(activity) {

                    override fun onSuccess(data: CrmContactsBean?, stat: Stat?) {
                        super.onSuccess(data, stat)
                        try {
                            if (view != null) {
                                view!!.getCrmContactResult(data)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

}
