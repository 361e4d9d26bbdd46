/*
 * Wraps the module's callback-based network calls as suspend functions that return a Result
 * instead of throwing. Each save method takes one of the nested parameter classes and, where
 * needed, turns it through a private builder into a CruiseLiveCheckItemInput whose multiCmd holds
 * a single CruiseItemBean. That object is serialized with Gson into a JSON body and sent through
 * CruiseShopApi.saveLiveCheckAll, and the callback resumes the suspended coroutine. The shared
 * state is a weak reference to the application context, used for reform text and a localized
 * delete message, plus a lazily fetched OkHttpClient. Every callback branch and every catch block
 * resumes the coroutine with Result.success or Result.failure.
 */
package com.teldatro.lib_patrol_shop.repository

import android.content.Context
import com.oblaria.okhttplib.okhttp.DataRequestListener
import com.oblaria.okhttplib.okhttp.OkDataRequest
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopFunction
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * 巡店模块 Repository
 * 负责网络请求和数据处理
 */
class CruiseShopRepository(context: Context) {

    /**
     * Log tag passed to every KLog call in this class.
     */
    val TAG = "CruiseShopRepository"

    /**
     * Keeps only the application context, through a weak reference, so the repository does not
     * keep it alive; get() can return null, which some save methods check before sending.
     */
    private val contextRef = WeakReference(context.applicationContext)

    /** 获取 OkHttpClient */
    val okHttpClient: OkHttpClient? by lazy {
        // Read once, on first access, from the OkHttpManager singleton; the safe call makes it
        // null if getInstance returns null, and that value is handed to OkDataRequest as is.
        OkHttpManager.getInstance()?.okHttpClient
    }

    // ==================== 任务相关请求 ====================

    /**
     * 获取巡店任务详情
     */
    suspend fun getTaskDetail(taskId: String): Result<CruiseShopObj> = withContext(Dispatchers.IO) {
        // The listener callbacks resume this continuation; because the block sits inside
        // withContext(Dispatchers.IO), the request is started from an IO thread rather than the
        // caller's.
        suspendCancellableCoroutine { continuation ->
            try {
                // The request URL is derived from taskId alone; no body is sent for this lookup.
                val url = CruiseShopFunction.getTaskDetail2(taskId)
                KLog.i(TAG, "getTaskDetail2: $url")

                // The class token tells OkDataRequest which type to parse the response into for
                // the listener.
                OkDataRequest.dataRequest(
                    CruiseShopObj::class.java,
                    okHttpClient,
                    object : DataRequestListener<CruiseShopObj> {
                        override fun onSuccess(data: CruiseShopObj?, requestId: Int) {
                            KLog.i(TAG, "getTaskDetail2 success")
                            // A null body still counts as success: the caller gets an empty
                            // CruiseShopObj built from taskId, so success never carries null data.
                            continuation.resume(Result.success(data ?: CruiseShopObj(taskId)))
                        }

                        override fun onFailure(
                            errorMessage: String?,
                            exception: Exception?,
                            requestId: Int,
                            errorCode: Int
                        ) {
                            KLog.e(TAG, "getTaskDetail2 failure: $errorMessage")
                            // Only the message survives; exception and errorCode are dropped, and
                            // a null message becomes "Network error".
                            continuation.resume(Result.failure(Exception(errorMessage ?: "Network error")))
                        }
                    }, url, null
                )
            } catch (e: Exception) {
                KLog.e(TAG, "getTaskDetail2 error: ${e.message}")
                // Catches exceptions thrown while the URL is built or the request is dispatched,
                // so they reach the caller as a failure instead of escaping the coroutine.
                continuation.resume(Result.failure(e))
            }
        }
    }

    /**
     * 创建视频验店任务
     */
    suspend fun createLiveCheckTask(params: OkHttpRequestParams): Result<CruiseCreateLiveTaskResult> = withContext(Dispatchers.IO) {
        // Same bridge pattern as getTaskDetail, but the caller builds the request params and
        // CruiseShopApi sends them unchanged.
        suspendCancellableCoroutine { continuation ->
            try {
                CruiseShopApi.getInstance().createLiveCheckTask(
                    params,
                    object : DataRequestListener<CruiseCreateLiveTaskResult> {
                        override fun onSuccess(data: CruiseCreateLiveTaskResult?, requestId: Int) {
                            // A null response becomes a default-constructed
                            // CruiseCreateLiveTaskResult, so success never carries null.
                            continuation.resume(Result.success(data ?: CruiseCreateLiveTaskResult()))
                        }

                        override fun onFailure(
                            errorMessage: String?,
                            exception: Exception?,
                            requestId: Int,
                            errorCode: Int
                        ) {
                            // Error code and exception are discarded; callers only see the message
                            // text.
                            continuation.resume(Result.failure(Exception(errorMessage ?: "Network error")))
                        }
                    }
                )
            } catch (e: Exception) {
                continuation.resume(Result.failure(e))
            }
        }
    }

    /**
     * 创建自查任务
     */
    suspend fun createIntrospectionTask(params: OkHttpRequestParams): Result<CruiseCreateLiveTaskResult> = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            try {
                // Goes through the same CruiseShopApi.createLiveCheckTask call and result mapping
                // as createLiveCheckTask, so what gets created depends only on the params the
                // caller passes.
                CruiseShopApi.getInstance().createLiveCheckTask(
                    params,
                    object : DataRequestListener<CruiseCreateLiveTaskResult> {
                        override fun onSuccess(data: CruiseCreateLiveTaskResult?, requestId: Int) {
                            // Null data is replaced with an empty result object, as in
                            // createLiveCheckTask.
                            continuation.resume(Result.success(data ?: CruiseCreateLiveTaskResult()))
                        }

                        override fun onFailure(
                            errorMessage: String?,
                            exception: Exception?,
                            requestId: Int,
                            errorCode: Int
                        ) {
                            continuation.resume(Result.failure(Exception(errorMessage ?: "Network error")))
                        }
                    }
                )
            } catch (e: Exception) {
                continuation.resume(Result.failure(e))
            }
        }
    }

    // ==================== 检查项保存相关请求 ====================

    /**
     * 提交检查项 V1
     */
    suspend fun saveLiveCheckItemV1(params: SaveCheckItemParams): Result<SaveCheckItemResult> =
        suspendCancellableCoroutine { continuation ->
            try {
                // Unlike the task methods, this one is not wrapped in withContext, so the JSON
                // build and the request dispatch run on the caller's dispatcher.
                val cruiseLiveCheckItemInput = buildCheckItemInput(params)
                // Default Gson leaves out null fields, so any CruiseItemBean property the builder
                // did not set is missing from the JSON, not sent as null.
                val json = Gson().toJson(cruiseLiveCheckItemInput)
                val requestParams = OkHttpRequestParams()
                // The serialized object becomes the request body; nothing else is added to these
                // params.
                requestParams.applicationStringJson(json)
                // Logs the full JSON body for each submit.
                KLog.i(TAG, "saveLiveCheckItemV1: $json")
                // All save methods share this endpoint; the callback has three outcomes, and both
                // error branches collapse into a failure holding only the message.
                CruiseShopApi.getInstance().saveLiveCheckAll(
                    requestParams,
                    object : OnResponseCallback<LiveCheckResult>() {
                        override fun onSuccess(data: LiveCheckResult?) {
                            // The caller's input is returned in the inputItem slot so the caller
                            // can match the response to the item it saved, for example through
                            // position; the other two input slots stay null.
                            continuation.resume(Result.success(SaveCheckItemResult(
                                inputItem = params,
                                liveCheckResult = data
                            )))
                        }

                        override fun onSuccessError(resultCode: String?, msg: String?) {
                            // The result code is dropped; a null message becomes "Unknown error".
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }
                    }
                )
            } catch (e: Exception) {
                KLog.e(TAG, "saveLiveCheckItemV1 error: ${e.message}")
                // Any exception thrown while building or serializing the input ends up here as a
                // failure.
                continuation.resume(Result.failure(e))
            }
        }

    /**
     * 提交检查项 V1（含规则列表和照片）
     */
    suspend fun saveLiveCheckV1(params: SaveCheckItemWithRulesParams): Result<SaveCheckItemResult> =
        suspendCancellableCoroutine { continuation ->
            val context = contextRef.get()
            // If the application context has already been collected, the call fails with "Context
            // is null" before any JSON is built or sent.
            if (context == null) {
                continuation.resume(Result.failure(Exception("Context is null")))
                return@suspendCancellableCoroutine
            }
            try {
                // This builder also applies changeList overrides and attaches photos.
                val cruiseLiveCheckItemInput = buildCheckItemInputWithRules(params)
                val json = Gson().toJson(cruiseLiveCheckItemInput)
                val requestParams = OkHttpRequestParams()
                requestParams.applicationStringJson(json)
                KLog.i(TAG, "saveLiveCheckV1: $json")
                CruiseShopApi.getInstance().saveLiveCheckAll(
                    requestParams,
                    object : OnResponseCallback<LiveCheckResult>() {
                        override fun onSuccess(data: LiveCheckResult?) {
                            // The input goes back in the inputItemRules slot; liveCheckResult may
                            // be null here, since this method does not reject an empty response.
                            continuation.resume(Result.success(SaveCheckItemResult(
                                inputItemRules = params,
                                liveCheckResult = data
                            )))
                        }

                        override fun onSuccessError(resultCode: String?, msg: String?) {
                            // The server's result code is discarded; only the message, or "Unknown
                            // error", reaches the caller.
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }
                    }
                )
            } catch (e: Exception) {
                // Exceptions thrown while building or dispatching become a failure instead of
                // propagating.
                KLog.e(TAG, "saveLiveCheckV1 error: ${e.message}")
                continuation.resume(Result.failure(e))
            }
        }

    /**
     * 提交检查项 V1（照片 + 评分选项版本）
     */
    suspend fun saveLiveCheckV1Pics(params: SaveCheckItemPicsParams): Result<SaveCheckItemResult> =
        suspendCancellableCoroutine { continuation ->
            val context = contextRef.get()
            // Same early check as saveLiveCheckV1, even though the builder used here takes no
            // context.
            if (context == null) {
                continuation.resume(Result.failure(Exception("Context is null")))
                return@suspendCancellableCoroutine
            }
            try {
                // This builder sends status, photos, copy-to users and the chosen score option,
                // but no rule statuses, description or reform.
                val cruiseLiveCheckItemInput = buildCheckItemInputWithPics(params)
                val json = Gson().toJson(cruiseLiveCheckItemInput)
                val requestParams = OkHttpRequestParams()
                requestParams.applicationStringJson(json)
                KLog.i(TAG, "saveLiveCheckV1Pics: $json")
                CruiseShopApi.getInstance().saveLiveCheckAll(
                    requestParams,
                    object : OnResponseCallback<LiveCheckResult>() {
                        override fun onSuccess(data: LiveCheckResult?) {
                            // The input goes back in the inputParams slot, so the caller can tell
                            // which of the three save variants produced a SaveCheckItemResult.
                            continuation.resume(Result.success(SaveCheckItemResult(
                                inputParams = params,
                                liveCheckResult = data
                            )))
                        }

                        override fun onSuccessError(resultCode: String?, msg: String?) {
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }
                    }
                )
            } catch (e: Exception) {
                KLog.e(TAG, "saveLiveCheckV1Pics error: ${e.message}")
                continuation.resume(Result.failure(e))
            }
        }

    /**
     * 提交检查点
     */
    suspend fun saveLiveCheckPoints(params: SaveCheckItemPointsParams): Result<SaveCheckItemPointsResult> =
        suspendCancellableCoroutine { continuation ->
            val context = contextRef.get()
            // Here the context is needed later as well, to read the localized delete message
            // inside the error callbacks.
            if (context == null) {
                continuation.resume(Result.failure(Exception("Context is null")))
                return@suspendCancellableCoroutine
            }
            try {
                // The points builder sends rules, description, status and reform, but never
                // attaches or score options.
                val cruiseLiveCheckItemInput = buildCheckItemInputPoints(params)
                val json = Gson().toJson(cruiseLiveCheckItemInput)
                val requestParams = OkHttpRequestParams()
                requestParams.applicationStringJson(json)
                KLog.i(TAG, "saveLiveCheckPoints: $json")
                // The resource id is captured before the callback so both error branches can show
                // the same text.
                val deletingResId = R.string.being_deleted
                // saveLiveCheckPointsFlag 为 1 时表示删除操作
                val isDeleting = params.saveLiveCheckPointsFlag == 1
                // isDeleting is fixed before sending, so the error text depends on the request
                // flag, not on anything the server returns.
                CruiseShopApi.getInstance().saveLiveCheckAll(
                    requestParams,
                    object : OnResponseCallback<LiveCheckResult>() {
                        override fun onSuccess(data: LiveCheckResult?) {
                            // Unlike the V1 saves, a null response is a failure here, because
                            // SaveCheckItemPointsResult needs a non-null liveCheckResult.
                            if (data == null) {
                                continuation.resume(Result.failure(Exception("Empty response")))
                                return
                            }
                            // Echoes the input params, including rulePosition, position and the
                            // old and new score fields, so the caller can update the matching row.
                            continuation.resume(Result.success(SaveCheckItemPointsResult(
                                inputParams = params,
                                liveCheckResult = data
                            )))
                        }

                        override fun onSuccessError(resultCode: String?, msg: String?) {
                            // For a delete, the server message is replaced by the localized
                            // being_deleted string; the context captured by the earlier null check
                            // stays reachable through this closure until the callback runs.
                            val message = if (isDeleting) context.getString(deletingResId) else msg
                            continuation.resume(Result.failure(Exception(message ?: "Unknown error")))
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            // Same substitution as in onSuccessError: with flag 1 the caller never
                            // sees the server's message or code.
                            val message = if (isDeleting) context.getString(deletingResId) else msg
                            continuation.resume(Result.failure(Exception(message ?: "Unknown error")))
                        }
                    }
                )
            } catch (e: Exception) {
                KLog.e(TAG, "saveLiveCheckPoints error: ${e.message}")
                continuation.resume(Result.failure(e))
            }
        }

    /**
     * 提交检查点分数
     */
    suspend fun saveLiveCheckPointsScore(params: SaveCheckItemScoreParams): Result<LiveCheckResult> =
        suspendCancellableCoroutine { continuation ->
            try {
                // The params are built by CruiseShopParamsSet, not through Gson; the fourth
                // argument is passed as null, and oldScore, isHandler and position are not sent.
                val requestParams = CruiseShopParamsSet.saveLiveCheckPointsScore(
                    params.taskId, params.detailId, params.score, null, params.count, params.version
                )
                // Logs only taskId and score, not the full request.
                KLog.i(TAG, "saveLiveCheckPointsScore: taskId=${params.taskId}, score=${params.score}")
                CruiseShopApi.getInstance().saveLiveCheckAll(requestParams,
                    object : OnResponseCallback<LiveCheckResult>() {
                        override fun onSuccess(data: LiveCheckResult?) {
                            // An empty response is turned into a failure so success always carries
                            // a LiveCheckResult.
                            if (data == null) {
                                continuation.resume(Result.failure(Exception("Empty response")))
                                return
                            }
                            // Returns the raw LiveCheckResult; unlike the other saves, no input
                            // params are attached.
                            continuation.resume(Result.success(data))
                        }
                        override fun onSuccessError(resultCode: String?, msg: String?) {
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }
                        override fun onFailure(errorCode: Int, msg: String?) {
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }
                    })
            } catch (e: Exception) {
                // Exceptions from building params or dispatching become a failure.
                KLog.e(TAG, "saveLiveCheckPointsScore error: ${e.message}")
                continuation.resume(Result.failure(e))
            }
        }

    /**
     * 提交冗余标志
     */
    suspend fun saveLiveCheckRedudence(params: SaveCheckItemRedudenceParams): Result<SaveCheckItemRedudenceResult> =
        suspendCancellableCoroutine { continuation ->
            try {
                // The caller supplies ready-made request params, which are passed on unchanged;
                // this method only keeps the position for the result.
                KLog.i(TAG, "saveLiveCheckRedudence: position=${params.position}")
                CruiseShopApi.getInstance().saveLiveCheckAll(params.requestParams,
                    object : OnResponseCallback<LiveCheckResult>() {
                        override fun onSuccess(data: LiveCheckResult?) {
                            // A null response is treated as failure, because
                            // SaveCheckItemRedudenceResult needs a non-null liveCheckResult.
                            if (data == null) {
                                continuation.resume(Result.failure(Exception("Empty response")))
                                return
                            }
                            // Echoes position so the caller can find the row the response belongs
                            // to.
                            continuation.resume(Result.success(SaveCheckItemRedudenceResult(
                                position = params.position,
                                liveCheckResult = data
                            )))
                        }
                        override fun onSuccessError(resultCode: String?, msg: String?) {
                            // The result code is discarded; the message, or "Unknown error", is
                            // all the caller gets.
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }
                        override fun onFailure(errorCode: Int, msg: String?) {
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }
                    })
            } catch (e: Exception) {
                // Exceptions from dispatching become a failure result.
                KLog.e(TAG, "saveLiveCheckRedudence error: ${e.message}")
                continuation.resume(Result.failure(e))
            }
        }

    /**
     * 提交检查点金额
     */
    suspend fun saveLiveCheckPointsMoney(params: SaveCheckItemMoneyParams): Result<LiveCheckResult> =
        suspendCancellableCoroutine { continuation ->
            try {
                // The params are built by CruiseShopParamsSet from money, moneyTimes and version;
                // oldMoney is carried in the params object but not sent.
                val requestParams = CruiseShopParamsSet.saveLiveCheckPointsMoney(
                    params.taskId, params.detailId, params.money, params.moneyTimes, params.version
                )
                // Logs taskId and money only.
                KLog.i(TAG, "saveLiveCheckPointsMoney: taskId=${params.taskId}, money=${params.money}")
                CruiseShopApi.getInstance().saveLiveCheckAll(requestParams,
                    object : OnResponseCallback<LiveCheckResult>() {
                        override fun onSuccess(data: LiveCheckResult?) {
                            // A null response is a failure, so success always holds data.
                            if (data == null) {
                                continuation.resume(Result.failure(Exception("Empty response")))
                                return
                            }
                            // Returns the server result directly, without the input params.
                            continuation.resume(Result.success(data))
                        }
                        override fun onSuccessError(resultCode: String?, msg: String?) {
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }
                        override fun onFailure(errorCode: Int, msg: String?) {
                            continuation.resume(Result.failure(Exception(msg ?: "Unknown error")))
                        }
                    })
            } catch (e: Exception) {
                // Exceptions thrown before or during dispatch are reported as a failure.
                KLog.e(TAG, "saveLiveCheckPointsMoney error: ${e.message}")
                continuation.resume(Result.failure(e))
            }
        }

    // ==================== 数据 Class ====================

    /**
     * 提交检查项参数
     */
    data class SaveCheckItemParams(
        val position: Int,
        val taskId: String?,
        val evaluationId: String?,
        val status: Int,
        val saveLiveCheckPointsFlag: Int,
        val rulesList: List<CruiseRulesBo>?,
        val optionScore: String? = null,
        val optionId: Int? = null,
        val description: String?,
        val isFromIntrospection: Boolean = false,
        val version: Int? = null,
        val reform: Reform? = null,
        val isRequiredLiveRect: Int = 0
    )

    /**
     * 提交检查项结果（携带输入参数）
     */
    data class SaveCheckItemResult(
        val inputParams: SaveCheckItemPicsParams? = null,
        val inputItem: SaveCheckItemParams? = null,
        val inputItemRules: SaveCheckItemWithRulesParams? = null,
        val liveCheckResult: LiveCheckResult?
    )

    /**
     * 提交检查项照片参数
     */
    data class SaveCheckItemPicsParams(
        val position: Int,
        val taskId: String?,
        val detailId: String?,
        val status: Int,
        val version: Int? = null,
        val list: List<CruiseShopParentListPic>?,
        val scoreOptions: List<ScoreOptions>? = null,
        val rpCcUserIds: List<Int> = ArrayList()
    )

    /**
     * 提交检查项含规则参数
     */
    data class SaveCheckItemWithRulesParams(
        val position: Int,
        val taskId: String?,
        val detailId: String?,
        val status: Int,
        val saveLiveCheckPointsFlag: Int,
        val rulesList: List<CruiseRulesBo>?,
        val changeList: List<CruiseRulesBo>?,
        val description: String?,
        val isFromIntrospection: Boolean = false,
        val picList: List<CruiseShopParentListPic>?,
        val version: Int? = null,
        val reform: Reform? = null,
        val isRequiredLiveRect: Int,
        val scoreOptions: List<ScoreOptions>? = null,
        val rpCcUserIds: List<Int> = ArrayList(),
        val parentPosition: Int = 0,
        val parentId: String? = null,
        val isTemplate: Int = 0
    )

    /**
     * 检查点提交参数
     */
    data class SaveCheckItemPointsParams(
        val taskId: String?,
        val detailId: String?,
        val status: Int?,
        val rulesList: List<CruiseRulesBo>?,
        val description: String?,
        val isFromIntrospection: Boolean = false,
        val saveLiveCheckPointsFlag: Int,
        val version: Int? = null,
        val reform: Reform? = null,
        val isRequiredLiveRect: Int = 0,
        val rulePosition: Int = 0,
        val isChecked: Boolean = false,
        val position: Int = 0,
        val mParentPosition: Int = 0,
        val parentId: String? = null,
        val oldStatus: Int? = null,
        val oldScore: String? = null,
        val newScore: String? = null
    )

    /**
     * 检查点提交结果
     */
    data class SaveCheckItemPointsResult(
        val inputParams: SaveCheckItemPointsParams,
        val liveCheckResult: LiveCheckResult
    )

    /**
     * 检查点打分参数
     */
    data class SaveCheckItemScoreParams(
        val taskId: String?,
        val detailId: String?,
        val score: String?,
        val oldScore: String?,
        val isHandler: Boolean = false,
        val position: Int = 0,
        val version: Int? = null,
        val count: Int? = null
    )

    /**
     * 检查点金额参数
     */
    data class SaveCheckItemMoneyParams(
        val taskId: String?,
        val detailId: String?,
        val money: String?,
        val oldMoney: String?,
        val moneyTimes: String? = null,
        val version: Int? = null
    )

    /**
     * 冗余标志提交参数
     */
    data class SaveCheckItemRedudenceParams(
        val position: Int,
        val requestParams: OkHttpRequestParams?
    )

    /**
     * 冗余标志提交结果
     */
    data class SaveCheckItemRedudenceResult(
        val position: Int,
        val liveCheckResult: LiveCheckResult
    )

    // ==================== CruiseLiveCheckItemInput 构建 ====================

    /**
     * 构建检查项提交数据
     * @param params 提交检查项参数
     */
    private fun buildCheckItemInput(
        params: SaveCheckItemParams
    ): CruiseLiveCheckItemInput {
        // May be null once collected; it is only used for the reform string below.
        val context = contextRef.get()
        val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
        // The top-level id is the task id, and review is always false for every request built
        // here.
        cruiseLiveCheckItemInput.id = params.taskId
        cruiseLiveCheckItemInput.review = false
        // The one item bean sent in multiCmd; its inspectionItemId comes from evaluationId here,
        // while the other builders use detailId.
        val cruiseLiveCheckItemInput2 = CruiseItemBean()
        cruiseLiveCheckItemInput2.inspectionItemId = params.evaluationId
        // A missing version is sent as 0.
        cruiseLiveCheckItemInput2.version = params.version ?: 0

        // A null rulesList leaves subItemStatusList unset, so Gson omits it; an empty list is sent
        // as an empty array. Each rule keeps only ruleId and status.
        if (params.rulesList != null) {
            val arrayList = ArrayList<DetailRuleBean>()
            for (bo in params.rulesList!!) {
                val detailRuleBean = DetailRuleBean()
                detailRuleBean.id = bo.ruleId
                detailRuleBean.status = bo.status
                arrayList.add(detailRuleBean)
            }
            cruiseLiveCheckItemInput2.subItemStatusList = arrayList
        }

        // The description goes to exactly one field: inspectorRemark for self-inspection,
        // description otherwise.
        if (params.isFromIntrospection) {
            cruiseLiveCheckItemInput2.inspectorRemark = params.description
        } else {
            cruiseLiveCheckItemInput2.description = params.description
        }

        // With flag 1 an empty attaches list is sent as an empty array; otherwise attaches stays
        // unset and is left out of the JSON.
        if (params.saveLiveCheckPointsFlag == 1) {
            cruiseLiveCheckItemInput2.attaches = ArrayList<AttachBean>()
        }

        cruiseLiveCheckItemInput2.status = params.status

        if (params.reform != null) {
            // The reform text is derived from the reform, the item status and isRequiredLiveRect,
            // and is only sent when a reform is given.
            cruiseLiveCheckItemInput2.reformInfoStr = CruiseModelUtils.getReformStr(context, params.reform!!, params.status, params.isRequiredLiveRect)
        }

        // optionId is only sent together with optionScore; if optionScore is null, neither field
        // is set, even when optionId has a value.
        if (params.optionScore != null) {
            cruiseLiveCheckItemInput2.optionScore = params.optionScore
            cruiseLiveCheckItemInput2.optionId = params.optionId
        }

        // Each request carries a single item; the multiCmd list is never longer than one.
        cruiseLiveCheckItemInput.multiCmd = mutableListOf(cruiseLiveCheckItemInput2)
        return cruiseLiveCheckItemInput
    }

    /**
     * 构建检查项提交数据（含规则列表和照片）
     * @param params 提交检查项参数
     */
    private fun buildCheckItemInputWithRules(
        params: SaveCheckItemWithRulesParams
    ): CruiseLiveCheckItemInput {
        // As in buildCheckItemInput, the context may be null and is only used for reform text.
        val context = contextRef.get()
        val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
        cruiseLiveCheckItemInput.id = params.taskId
        cruiseLiveCheckItemInput.review = false

        val cruiseLiveCheckItemInput2 = CruiseItemBean()
        cruiseLiveCheckItemInput2.inspectionItemId = params.detailId
        cruiseLiveCheckItemInput2.version = params.version ?: 0

        // A null rulesList skips both the rule statuses and the changeList overrides.
        if (params.rulesList != null) {
            val detailRuleBeans = ArrayList<DetailRuleBean>()
            for (bo in params.rulesList!!) {
                val detailRuleBean = DetailRuleBean()
                detailRuleBean.id = bo.ruleId
                detailRuleBean.status = bo.status
                // The changeList overrides rulesList by ruleId, and the last match wins. For
                // example, rules [{r1,0},{r2,0}] with changes [{r2,1}] send [{r1,0},{r2,1}]; a
                // change whose ruleId is not in rulesList is not added.
                if (params.changeList != null) {
                    for (bo2 in params.changeList!!) {
                        if (bo2.ruleId == detailRuleBean.id) {
                            detailRuleBean.status = bo2.status
                        }
                    }
                }
                detailRuleBeans.add(detailRuleBean)
            }
            cruiseLiveCheckItemInput2.subItemStatusList = detailRuleBeans
        }

        if (params.isFromIntrospection) {
            cruiseLiveCheckItemInput2.inspectorRemark = params.description
        } else {
            cruiseLiveCheckItemInput2.description = params.description
        }

        // Flag 1 takes precedence: an empty attaches array is sent and picList is ignored even
        // when it has photos.
        if (params.saveLiveCheckPointsFlag == 1) {
            cruiseLiveCheckItemInput2.attaches = ArrayList<AttachBean>()
        } else if (params.picList != null) {
            // Each photo is copied field by field into an AttachBean, with tag sent as name; list
            // order is kept.
            val attachBeans = ArrayList<AttachBean>()
            for (pic in params.picList!!) {
                val attachBean = AttachBean()
                attachBean.attachType = pic.attachType
                attachBean.name = pic.tag
                attachBean.url = pic.url
                attachBean.thumbUrl = pic.thumbUrl
                attachBean.deviceId = pic.deviceId
                attachBean.videoTime = pic.videoTime
                attachBean.size = pic.size
                attachBean.snapshotTime = pic.snapshotTime
                attachBean.deptId = pic.deptId
                attachBeans.add(attachBean)
            }
            cruiseLiveCheckItemInput2.attaches = attachBeans
        }

        // Status is set after attaches, but before the scoreOptions check below that depends on
        // it.
        cruiseLiveCheckItemInput2.status = params.status

        if (params.reform != null) {
            cruiseLiveCheckItemInput2.reformInfoStr = CruiseModelUtils.getReformStr(context, params.reform!!, params.status, params.isRequiredLiveRect)
        }

        // Copied into a mutable list; the default is an empty list, so an empty array is sent
        // rather than leaving the field out.
        cruiseLiveCheckItemInput2.rpCcUserIds = params.rpCcUserIds.toMutableList()

        // Which option is sent depends on status: status 1 picks options whose own status is 1,
        // status 0 picks those marked selected, and any other status sends no option.
        if (params.scoreOptions != null) {
            if (params.status == 1) {
                for (scoreOptions in params.scoreOptions) {
                    // When several options match, the last one wins. For example, with status 1
                    // and options A(score "5", status 1) and B(score "3", status 1), B's score and
                    // id are sent.
                    if (scoreOptions.status == 1) {
                        cruiseLiveCheckItemInput2.optionScore = scoreOptions.score
                        cruiseLiveCheckItemInput2.optionId = scoreOptions.id
                    }
                }
            } else if (params.status == 0) {
                for (scoreOptions in params.scoreOptions) {
                    // For status 0 the selected flag decides instead of the option's status; if
                    // nothing is selected, optionScore and optionId stay unset.
                    if (scoreOptions.selected) {
                        cruiseLiveCheckItemInput2.optionScore = scoreOptions.score
                        cruiseLiveCheckItemInput2.optionId = scoreOptions.id
                    }
                }
            }
        }

        // Wraps the single item, as in the other builders.
        cruiseLiveCheckItemInput.multiCmd = mutableListOf(cruiseLiveCheckItemInput2)
        return cruiseLiveCheckItemInput
    }

    /**
     * 构建检查项提交数据（含照片和评分选项）
     * @param params 提交检查项照片参数
     */
    private fun buildCheckItemInputWithPics(
        params: SaveCheckItemPicsParams
    ): CruiseLiveCheckItemInput {
        // This builder takes no context because it sends no reform text; rule statuses and
        // description are not sent either.
        val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
        cruiseLiveCheckItemInput.id = params.taskId
        cruiseLiveCheckItemInput.review = false

        val cruiseLiveCheckItemInput2 = CruiseItemBean()
        cruiseLiveCheckItemInput2.inspectionItemId = params.detailId
        cruiseLiveCheckItemInput2.version = params.version ?: 0
        // Status is set here, before the scoreOptions check at the end of the method that depends
        // on it.
        cruiseLiveCheckItemInput2.status = params.status

        // A null photo list leaves attaches out of the JSON; an empty list sends an empty array.
        if (params.list != null) {
            val attachBeans = ArrayList<AttachBean>()
            for (pic in params.list!!) {
                val attachBean = AttachBean()
                attachBean.attachType = pic.attachType
                attachBean.name = pic.tag
                attachBean.url = pic.url
                attachBean.thumbUrl = pic.thumbUrl
                attachBean.deviceId = pic.deviceId
                attachBean.videoTime = pic.videoTime
                attachBean.size = pic.size
                attachBean.snapshotTime = pic.snapshotTime
                attachBean.deptId = pic.deptId
                attachBeans.add(attachBean)
            }
            cruiseLiveCheckItemInput2.attaches = attachBeans
        }

        // An empty default list is sent as an empty array.
        cruiseLiveCheckItemInput2.rpCcUserIds = params.rpCcUserIds.toMutableList()

        // Same choice as buildCheckItemInputWithRules: status 1 matches option status 1, status 0
        // matches selected, and later matches overwrite earlier ones.
        if (params.scoreOptions != null) {
            if (params.status == 1) {
                for (scoreOptions in params.scoreOptions) {
                    if (scoreOptions.status == 1) {
                        cruiseLiveCheckItemInput2.optionScore = scoreOptions.score
                        cruiseLiveCheckItemInput2.optionId = scoreOptions.id
                    }
                }
            } else if (params.status == 0) {
                for (scoreOptions in params.scoreOptions) {
                    if (scoreOptions.selected) {
                        cruiseLiveCheckItemInput2.optionScore = scoreOptions.score
                        cruiseLiveCheckItemInput2.optionId = scoreOptions.id
                    }
                }
            }
        }

        // The request again holds exactly one item.
        cruiseLiveCheckItemInput.multiCmd = mutableListOf(cruiseLiveCheckItemInput2)
        return cruiseLiveCheckItemInput
    }

    /**
     * 构建检查点提交数据
     * @param params 检查点提交参数
     */
    private fun buildCheckItemInputPoints(
        params: SaveCheckItemPointsParams
    ): CruiseLiveCheckItemInput {
        // The context is only needed for the reform string and may be null here.
        val context = contextRef.get()
        val cruiseLiveCheckItemInput = CruiseLiveCheckItemInput()
        cruiseLiveCheckItemInput.id = params.taskId
        cruiseLiveCheckItemInput.review = false
        val cruiseLiveCheckItemInput2 = CruiseItemBean()
        // The item is identified by detailId; a missing version is sent as 0.
        cruiseLiveCheckItemInput2.inspectionItemId = params.detailId
        cruiseLiveCheckItemInput2.version = params.version ?: 0

        // Rule statuses are sent as given, with no changeList merge and no attachments, unlike the
        // other builders.
        if (params.rulesList != null) {
            val detailRuleBeans = ArrayList<DetailRuleBean>()
            for (bo in params.rulesList!!) {
                val detailRuleBean = DetailRuleBean()
                detailRuleBean.id = bo.ruleId
                detailRuleBean.status = bo.status
                detailRuleBeans.add(detailRuleBean)
            }
            cruiseLiveCheckItemInput2.subItemStatusList = detailRuleBeans
        }

        // Only one of inspectorRemark and description is set, depending on whether the call is
        // self-inspection.
        if (params.isFromIntrospection) {
            cruiseLiveCheckItemInput2.inspectorRemark = params.description
        } else {
            cruiseLiveCheckItemInput2.description = params.description
        }

        // Status is nullable in these params; a null status is left out by Gson and is also what
        // getReformStr receives.
        cruiseLiveCheckItemInput2.status = params.status

        // The reform text is added only when a reform is given; it uses the same inputs as the
        // other builders.
        if (params.reform != null) {
            cruiseLiveCheckItemInput2.reformInfoStr = CruiseModelUtils.getReformStr(context, params.reform!!, params.status, params.isRequiredLiveRect)
        }

        // The finished item is the single entry in multiCmd.
        cruiseLiveCheckItemInput.multiCmd = mutableListOf(cruiseLiveCheckItemInput2)
        return cruiseLiveCheckItemInput
    }
}
