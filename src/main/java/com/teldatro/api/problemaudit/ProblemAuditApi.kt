/*
 * Sends the audit, workshop, notice and dashboard HTTP requests as one-line methods. Each method
 * passes a prepared OkHttpRequestParams and a callback to the httpRequestLoader inherited from
 * BaseApi. A method only chooses the path, the GET or POST loader call, and whether a model class
 * is passed for parsing. Where a class is passed, it is the model or element type, and the
 * callback receives that type or a List of it; where none is passed, the callback is String or
 * star-typed. The only state is the single instance held by the companion object.
 */
package com.teldatro.api.problemaudit

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.problemaudit.ApplicationNameBean
import com.teldatro.model.problemaudit.AuditCheckItemBean
import com.teldatro.model.problemaudit.AuditConfigBean
import com.teldatro.model.problemaudit.AuditMsgBean
import com.teldatro.model.problemaudit.AuditRemindUserBean
import com.teldatro.model.problemaudit.AuditStatistic
import com.teldatro.model.problemaudit.AuditStatisticDetail
import com.teldatro.model.problemaudit.ProblemAuditDetailsBean
import com.teldatro.model.problemaudit.WorkShopAuditDetailsBean

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class ProblemAuditApi : BaseApi() {

    /**
     * No model class is passed, so this uses the three-argument loader overload and the callback
     * is typed String. getRemindList, getAuditWorkShopList and getAuditOrg follow the same
     * pattern.
     */
    fun getAuditList(params: OkHttpRequestParams, callback: OnResponseCallback<String>) {

        httpRequestLoader.postFormParseRequest("/api/aicheck/execution/record/v1/getAuditList", params, callback)
    }

    fun getRemindList(params: OkHttpRequestParams, callback: OnResponseCallback<String>) {

        httpRequestLoader.postFormParseRequest("/api/aicheck/execution/record/v1/pageRemindList", params, callback)
    }

    fun getAuditWorkShopList(params: OkHttpRequestParams, callback: OnResponseCallback<String>) {

        httpRequestLoader.postFormParseRequest("/api/aicheck/workshop/v1/getAbnormalList", params, callback)
    }

    /**
     * The class argument is the element type, while the callback expects a List of it.
     * getSWApplicationList, getApplicationByLabel, getCheckItem and getRemindUserList pair a
     * single bean class with a List callback in the same way.
     */
    fun getApplicationList(params: OkHttpRequestParams, callback: OnResponseCallback<List<ApplicationNameBean>>) {

        httpRequestLoader.postFormParseRequest("/api/aicheck/execution/record/v1/getApplicationList", params, ApplicationNameBean::class.java, callback)
    }

    fun getSWApplicationList(params: OkHttpRequestParams, callback: OnResponseCallback<List<ApplicationNameBean>>) {
        httpRequestLoader.postFormParseRequest("/api/aicheck/workshop/v1/getSWApplicationList", params, ApplicationNameBean::class.java, callback)
    }

    fun getAuditDetail(params: OkHttpRequestParams, callback: OnResponseCallback<ProblemAuditDetailsBean>) {

        httpRequestLoader.postFormParseRequest("/api/aicheck/execution/record/v1/getAuditDetailById", params, ProblemAuditDetailsBean::class.java, callback)
    }

    fun getAuditWorkShopDetail(params: OkHttpRequestParams, callback: OnResponseCallback<WorkShopAuditDetailsBean>) {

        httpRequestLoader.postFormParseRequest("/api/aicheck/workshop/v1/getAbnormalDetailById", params, WorkShopAuditDetailsBean::class.java, callback)
    }

    /**
     * With no class passed for parsing, the star-projected callback lets a callback of any result
     * type be supplied. misDelete, workShopMisDelete and saveConfig do the same.
     */
    fun audit(params: OkHttpRequestParams, callback: OnResponseCallback<*>) {

        httpRequestLoader.postFormParseRequest("/api/aicheck/execution/record/v1/audit", params, callback)
    }

    fun getAICheckAuditMessageList(params: OkHttpRequestParams, callback: OnResponseCallback<AuditMsgBean>) {

        httpRequestLoader.postFormParseRequest("/api/aicheck/execution/record/v1/getAICheckAuditMessageList", params, AuditMsgBean::class.java, callback)
    }

    /**
     * Goes through the GET loader call with AuditMsgBean as the parse type, while the callback
     * stays star-typed.
     */
    fun auditDelete(params: OkHttpRequestParams, callback: OnResponseCallback<*>) {

        httpRequestLoader.getFormParseRequest("/api/aicheck/execution/record/v1/ai/check/delete", params, AuditMsgBean::class.java, callback)
    }

    fun misDelete(params: OkHttpRequestParams, callback: OnResponseCallback<*>) {

        httpRequestLoader.postFormParseRequest("/api/aicheck/execution/record/v1/misdetect", params, callback)
    }

    fun workShopMisDelete(params: OkHttpRequestParams, callback: OnResponseCallback<*>) {

        httpRequestLoader.postFormParseRequest("/api/aicheck/workshop/v1/misdetect", params, callback)
    }

    fun getAuditOrg(params: OkHttpRequestParams, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("api/aicheck/execution/record/v1/getLevelTree", params, callback)
    }

    /**
     * One of the GET calls here, alongside auditDelete, getSceneNotApplicable and
     * getRemindUserList; the rest use the POST call.
     */
    fun getConfig(params: OkHttpRequestParams, callback: OnResponseCallback<AuditConfigBean>) {

        httpRequestLoader.getFormParseRequest("api/aicheck/notice/v1/getConfig", params, AuditConfigBean::class.java, callback)
    }

    fun saveConfig(params: OkHttpRequestParams, callback: OnResponseCallback<*>) {

        httpRequestLoader.postFormParseRequest("api/aicheck/notice/v1/saveConfig", params, callback)
    }

    fun getStatisticList(params: OkHttpRequestParams, callback: OnResponseCallback<AuditStatistic>) {

        httpRequestLoader.postFormParseRequest("api/aicheck/notice/v2/pageStatistic", params, AuditStatistic::class.java, callback)
    }

    fun getStatisticDetail(params: OkHttpRequestParams, callback: OnResponseCallback<AuditStatisticDetail>) {

        httpRequestLoader.postFormParseRequest("api/aicheck/notice/v2/pageStatisticDetail", params, AuditStatisticDetail::class.java, callback)
    }

    /**
     * The out projection lets a caller pass a callback typed with any subtype of
     * List<AuditCheckItemBean>, such as an ArrayList of them.
     */
    fun getCheckItem(params: OkHttpRequestParams, callback: OnResponseCallback<out List<AuditCheckItemBean>>) {

        httpRequestLoader.postFormParseRequest("api/aicheck/dashboard/v1/check/item", params, AuditCheckItemBean::class.java, callback)
    }

    fun getApplicationByLabel(params: OkHttpRequestParams, callback: OnResponseCallback<List<ApplicationNameBean>>) {

        httpRequestLoader.postFormParseRequest("api/aicheck/execution/record/v1/getApplicationByLabel", params, ApplicationNameBean::class.java, callback)
    }

    fun getSceneNotApplicable(params: OkHttpRequestParams, callback: OnResponseCallback<String>) {

        httpRequestLoader.getFormParseRequest("api/aicheck/execution/record/v1/sceneNotApplicable", params, callback)
    }

    fun getRemindUserList(params: OkHttpRequestParams, callback: OnResponseCallback<List<AuditRemindUserBean>>) {

        httpRequestLoader.getFormParseRequest("api/aicheck/execution/record/v1/getRemindUserList", params, AuditRemindUserBean::class.java, callback)

    }

    companion object {
        /**
         * Without the rename, the property's JVM getter would also be named getInstance and clash
         * with the explicit function below.
         */
        @get:JvmName("instanceValue")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ProblemAuditApi()
        }
        @JvmStatic
        fun getInstance(): ProblemAuditApi = instance
    }
}
