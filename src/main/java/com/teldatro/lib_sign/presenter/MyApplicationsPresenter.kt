/*
 * Sends paged POST requests for attendance applications and reports each result to the attached
 * view. doShowUserApplyRequest chooses an endpoint and body fields from type, applyType and state,
 * then parses the reply through DataProvider. getAuditedApplyInfo posts to a config endpoint,
 * parses the JSON with Gson and reshapes each record through changeBean into the same
 * UserApplyList form, so the view handles both paths through one success method. A bad status, a
 * parse or mapping exception and an HTTP failure all end in doShowUserApplyRequestFailed.
 * changeBean refills the presenter's own list fields, so each call overwrites what the previous
 * call returned.
 */
package com.teldatro.lib_sign.presenter

import android.util.Log
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.lib_sign.view.IMyApplicationsView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.AuditedApplyList
import com.teldatro.model.ungroup.UserApplyEntity
import com.teldatro.model.ungroup.UserApplyList
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.socks.library.KLog

class MyApplicationsPresenter : BaseMvpPresenter<IMyApplicationsView>() {

    /**
     * Sent as pageSize by both request methods, so every page asks for up to 50 records.
     */
    private val PAGE_SIZE = 50
    /**
     * Buffers reused by changeBean: it clears and refills them on every call, so the view receives
     * the same UserApplyList instance each time.
     */
    private val contentList = ArrayList<UserApplyEntity>()
    private val userApplyList = UserApplyList()

    override fun initialize() {

    }

    /**
     * Routing example: with type 1 the request always goes to showUserApplyTypeByType with
     * applyType and userId, and state is not sent. With type 2, applyType 3 and state -777 it goes
     * to needAngreeApplyType with applyType 3 and no state field. With type 2, applyType -1 and
     * state 0 it goes to showUserApply with state 0 and no applyType field.
     */
    fun doShowUserApplyRequest(cycleContext: HttpCycleContext, pageNumber: Int, state: Int, applyType: Int, orderType: Int, userId: Int, type: Int) {

        val okHttpRequestParams = OkHttpRequestParams(cycleContext)
        okHttpRequestParams.addBodyParameter("pageSize", PAGE_SIZE)
        okHttpRequestParams.addBodyParameter("pageNumber", pageNumber)
        okHttpRequestParams.addBodyParameter("orderType", orderType)
        // The URL stays at this default only when type is not 1, applyType is not -1 and state is
        // not -777.
        var url: String = "/teldatro/attendance/apply/showUserApplyTypeByType"
        if (type == 1) {
            url = "/teldatro/attendance/apply/showUserApplyTypeByType"
            okHttpRequestParams.addBodyParameter("applyType", applyType)
            okHttpRequestParams.addBodyParameter("userId", userId)
        } else {
            // -1 means no application-type filter, so no applyType field is sent in that case.
            if (applyType == -1) {
                url = "/teldatro/attendance/apply/showUserApply"
            } else {
                okHttpRequestParams.addBodyParameter("applyType", applyType)
            }
            // -777 selects the "waiting for my approval" lists
            if (state == -777) {
                if (applyType == -1) {
                    url = "/teldatro/attendance/apply/needAngreeApply"
                } else {
                    url = "/teldatro/attendance/apply/needAngreeApplyType"
                }
            } else {
                okHttpRequestParams.addBodyParameter("state", state)
            }
        }
        OkHttpRequest.post(false, url, okHttpRequestParams, object : StringHttpRequestCallback() {

            override fun onStart() {


            }

            override fun onSuccess(data: String?) {
                try {
                    val providerUserApplysData = DataProvider.getInstance().providerUserApplysData(context, data)
                    // Success requires a non-null result whose status code equals this exact value
                    // and whose successEntity is present; anything else reports failure.
                    if (providerUserApplysData != null && providerUserApplysData.statusCode == 24577 && providerUserApplysData.responseEntity != null && providerUserApplysData.responseEntity.successEntity != null) {
                        view?.doShowUserApplyRequestSuccess(providerUserApplysData.responseEntity.successEntity)

                    } else {
                        view?.doShowUserApplyRequestFailed()
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // The nested try keeps an exception thrown by the view's failure handler from
                    // escaping the HTTP callback.
                    try {
                        view?.doShowUserApplyRequestFailed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }
            override fun onFailure(failureCode: Int, msg: String?) {
                try {
                    view?.doShowUserApplyRequestFailed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * 获取相关配置人申请信息
     */
    fun getAuditedApplyInfo(cycleContext: HttpCycleContext, pageNumber: Int, orderType: Int, applyType: Int) {
        val okHttpRequestParams = OkHttpRequestParams(cycleContext)
        okHttpRequestParams.addBodyParameter("pageSize", PAGE_SIZE)
        okHttpRequestParams.addBodyParameter("pageNumber", pageNumber)
        okHttpRequestParams.addBodyParameter("orderType", orderType)
        // -1 means no type filter, so the applyType field is left out of the body.
        if (-1 != applyType) {
            okHttpRequestParams.addBodyParameter("applyType", applyType)
        }
        OkHttpRequest.post(false, "/teldatro/attendance/config/getApplyByTarget", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val applyListBean = GsonUtils.fromJson(data, AuditedApplyList::class.java)
                    // The result must be exactly "ok". A null result fails this comparison without
                    // throwing and goes to the failure branch.
                    if ("ok" == applyListBean.result) {
                        view?.doShowUserApplyRequestSuccess(changeBean(applyListBean))
                    } else {
                        view?.doShowUserApplyRequestFailed()
                    }
                } catch (e: Exception) {
                    // Any exception from Gson parsing or from changeBean's walk of the nested data
                    // lands here and is reported as a failure.
                    KLog.e("Apply Data parse error！")
                    try {
                        view?.doShowUserApplyRequestFailed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Logs the error and reports failure to the view.
                Log.i("getAuditedApplyInfo", "errorMessage: $errorMessage" + "  resultCode：" + resultCode)
                try {
                    view?.doShowUserApplyRequestFailed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                Log.i("getAuditedApplyInfo", "msg: $msg" + "  errorCode：" + errorCode)
                try {
                    view?.doShowUserApplyRequestFailed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Copies each record into a UserApplyEntity under different names: afterTime becomes
     * afterWork, startTime becomes startWork, applyType becomes sourceType, userName becomes
     * showName, and the id becomes the string sourceId. It then copies the page metadata; for
     * example, 3 records give a content list of size 3 plus the server's page counts.
     */
    private fun changeBean(applyListBean: AuditedApplyList): UserApplyList {
        // Clearing first stops a new page from being appended after the entries of the previous
        // response.
        if (!ListUtils.isEmpty(contentList)) {
            contentList.clear()
        }
        for (i in 0 until applyListBean.data.data.content.size) {
            val bean = applyListBean.data.data.content[i]
            val userApplyEntity = UserApplyEntity()
            userApplyEntity.afterWork = bean.afterTime
            userApplyEntity.startWork = bean.startTime
            userApplyEntity.createTime = bean.createTime
            userApplyEntity.sourceType = bean.applyType
            userApplyEntity.sourceId = bean.id.toString()
            userApplyEntity.enterpriseId = bean.enterpriseId
            userApplyEntity.showName = bean.userName
            userApplyEntity.state = bean.state
            userApplyEntity.more = bean.more
            userApplyEntity.userId = bean.userId
            userApplyEntity.isFlow = bean.isFlow
            contentList.add(userApplyEntity)
        }
        userApplyList.content = contentList
        userApplyList.pageCount = applyListBean.data.data.pageCount
        userApplyList.pageNumber = applyListBean.data.data.pageNumber
        userApplyList.pageSize = applyListBean.data.data.pageSize
        userApplyList.totalCount = applyListBean.data.data.totalCount
        return userApplyList
    }
}
