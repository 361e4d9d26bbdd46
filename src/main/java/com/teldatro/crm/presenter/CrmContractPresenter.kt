/*
 * Presenter for a contract screen that reads a stored CRM ticket once in initialize and attaches
 * it to every CrmApi request it sends. Each public method builds its parameters through
 * CrmParamSet and hands them to CrmApi with an OnPlatformCallback. The outcome goes to the
 * attached ICrmContractView, and each view call is wrapped in a try/catch, so an exception thrown
 * by the view is only logged. getApproveInfo chains two requests and merges comment records and
 * pending task nodes into one list. readBatch posts straight through OkHttpRequest and reports
 * nothing back. initialize must run before any request method, or the ticket goes out as null.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.oblaria.okhttplib.okhttp.utils.ParseUtils
import com.oblaria.okhttplib.utils.StringUtils
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.ICrmContractView
import com.teldatro.model.crm.CrmApproveInfoBean
import com.teldatro.model.crm.CrmCommentBean
import com.teldatro.model.crm.CrmCurrentTaskStateBean
import com.teldatro.model.ungroup.CrmContactsBean
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import org.json.JSONObject
import java.util.ArrayList

class CrmContractPresenter : BaseMvpPresenter<ICrmContractView>() {
    /**
     * Null until initialize runs, then the value stored in preferences, or an empty string when
     * none is stored.
     */
    private var mCrmTicket: String? = null
    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    //获取合同信息
    fun getContractDetail(activity: Activity?, httpCycleContext: HttpCycleContext?, contractId: String?) {
        CrmApi.getInstance()
            .getContractDetail(CrmParamSet.getContractDetail(httpCycleContext, contractId, mCrmTicket), object : OnPlatformCallback<CrmContractDetailBean>(activity, "") {
                // Success hands both the parsed bean and its Stat to the view.
                override fun onSuccess(crmContractDetailBean: CrmContractDetailBean?, stat: Stat?) {
                    super.onSuccess(crmContractDetailBean, stat)
                    try {
                        view?.getContractDetailResults(crmContractDetailBean, stat)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The server answered with a non-success result, so the view gets a null bean plus
                // the server's Stat and must cope with missing detail.
                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                    try {
                        view?.getContractDetailResults(null, stat)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        // A transport failure has no server Stat, so a fresh one is built carrying
                        // only errorCode; msg does not reach the view.
                        val stat = Stat()
                        stat.code = errorCode
                        view?.getContractDetailResults(null, stat)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //审批合同
    fun contractApprove(activity: Activity?, httpCycleContext: HttpCycleContext?, processInstanceId: String?, agree: String?, assign: String?, comment: String?) {
        CrmApi.getInstance()
            .contractApprove(CrmParamSet.contractApprove(httpCycleContext, processInstanceId, agree, assign, comment, mCrmTicket), object : OnPlatformCallback<CrmContractDetailBean>(activity) {
                // The returned bean is ignored; on all three paths the view learns the outcome
                // only through stat.
                override fun onSuccess(crmContractDetailBean: CrmContractDetailBean?, stat: Stat?) {
                    super.onSuccess(crmContractDetailBean, stat)
                    try {
                        view?.contractApproveResults(stat)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                    try {
                        view?.contractApproveResults(stat)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        // As in getContractDetail, the failure Stat carries only the numeric
                        // errorCode.
                        val stat = Stat()
                        stat.code = errorCode
                        view?.contractApproveResults(stat)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //获取审批进度
    fun getApproveInfo(httpCycleContext: HttpCycleContext?, activity: Activity?, processInstanceId: String?) {
        // A new list is created per call and captured by both nested callbacks, so entries from
        // the two requests end up in one list, in the order they are added.
        val approveList: MutableList<CrmApproveInfoBean> = ArrayList()
        CrmApi.getInstance().getComment(CrmParamSet.getComment(httpCycleContext, processInstanceId, mCrmTicket), object : OnPlatformCallback<List<CrmCommentBean>>(activity) {
            override fun onSuccess(crmCommentBeans: List<CrmCommentBean>?, stat: Stat?) {
                super.onSuccess(crmCommentBeans, stat)
                // comments first, then the remaining records
                if (!ListUtils.isEmpty(crmCommentBeans)) {
                    // Two passes over the same list put every "comment" record ahead of the rest
                    // and keep server order within each group; for example [x, comment A, y,
                    // comment B] becomes [comment A, comment B, x, y].
                    for (crmCommentBean in crmCommentBeans!!) {
                        if ("comment" == crmCommentBean.type) {
                            approveList.add(CrmApproveInfoBean(crmCommentBean.userName, crmCommentBean.createTime, crmCommentBean.type, crmCommentBean.fullMessage))
                        }
                    }
                }
                if (!ListUtils.isEmpty(crmCommentBeans)) {
                    for (crmCommentBean in crmCommentBeans!!) {
                        if ("comment" != crmCommentBean.type) {
                            approveList.add(CrmApproveInfoBean(crmCommentBean.userName, crmCommentBean.createTime, crmCommentBean.type, crmCommentBean.fullMessage))
                        }
                    }
                }

                //获取审批节点
                CrmApi.getInstance().getCurrentTaskState(CrmParamSet.getCurrentTaskState(httpCycleContext, processInstanceId, mCrmTicket), object : OnPlatformCallback<List<CrmCurrentTaskStateBean>>(activity) {
                    // The task-state request starts only after the comment request succeeds, and
                    // setApproveList is called only from this override, so the view gets the list
                    // only when both requests succeed.
                    override fun onSuccess(crmCurrentTaskStateBeans: List<CrmCurrentTaskStateBean>?, stat: Stat?) {
                        super.onSuccess(crmCurrentTaskStateBeans, stat)
                        if (!ListUtils.isEmpty(crmCurrentTaskStateBeans)) {
                            for (crmCurrentTaskStateBean in crmCurrentTaskStateBeans!!) {
                                // A task with no users adds no entry.
                                if (!ListUtils.isEmpty(crmCurrentTaskStateBean.users)) {
                                    val stringBuilder = StringBuilder()
                                    for (crmCurrentTaskInfoBean in crmCurrentTaskStateBean.users) {
                                        // Usernames are joined with a trailing comma, which the
                                        // check below strips; users a and b give "a,b," and then
                                        // "a,b".
                                        stringBuilder.append(crmCurrentTaskInfoBean!!.username).append(",")
                                    }
                                    var name = stringBuilder.toString()
                                    if (name.endsWith(",")) {
                                        name = stringBuilder.toString().substring(0, stringBuilder.toString().length - 1)
                                    }
                                    // Pending nodes are appended after all comment records, with
                                    // empty type and message fields.
                                    approveList.add(CrmApproveInfoBean(name, crmCurrentTaskStateBean.create_time, "", ""))
                                }
                            }
                        }
                        try {
                            view?.setApproveList(approveList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    //获取联系人
    fun getCrmContact(activity: Activity?, httpCycleContext: HttpCycleContext?, pageNub: String?, pageSize: String?, type: String?) {
        // Only success is overridden, so on error or failure this method makes no view call; type
        // is passed through to CrmParamSet unchanged.
        CrmApi.getInstance()
            .getContacts(
                CrmParamSet.getContacts(httpCycleContext, pageNub, pageSize, type, mCrmTicket),
                object : OnPlatformCallback<CrmContactsBean>(activity) {
                    override fun onSuccess(crmContactsBean: CrmContactsBean?, stat: Stat?) {
                        super.onSuccess(crmContactsBean, stat)
                        try {
                            view?.getCrmContactResult(crmContactsBean)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            )
    }

    //设置消息已读
    fun readBatch(messageIds: String?) {
        // messageIds is sent as one body parameter exactly as given, and no CRM ticket is added;
        // the empty StringHttpRequestCallback means the response is neither parsed nor reported to
        // a view.
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("messageIds", messageIds)
        OkHttpRequest.post("api/crm/message/v1/readBatch", okHttpRequestParams,
            object : StringHttpRequestCallback() {})
    }

    /**
     * 获取合同导出记录
     *
     * @param id  合同 id
     */
    fun getCrmExportRead(activity: Activity?, httpCycleContext: HttpCycleContext?, id: Int, contractType: Int, type: Int) {
        // id and contractType go into the request, but type is never sent; it is only handed back
        // to the view with each result.
        CrmApi.getInstance()
            .getCrmExportRead(
                CrmParamSet.getCrmExportRead(httpCycleContext, id, contractType, mCrmTicket),
                object : OnPlatformCallback<String>() {
                    // This uses the raw-string onSuccess overload. The body is parsed with
                    // fastjson to read its Stat, and the view is called only when that Stat counts
                    // as success; otherwise this path makes no view call.
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        try {
                            val jsonObject = JSON.parseObject(s)
                            if (jsonObject != null) {
                                val stat = ParseUtils.parseStat(jsonObject)
                                if (StringUtils.isResultSuccess(stat)) {
                                    // The body is parsed a second time with org.json to read
                                    // "data" as a string; optString returns a string instead of
                                    // throwing when the key is absent.
                                    val data = JSONObject(s).optString("data")
                                    view?.getCrmExportRead(data, type)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A server-side error reports null data with the same type.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view?.getCrmExportRead(null, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A transport failure also reports null data; errorCode and msg do not reach
                    // the view.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            val stat = Stat()
                            stat.code = errorCode
                            view?.getCrmExportRead(null, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }
}
