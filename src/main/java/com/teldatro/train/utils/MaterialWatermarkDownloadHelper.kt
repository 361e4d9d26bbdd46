/*
 * Resolves a material file to a downloadable address, inserting a server-side watermark step when
 * the backend flag is 1 and the file type qualifies. There are two entry paths.
 * downloadWithWatermarkSupport submits a task, shows a generating dialog, polls through pollTask
 * and scheduleNextPoll, and then hands the returned url to MaterialFileDownloadHelper.
 * resolveDownloadUrl runs the same submit-and-poll exchange through submitWatermarkOnly,
 * pollWatermarkUrl and schedulePoll, and only passes the final url to onResolved. Only the first
 * path keeps state in taskPool, keyed by task id, so cancelling from the dialog stops its polling;
 * the second path carries its state in parameters from one round to the next.
 */
package com.teldatro.train.utils

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.train.R
import com.teldatro.train.dialog.DialogMaterialDownloadProgress
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * 资料水印下载辅助类。
 *
 * 处理流程：
 * 1) 满足条件时先调用水印接口提交任务，获取任务 id；
 * 2) 显示“资料生成中”弹窗并轮询状态（最多 60s，间隔 2s）；
 * 3) 成功后取 data.url 直接复用普通下载流程；失败给出统一提示。
 */
object MaterialWatermarkDownloadHelper {

    /**
     * 水印任务轮询间隔：2000ms。
     */
    private const val POLL_INTERVAL_MS = 2000L

    /**
     * 水印任务轮询最大等待时间：60000ms。
     * 超过时间仍未生成成功则关闭生成中弹窗并回报失败。
     */
    private const val MAX_WAIT_MS = 60000L

    /**
     * 默认水印页面标识。
     */
    private const val DEFAULT_WATER_CONFIG_REF = "HANDHELD_COLLEGE_MATERIAL_DETAILS_DOWLOAD"

    /**
     * 水印接口 uri 标识。
     */
    private const val WATERMARK_URI = "/training/preDef/watermark"

    /**
     * 水印任务池。
     * key 为任务 id，value 为任务上下文，用于轮询期间恢复弹窗与下载回调。
     */
    private val taskPool = ConcurrentHashMap<Int, WatermarkTask>()

    /**
     * 下载入口：按资料类型与后端配置决定直接下载或先加水印再下载。
     *
     * 路由规则：
     * - hasWaterMark = 0：直接普通下载。
     * - hasWaterMark = 1 且支持后缀：走水印任务。
     * - hasWaterMark = 1 但不支持后缀：走普通下载。
     *
     * @param activity 当前页面 Activity，用于弹窗、Toast 与文件下载。
     * @param url 原始资料地址。
     * @param displayName 保存到图库时使用的文件名（不含扩展名）。
     * @param hasWatermark 后端返回的有无水印配置：1=需要，0=不需要。
     * @param waterConfigRef 水印页面标识，默认使用资料详情下载标识。
     * @param onDownloaded 下载成功回调。
     */
    fun downloadWithWatermarkSupport(
            activity: Activity,
            url: String,
            displayName: String,
            hasWatermark: Int,
            waterConfigRef: String = DEFAULT_WATER_CONFIG_REF,
            onDownloaded: (() -> Unit)? = null
    ) {
        // 不满足“后端要求加水印 + 该文件类型支持加水印”时，直接进入普通下载流程。
        if (hasWatermark != 1 || !FileTypeUtils.isMaterialWaterMarkSupportFile(url)) {
            // The original url is downloaded unchanged and no task, dialog or poll is created, so
            // onDownloaded is handed straight to the download helper.
            MaterialFileDownloadHelper.downloadToAlbum(activity, url, displayName, false, onCompleted = onDownloaded)
            return
        }

        // 先提交异步水印任务，再由轮询拿到可下载 url 后复用普通下载流程。
        submitWatermarkTask(activity, url, displayName, waterConfigRef, onDownloaded)
    }

    /**
     * 提交水印任务并在成功后启动轮询。
     *
     * @param activity 当前页面 Activity。
     * @param url 原始文件地址。
     * @param displayName 最终下载文件名（不含扩展名）。
     * @param waterConfigRef 水印配置页面标识。
     * @param onDownloaded 普通下载成功后的业务回调。
     */
    private fun submitWatermarkTask(
            activity: Activity,
            url: String,
            displayName: String,
            waterConfigRef: String,
            onDownloaded: (() -> Unit)?
    ) {
        // 按后端约定组装 POST body：{ uri, paramMap }。
        val params =
                OkHttpRequestParams().apply {
                    applicationStringJson(
                            GsonUtils.toJson(
                                    hashMapOf(
                                            "uri" to WATERMARK_URI,
                                            "paramMap" to
                                                    hashMapOf(
                                                            "url" to url,
                                                            "fileType" to resolveFileType(url),
                                                            "waterConfigRef" to waterConfigRef,
                                                            "exportName" to displayName
                                                    )
                                    )
                            )
                    )
                }

        // 提交任务后仅拿到任务 id，真正可下载地址需要轮询阶段返回。
        OkHttpRequest.post(
                "/iohub-control/export/watermark4UI",
                params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // A null body counts as a submit failure. The elvis returns the Unit
                        // result of onError, so only the toast is shown and no dialog is opened.
                        val body = result ?: return onError(activity)
                        try {
                            val root = JSONObject(body)
                            // optBoolean yields false when "isError" is absent, so a response
                            // without that key goes on to the id check.
                            if (root.optBoolean("isError")) {
                                onError(activity)
                                return
                            }
                            // A missing "data" object gives -1, and a missing or non-numeric "id"
                            // gives 0 from optInt. Both are rejected by the id <= 0 check.
                            val id = root.optJSONObject("data")?.optInt("id") ?: -1
                            if (id <= 0) {
                                onError(activity)
                                return
                            }

                            // 弹窗在拿到任务 id 后展示，取消时移除任务并关闭生成中弹窗。
                            lateinit var dialog: DialogMaterialDownloadProgress
                            // The variable is lateinit so that the anonymous callback can refer to
                            // the dialog being built. It is assigned before the dialog is shown,
                            // so it is set by the time the user can cancel.
                            dialog =
                                    DialogMaterialDownloadProgress(
                                            activity,
                                            object : DialogMaterialDownloadProgress.Callback {
                                                override fun onOpenDownload() {
                                                    // 本流程只显示“生成中”状态，无需处理。
                                                }

                                                override fun onCancelDownload() {
                                                    // 用户取消时仅移除本地任务并关闭生成中弹窗，不再进行下载。
                                                    taskPool.remove(id)
                                                    // Removing the id from taskPool first means that a
                                                    // progress response still in flight finds no task at
                                                    // its lookup and returns, and scheduleNextPoll posts
                                                    // nothing more. The task stops without a failure
                                                    // toast.
                                                    dialog.dismiss()
                                                    ToastUtil.showToast(
                                                            activity,
                                                            R.string.train_material_download_cancelled
                                                    )
                                                }
                                            }
                                    )
                            dialog.showGenerating()
                            // The task has to be stored before pollTask runs, because pollTask
                            // returns at once when the id is not in the pool. startTime is taken
                            // here, so the 60 s limit counts from task creation and not from the
                            // first submit.
                            taskPool[id] =
                                    WatermarkTask(
                                            startTime = SystemClock.elapsedRealtime(),
                                            activity = activity,
                                            displayName = displayName,
                                            dialog = dialog,
                                            onDownloaded = onDownloaded
                                    )
                            // Only the first round is started directly; every later round comes
                            // from scheduleNextPoll.
                            pollTask(id)
                        } catch (_: Throwable) {
                            // Any exception from parsing, from building the dialog or from the
                            // first pollTask call ends with only the generic failure toast.
                            onError(activity)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // A failed submit never reaches taskPool, so there is nothing to clean up
                        // besides showing the toast.
                        onError(activity)
                    }
                }
        )
    }

    /**
     * 轮询水印任务状态。
     *
     * @param taskId 水印任务 id。
     */
    private fun pollTask(taskId: Int) {
        // A missing entry means the task was cancelled, timed out or finished, so this round does
        // nothing.
        val task = taskPool[taskId] ?: return
        // When the page is going away, the task is dropped without dismissing the dialog or
        // showing a toast.
        if (task.activity.isFinishing || task.activity.isDestroyed) {
            taskPool.remove(taskId)
            return
        }
        // 超过最大等待时长后，按失败处理并清理任务，避免弹窗长期滞留。
        if (SystemClock.elapsedRealtime() - task.startTime >= MAX_WAIT_MS) {
            // Rounds are at least 2000 ms apart, at about 0, 2, …, 58 s when requests are instant.
            // At most 30 progress queries can therefore run before this branch fails the task, and
            // fewer when requests take time.
            taskPool.remove(taskId)
            task.dialog.dismiss()
            onError(task.activity)
            return
        }

        // 使用 GET 查询任务进度。
        val pollPath =
                Uri.parse("/iohub-control/export/watermarkProgress4UI")
                        .buildUpon()
                        .appendQueryParameter("taskId", taskId.toString())
                        .build()
                        .toString()
        // Built like "/iohub-control/export/watermarkProgress4UI?taskId=42", with the id encoded
        // as a query parameter.
        OkHttpRequest.get(
                pollPath,
                OkHttpRequestParams(),
                object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // This lookup runs again because the user may have cancelled while the
                        // request was in flight. In that case the response is ignored.
                        val currentTask = taskPool[taskId] ?: return
                        // A null body is not final. The next round is scheduled, and only the time
                        // limit ends this case.
                        val body = result ?: run {
                            scheduleNextPoll(taskId)
                            return
                        }
                        try {
                            val root = JSONObject(body)
                            val data = root.optJSONObject("data")
                            // When "data" or "status" is missing, the status is 0 and the task is
                            // treated as still generating.
                            val status = data?.optInt("status") ?: 0
                            // This check comes before the isError check, so a status of -1 ends
                            // the task even when isError is true.
                            if (status == -1) {
                                taskPool.remove(taskId)
                                currentTask.dialog.dismiss()
                                onError(currentTask.activity)
                                return
                            }

                            if (root.optBoolean("isError")) {
                                // 中间态错误不立即终止，继续下一轮轮询由最大等待时间兜底。
                                scheduleNextPoll(taskId)
                                return
                            }

                            if (status == 1) {
                                // optString returns "" for a missing key, and orEmpty covers a
                                // missing data object. Both lead to the blank-url failure below.
                                val url = data?.optString("url").orEmpty()
                                // The task leaves the pool before the url is checked, so this
                                // round is the last one whether the url is usable or blank.
                                taskPool.remove(taskId)
                                if (url.isBlank()) {
                                    currentTask.dialog.dismiss()
                                    onError(currentTask.activity)
                                    return
                                }

                                // 拿到最终地址后复用普通下载流程。
                                MaterialFileDownloadHelper.downloadToAlbum(
                                        currentTask.activity,
                                        url,
                                        currentTask.displayName,
                                        false,
                                        onCompleted = currentTask.onDownloaded
                                )
                                // The dialog is closed after the download helper is called, and
                                // the task has already left the pool. Later callbacks for this id
                                // therefore do nothing.
                                currentTask.dialog.dismiss()
                            } else {
                                scheduleNextPoll(taskId)
                            }
                        } catch (_: Throwable) {
                            // Malformed JSON is retried like a network failure, and the time limit
                            // is the only thing that stops repeated errors.
                            scheduleNextPoll(taskId)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // Transport failures do not end the task. They schedule another round,
                        // which checks the time limit first.
                        scheduleNextPoll(taskId)
                    }
                }
        )
    }

    /**
     * 按轮询间隔进入下一次任务状态检查。
     *
     * @param taskId 水印任务 id。
     */
    private fun scheduleNextPoll(taskId: Int) {
        // This check is why a cancel or a final status stops the loop: nothing is posted for an id
        // that is no longer pooled.
        if (!taskPool.containsKey(taskId)) return
        // The delay is posted on the main thread, so the next round always runs. pollTask drops
        // the task when its activity is finishing or destroyed.
        Handler(Looper.getMainLooper()).postDelayed({ pollTask(taskId) }, POLL_INTERVAL_MS)
    }

    /**
     * 从 url 中解析资料类型，用于水印接口参数 fileType。
     *
     * @param url 资料下载地址。
     * @return 最后一个“.”之后的内容（小写），例如 pdf/doc/xlsx。
     */
    private fun resolveFileType(url: String): String {
        // lastIndexOf returns -1 when there is no dot, so the whole url, lowercased, is returned.
        // Lowercasing uses the device's default locale.
        return url.substring(url.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
    }

    /**
     * 统一错误提示。
     *
     * @param activity 当前页面 Activity。
     */
    private fun onError(activity: Activity) {
        // Every failure path in both flows ends here, so all of them show the same message.
        ToastUtil.showToast(activity, R.string.train_material_download_failed)
    }

    /**
     * 解析下载地址：需要水印时先生成带水印地址，否则直接返回原地址。
     *
     * 与本地下载不同：此处只回传可用地址，不触发文件下载。
     *
     * @param activity 当前页面 Activity。
     * @param rawUrl 详情拿到的原始链接。
     * @param displayName 输出文件名（不含扩展名）。
     * @param hasWatermark 后端是否需要水印：1=需要。
     * @param waterConfigRef 水印页面标识。
     * @param onWaiting 进入“正在异步生成”态的 UI 回调。
     * @param onResolved 最终可下载地址回调（成功路径唯一出口）。
     * @param onFailed 失败时的兜底回调（例如关闭 loading）。
     */
    fun resolveDownloadUrl(
            activity: Activity,
            rawUrl: String,
            displayName: String,
            hasWatermark: Int,
            waterConfigRef: String = DEFAULT_WATER_CONFIG_REF,
            onWaiting: (() -> Unit)? = null,
            onResolved: (String) -> Unit,
            onFailed: (() -> Unit)? = null
    ) {
        // 不满足条件时直接返回原链接。
        if (hasWatermark != 1 || !FileTypeUtils.isMaterialWaterMarkSupportFile(rawUrl)) {
            // This call runs synchronously on the caller's thread, before resolveDownloadUrl
            // returns, and onWaiting is not invoked.
            onResolved.invoke(rawUrl)
            return
        }
        // onWaiting runs before the submit request, and only on the watermark path.
        onWaiting?.invoke()
        // From this point, either onResolved or onFailed is the outcome, whichever the polling
        // reaches. onFailed is always paired with the failure toast.
        submitWatermarkOnly(activity, rawUrl, displayName, waterConfigRef, onResolved, onFailed)
    }

    /**
     * 仅提交水印任务并轮询返回 URL（不触发系统下载）。
     *
     * @param activity 当前页面 Activity。
     * @param url 原始链接。
     * @param displayName 输出文件名（不含扩展名）。
     * @param waterConfigRef 水印页面标识。
     * @param onResolved 返回后端 `data.url` 后的成功回调。
     * @param onFailed 异常兜底回调。
     */
    private fun submitWatermarkOnly(
            activity: Activity,
            url: String,
            displayName: String,
            waterConfigRef: String,
            onResolved: (String) -> Unit,
            onFailed: (() -> Unit)?
    ) {
        // This builds the same body as submitWatermarkTask, so a change to the task parameters has
        // to be made in both places.
        val params =
                OkHttpRequestParams().apply {
                    applicationStringJson(
                            GsonUtils.toJson(
                                    hashMapOf(
                                            "uri" to WATERMARK_URI,
                                            "paramMap" to
                                                    hashMapOf(
                                                            "url" to url,
                                                            "fileType" to resolveFileType(url),
                                                            "waterConfigRef" to waterConfigRef,
                                                            "exportName" to displayName
                                                    )
                                    )
                            )
                    )
                }

        OkHttpRequest.post(
                "/iohub-control/export/watermark4UI",
                params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            // A null result becomes "", which JSONObject rejects, and the catch
                            // below turns that into onFailed plus the toast.
                            val root = JSONObject(result ?: "")
                            if (root.optBoolean("isError")) {
                                onFailed?.invoke()
                                onError(activity)
                                return
                            }
                            val id = root.optJSONObject("data")?.optInt("id") ?: -1
                            if (id <= 0) {
                                onFailed?.invoke()
                                onError(activity)
                                return
                            }
                            // startAt is fixed here and passed unchanged through every round, so
                            // the 60 s limit counts from the successful submit.
                            pollWatermarkUrl(
                                    taskId = id,
                                    startAt = SystemClock.elapsedRealtime(),
                                    activity = activity,
                                    onResolved = onResolved,
                                    onFailed = onFailed
                            )
                        } catch (_: Throwable) {
                            onFailed?.invoke()
                            onError(activity)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        onFailed?.invoke()
                        onError(activity)
                    }
                }
        )
    }

    /**
     * 轮询带水印地址的生成结果。
     *
     * @param taskId 后端任务编号。
     * @param startAt 轮询起始时间戳。
     * @param activity 当前页面 Activity。
     * @param onResolved 成功拿到 `data.url` 的回调。
     * @param onFailed 超时或异常兜底回调。
     */
    private fun pollWatermarkUrl(
            taskId: Int,
            startAt: Long,
            activity: Activity,
            onResolved: (String) -> Unit,
            onFailed: (() -> Unit)?
    ) {
        // There is no taskPool and no activity-state check in this path, so the only ways to stop
        // are the time limit, a final status or an exception path that calls onFailed.
        if (SystemClock.elapsedRealtime() - startAt >= MAX_WAIT_MS) {
            onFailed?.invoke()
            onError(activity)
            return
        }
        val pollPath =
                Uri.parse("/iohub-control/export/watermarkProgress4UI")
                        .buildUpon()
                        .appendQueryParameter("taskId", taskId.toString())
                        .build()
                        .toString()
        OkHttpRequest.get(
                pollPath,
                OkHttpRequestParams(),
                object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            // Here a null result throws inside the try and is retried through
                            // schedulePoll, unlike in submitWatermarkOnly, where it is a failure.
                            val root = JSONObject(result ?: "")
                            val data = root.optJSONObject("data")
                            val status = data?.optInt("status") ?: 0
                            // As in pollTask, an explicit -1 status is checked before isError, so
                            // it fails immediately.
                            if (status == -1) {
                                onFailed?.invoke()
                                onError(activity)
                                return
                            }
                            if (root.optBoolean("isError")) {
                                schedulePoll(taskId, startAt, activity, onResolved, onFailed)
                                return
                            }
                            // Status 1 with a non-blank url is the only way to reach onResolved.
                            // Any status other than -1 or 1, including the default 0, waits for
                            // another round.
                            if (status == 1) {
                                val url = data?.optString("url").orEmpty()
                                if (url.isBlank()) {
                                    onFailed?.invoke()
                                    onError(activity)
                                    return
                                }
                                onResolved.invoke(url)
                            } else {
                                schedulePoll(taskId, startAt, activity, onResolved, onFailed)
                            }
                        } catch (_: Throwable) {
                            // Parse errors keep polling until startAt is 60 s in the past.
                            schedulePoll(taskId, startAt, activity, onResolved, onFailed)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        schedulePoll(taskId, startAt, activity, onResolved, onFailed)
                    }
                }
        )
    }

    /**
     * 按轮询间隔继续查询带水印地址。
     *
     * @param taskId 后端任务编号。
     * @param startAt 轮询起始时间戳。
     * @param activity 当前页面 Activity。
     * @param onResolved 成功回调。
     * @param onFailed 失败回调。
     */
    private fun schedulePoll(
            taskId: Int,
            startAt: Long,
            activity: Activity,
            onResolved: (String) -> Unit,
            onFailed: (() -> Unit)?
    ) {
        // The delay is posted through the activity's decor view. When the window is null, nothing
        // is posted and neither onResolved nor onFailed is called for this task.
        activity.window?.decorView?.postDelayed(
                { pollWatermarkUrl(taskId, startAt, activity, onResolved, onFailed) },
                POLL_INTERVAL_MS
        )
    }

    /**
     * 任务上下文。
     *
     * @property startTime 任务提交成功时的起始时间戳（elapsedRealtime）。
     * @property activity 发起下载时的页面 Activity。
     * @property displayName 最终下载文件名（不含扩展名）。
     * @property dialog 生成中弹窗。
     * @property onDownloaded 下载成功回调。
     */
    private data class WatermarkTask(
            val startTime: Long,
            val activity: Activity,
            val displayName: String,
            val dialog: DialogMaterialDownloadProgress,
            val onDownloaded: (() -> Unit)?
    )
}
