/*
 * Client for the display comparison endpoints. Each method adds a fixed path to the server URL and
 * passes httpRequestLoader the params from DisPlayComparisonParamsSet, a target class and the
 * callback. Methods typed with OnResponseStringCallback pass String::class.java. getAuditDetail is
 * the only call made with getFormParseRequest; all other calls use postFormParseRequest, with form
 * fields or the JSON body the builder set. The class keeps no state of its own.
 */
package com.teldatro.api.displaycomparison

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.model.displaytask.DisPlayTaskBean
import com.teldatro.model.displaytask.DisPlayTaskChildBean
import com.teldatro.model.displaytask.DisplayBean
import com.teldatro.model.displaytask.DisplayCheckBean
import com.teldatro.model.displaytask.DisplayChildTaskDetailBean
import com.teldatro.utils.NewAddressUtils
import kotlin.LazyThreadSafetyMode

/**
 * The constructor is public, so getInstance shares one object only among callers that go through
 * it.
 */
class DisPlayComparisonApi : BaseApi() {

    companion object {
        /**
         * The instance is built lazily under a lock on the first getInstance call.
         */
        @get:JvmName("instanceValue") private val instance: DisPlayComparisonApi by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED){
            DisPlayComparisonApi()
        }
        @JvmStatic
        fun getInstance(): DisPlayComparisonApi = instance
    }

    /**
     * 宣贴监察任务列表获取
     */
    fun getDisplayTaskList(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseCallback<DisPlayTaskBean>?){
        // Every URL here is built from NewAddressUtils.getNewServerUrl(1). The reply is parsed
        // into the given class before it reaches the callback.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/getProblemList",okHttpRequestParams,DisPlayTaskBean::class.java, callback)
    }

    /**
     * 宣贴监查任务相识获取
     */
    fun getDisplayChildTaskList(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseCallback<DisPlayTaskChildBean>?){
        // Expects params from getDisPlayChildTaskList, which carry only problemId.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/getProblemDetail",okHttpRequestParams,DisPlayTaskChildBean::class.java, callback)
    }

    fun getAuditDetail(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseCallback<DisplayChildTaskDetailBean>?){
        // Pairs with the getAuditDetail builder, which sends the problem id under the key id.
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/getAuditDetail",okHttpRequestParams,DisplayChildTaskDetailBean::class.java, callback)
    }
    /**
     * 提交重拍任务
     */
    fun postDisplayChildTaskList(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseStringCallback?){
        // Shares its path with postRestartTakePhoto, so the two differ only in the params passed
        // in; with postDisPlayChildTaskList params and an empty shelf list, no JSON body is set.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/problem/submit",okHttpRequestParams,String::class.java, callback)
    }

    /**
     * 获取已审核任务列表
     */
    fun getDisplayCheckList(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseCallback<DisplayCheckBean>?){
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/getAuditList",okHttpRequestParams,DisplayCheckBean::class.java, callback)
    }

    /**
     * 获取已审核任务相识详情
     */
    fun getChildTaskDetail( okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseCallback<DisplayBean>?){
        // Params from getChildTaskDetail carry both problemId and problemShelfId.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/getProblemShelfDetail",okHttpRequestParams,DisplayBean::class.java, callback)
    }

    /**
     * 重新拍摄任务
     */
    fun postRestartTakePhoto(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseStringCallback?){
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/problem/submit",okHttpRequestParams,String::class.java, callback)
    }


    /**
     * 审核通过或者拒绝
     */
    fun postPassOrRefuse(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseStringCallback?){
        // With postPassOrRefuse params, the shelf id is sent as problemShelfLogId, and the reject
        // reason is sent only when it is not blank.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/problemShelf/audit",okHttpRequestParams,String::class.java, callback)
    }

    /**
     * 向上级提交申诉或批准申述
     */
    fun postAppealOrApprove(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseStringCallback?){
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/problemShelf/appeal",okHttpRequestParams,String::class.java, callback)
    }

    /**
     * 提交陈列点位清除
     */
    fun clearShelf(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseStringCallback?){
        // With clearShelf params, an empty or null shelf list leaves no JSON body to post.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/problemShelf/clear",okHttpRequestParams,String::class.java, callback)
    }
    /**
     * 提交点位复审
     */
    fun postAppealMark(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseStringCallback?){
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/problemShelf/mark",okHttpRequestParams,String::class.java, callback)
    }

    /**
     * 获取当前批次号
     */
    fun getBatchNum(okHttpRequestParams: OkHttpRequestParams?, callback: OnResponseStringCallback?){
        // Params from getBatchNum carry only the base fields, and the reply reaches the callback
        // as a String.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(1)+"/api/aicheck/medicine/app/problemShelf/fetchBatchNum",okHttpRequestParams,String::class.java, callback)
    }
}
