/*
 * Runs a recording download that a web page asks for, and reports one final result back to that
 * page's JavaScript. startFromWeb parses the JSON and reuses one manager per Activity. start()
 * rejects busy or invalid requests and fetches device info, then prepareDownload picks one of
 * three paths. The NORMAL path hands the download to the progress view; the EZVIZ and LORRENO
 * paths write straight to a file through an SDK, while a ticker shows simulated per-second
 * progress. Every path reports completion as a VideoDownloadActionEvent on EventBus. isDownloading
 * gates fail, cancel and the event handler, and terminalCallbackSent lets at most one final result
 * per request reach the page. The constructor registers on EventBus, so release() must run to
 * unregister, stop SDK downloads and shut down the executor.
 */
package com.dallalix.lib_video.manager

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.lib_video.callback.IVideoProgressActionCallback
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.event.VideoDownloadControlEvent
import com.dallalix.lib_video.service.DownloadVideoService
import com.dallalix.lib_video.utils.VideoFileManager
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.utils.downLoadVideoUtils.EzDownloadStateUtil
import com.dallalix.lib_video.widget.VideoDownloadProgressView
import com.lorreno.opensdk.listener.LCOpenSDK_DownloadListener
import com.lorreno.opensdk.media.LCOpenSDK_Download
import com.lorreno.opensdk.media.VideoPlayParameter
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.video.VideoApi
import com.teldatro.common.Constants
import com.teldatro.dblib.DbService
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.stream.EZDeviceStreamDownload
import com.videogo.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * resultCallback receives the web callback name and the result object; startFromWeb wires it to
 * evaluateJavascript on the WebView.
 */
class WebVideoDownloadManager(private val activity: Activity, private val resultCallback: (String, JSONObject) -> Unit)
{
    companion object
    {
        private const val TAG = "WebVideoDownload"

        // Weak keys keep this map from holding the Activity alive; releaseFromWeb removes and
        // releases an entry explicitly.
        private val instances = WeakHashMap<Activity, WebVideoDownloadManager>()

        /**
         * 根据 Web 传入的 JSON 参数开始下载，每个 Activity 复用同一个 Manager。
         */
        @JvmStatic
        fun startFromWeb(activity: Activity, webView: WebView?, json: String)
        {
            // fastjson returns null for a missing string key and 0 for a missing int key. A
            // request without deviceId therefore becomes blank and start() rejects it, and a
            // missing isCloudRecord means false.
            val params = JSON.parseObject(json)
            var manager = instances[activity]
            if (manager == null)
            {
                // The lambda captures the WebView from the first call for this Activity, and later
                // calls reuse that manager and so that WebView.
                manager = WebVideoDownloadManager(activity) { callback, result ->
                    webView?.post {
                        // post queues the script on the view's thread, so results can be sent from
                        // any caller of resultCallback.
                        webView.evaluateJavascript(buildCallbackScript(callback, result), null)
                    }
                }
                instances[activity] = manager
            }

            manager.start(
                Request(
                    deviceId = params.getString("deviceId").orEmpty(),
                    startTime = params.getString("startTime").orEmpty(),
                    endTime = params.getString("endTime").orEmpty(),
                    isCloudRecord = params.getIntValue("isCloudRecord") == 1,
                    dtype = params.getIntValue("dtype"),
                    callback = params.getString("callback").orEmpty()
                )
            )
        }

        /**
         * 释放当前 Activity 对应的下载 Manager。
         */
        @JvmStatic
        fun releaseFromWeb(activity: Activity)
        {
            // remove returns null when the Activity never started a download, and then nothing is
            // released.
            instances.remove(activity)?.release()
        }

        /**
         * 按回调名（支持 a.b.c 形式）在 window 上查找函数并传入结果调用，回调名仅作为字符串数据传入脚本。
         */
        private fun buildCallbackScript(callback: String, result: JSONObject): String
        {
            // JSON-encoding the name turns it into a quoted string literal, so it is data and
            // never code. For "app.onDone" the script walks window.app and calls onDone with this
            // bound to window.app. If any segment is missing, o becomes null or undefined and
            // nothing is called.
            val name = JSON.toJSONString(callback)
            return "(function(n,r){var o=window,p=n.split('.');" +
                "for(var i=0;i<p.length-1;i++){o=o==null?o:o[p[i]];}" +
                "var f=o==null?o:o[p[p.length-1]];" +
                "if(typeof f==='function'){f.call(o,r);}})($name,${result.toJSONString()})"
        }
    }

    /**
     * Chosen in prepareDownload; it decides what the background button, cancel and release do.
     */
    private enum class DownloadType
    {
        NORMAL,
        EZVIZ,
        LORRENO
    }

    data class Request(
        val deviceId: String,
        val startTime: String,
        val endTime: String,
        val isCloudRecord: Boolean,
        val dtype: Int,
        val callback: String
    )

    /**
     * Drives the simulated progress ticks and moves SDK error callbacks onto the main thread,
     * because fail touches views.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 截图、入库和停止下载放到单线程后台执行。
    private val ioExecutor = Executors.newSingleThreadExecutor()

    /**
     * One view serves every request. It hosts the NORMAL download flow, supplies videoSavePath and
     * videoCache, and is what the bottom dialog shows.
     */
    private val progressView = VideoDownloadProgressView(activity)

    private var progressDialog: Dialog? = null

    /**
     * Kept so that later events and failures can find the web callback name and the start and end
     * times.
     */
    private var currentRequest: Request? = null

    private var downloadType = DownloadType.NORMAL

    /**
     * Set only on the EZVIZ path; cancel and release stop it.
     */
    private var directDownloader: EZDeviceStreamDownload? = null

    /**
     * True from an accepted start until success, fail or cancel. fail and onDownloadAction do
     * nothing while it is false, so late events from a finished request are dropped.
     */
    private var isDownloading = false

    /**
     * Set only when a NORMAL download is cancelled; onDownloadControl clears it once the
     * confirming event arrives.
     */
    private var isCancelPending = false

    /**
     * Reset on each accepted start and set by sendResult, so success, failure and cancel cannot
     * all reach the page for one request.
     */
    private var terminalCallbackSent = false

    // 萤石/乐橙下载没有百分比进度，这里按录像时长每秒模拟 1..99，
    // 成功后再跳到 100。
    private var simulatedProgress = 0

    /**
     * Never below 1, so progressRunnable cannot divide by zero.
     */
    private var simulatedMaxSeconds = 1

    init
    {
        // 复用 VideoDownloadProgressView 显示进度和取消入口。
        progressView.setVideoInfoVisible(false)
        progressView.setBackgroundDownloadVisible(false)
        // These callbacks come from the progress view's buttons and its NORMAL download flow.
        progressView.setCallback(object : IVideoProgressActionCallback
        {
            override fun cancelDownload()
            {
                showCancelDialog()
            }

            override fun downloadBackground()
            {
                // Only the NORMAL flow gets a control event to move to the background. SDK
                // downloads keep running with the dialog hidden and still end through
                // finishDirectDownload.
                if (downloadType == DownloadType.NORMAL)
                {
                    EventBus.getDefault().post(VideoDownloadControlEvent(false, true))
                }
                hideProgressDialog()
            }

            override fun onPlayVideo(videoPath: String?)
            {
                if (!videoPath.isNullOrBlank())
                {
                    CommonIntentUtils.goToPlayLocalVideo(videoPath)
                }
                hideProgressDialog()
            }

            // The NORMAL flow has its URL, so the dialog opens at 0 percent.
            override fun onGetUrlSuccess(data: VideoDownLoadResult?)
            {
                showProgressDialog()
                progressView.setProgressBar(0)
            }

            // fail acts only while isDownloading, so this is ignored after a cancel.
            override fun onGetUrlError(resultCode: String?, errorMessage: String?)
            {
                fail(errorMessage ?: activity.getString(R.string.download_fail))
            }

            override fun onDownLoadProcess(process: Int)
            {
            }
        })
        EventBus.getDefault().register(this)
    }

    /**
     * Example with a 30-second recording: tick 1 gives 1*100/30 = 3, tick 15 gives 50, and tick 30
     * gives 100, which is clamped to 99. The next run then stops because 30 >= 30.
     */
    private val progressRunnable = object : Runnable
    {
        override fun run()
        {
            // Stops ticking once downloading ends or the ticks reach the recording duration.
            // Success is the only path to 100.
            if (!isDownloading || simulatedProgress >= simulatedMaxSeconds)
            {
                return
            }

            simulatedProgress++
            val percent = (simulatedProgress * 100 / simulatedMaxSeconds).coerceIn(0, 99)
            progressView.setProgressBar(percent)
            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * 开始下载正在浏览的录像
     *
     * @param request 下载请求（设备、起止时间、是否云录像、设备厂商、Web 回调名）
     */
    fun start(request: Request)
    {
        // Rejected when this manager is busy or DownloadVideoService is running.
        // sendImmediateResult bypasses terminalCallbackSent, so the page learns of the rejection
        // without disturbing the running request's state.
        if (isDownloading || ServiceUtils.isServiceWorking(activity, DownloadVideoService::class.java))
        {
            ToastUtil.showToast(activity, R.string.download_waiting)
            sendImmediateResult(request.callback, false, -1, null, activity.getString(R.string.download_waiting))
            return
        }

        // parseDurationSeconds gives -1 for unparsable times, and an end at or before the start
        // gives 0 or less; both are rejected here.
        val duration = parseDurationSeconds(request.startTime, request.endTime)
        if (request.deviceId.isBlank() || duration <= 0)
        {
            sendImmediateResult(request.callback, false, -1, null, activity.getString(R.string.video_download_error_invalid))
            return
        }

        // State is reset before the async call so that callbacks for this request start from clean
        // flags.
        currentRequest = request
        terminalCallbackSent = false
        isCancelPending = false
        isDownloading = true
        // Clears any dialog left from an earlier request.
        hideProgressDialog()

        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", request.deviceId)
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>()
        {
            override fun onSuccess(rvc: RvcVo?)
            {
                super.onSuccess(rvc)
                // A success with no body still counts as a failure.
                if (rvc == null)
                {
                    fail(activity.getString(R.string.download_fail))
                    return
                }
                prepareDownload(rvc, request, duration)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?)
            {
                super.onSuccessError(resultCode, errorMessage)
                fail(errorMessage ?: activity.getString(R.string.download_fail))
            }

            override fun onFailure(errorCode: Int, msg: String?)
            {
                super.onFailure(errorCode, msg)
                fail(msg ?: activity.getString(R.string.download_fail))
            }
        })
    }

    private fun prepareDownload(rvc: RvcVo, request: Request, duration: Int)
    {
        // The server's thirdPartType wins when it parses as an int; otherwise the dtype from the
        // web is used, for example when it is null or non-numeric.
        val dtype = rvc.thirdPartType?.toIntOrNull() ?: request.dtype

        // The cache info is filled before branching, so finishDirectDownload and the NORMAL flow
        // both find it in progressView.videoCache.
        progressView.setAlongTime(duration.toLong())
        progressView.setVideoInfoCache(
            LoginUtils.getCachedUserId().toString(),
            rvc.depId,
            rvc.depName,
            request.deviceId,
            rvc.device?.name,
            request.startTime,
            duration,
            0
        )

        // EZVIZ is checked first, so a dtype that matches both checks takes the EZVIZ path.
        if (VideoViewUtils.isEZUIPlayerPart(dtype.toString()))
        {
            downloadType = DownloadType.EZVIZ
            startEzvizDownload(rvc, request, duration)
        }
        else if (VideoViewUtils.isLCUIPlayerPart(dtype.toString()))
        {
            downloadType = DownloadType.LORRENO
            startLorreNoDownload(rvc, request, duration)
        }
        else
        {
            // The NORMAL path reports progress, completion and failure through
            // VideoDownloadActionEvent, the same as the direct paths.
            downloadType = DownloadType.NORMAL
            // 普通录像交给进度视图走回放请求与下载流程。
            progressView.startRecReqPlay(
                activity,
                activity as? HttpCycleContext,
                request.deviceId,
                request.startTime,
                request.endTime,
                request.isCloudRecord
            )
        }
    }

    private fun startEzvizDownload(
        rvc: RvcVo,
        request: Request,
        duration: Int
    )
    {
        val recordFile = EZDeviceRecordFile().apply {
            // toCompactTime turns "yyyy-MM-dd HH:mm:ss" into the 14-digit yyyyMMddHHmmss form that
            // convert14Calender takes.
            startTime = Utils.convert14Calender(request.startTime.toCompactTime())
            stopTime = Utils.convert14Calender(request.endTime.toCompactTime())
        }

        // The save path comes from the progress view; a blank path fails before the SDK is
        // touched.
        val path = progressView.videoSavePath.orEmpty()
        if (path.isBlank())
        {
            fail(activity.getString(R.string.download_fail))
            return
        }

        // Parent directories are created so the SDK can write the file.
        File(path).parentFile?.mkdirs()
        VideoViewUtils.initEZPlayer(rvc.ysAppKey ?: "", rvc.ysToken ?: "")

        // A missing or non-numeric channel falls back to 0.
        directDownloader = EZDeviceStreamDownload(
            path,
            rvc.ysMac,
            rvc.ysChannel?.toIntOrNull() ?: 0,
            recordFile
        ).also { downloader ->
            downloader.setSecretKey(rvc.ysMac)
            downloader.setStreamDownloadCallback(object : EZOpenSDKListener.EZStreamDownloadCallbackEx()
            {
                // Success goes to finishDirectDownload, which itself only uses the handler and the
                // executor. Errors are posted to the main thread first.
                override fun onSuccess(filepath: String)
                {
                    finishDirectDownload(filepath)
                }

                override fun onError(code: EZOpenSDKListener.EZStreamDownloadError)
                {
                    mainHandler.post {
                        fail(activity.getString(R.string.download_fail) + EzDownloadStateUtil.convertErrorCode(activity, code.toString()))
                    }
                }

                override fun onErrorCode(code: Int)
                {
                    mainHandler.post {
                        fail(activity.getString(R.string.download_fail))
                    }
                }

                override fun onDownloadingSize(downloadSize: Int)
                {
                }
            })
        }
        // The ticker and dialog start before the SDK so progress appears at once.
        startSimulatedProgress(duration)
        directDownloader?.start()
    }

    private fun startLorreNoDownload(
        rvc: RvcVo,
        request: Request,
        duration: Int
    )
    {
        val path = progressView.videoSavePath.orEmpty()
        if (path.isBlank())
        {
            fail(activity.getString(R.string.download_fail))
            return
        }

        FileUtil.checkFileDirectorySafe(path)
        // The listener is set on the class rather than on an instance, so each LORRENO download
        // replaces the previous listener.
        LCOpenSDK_Download.setListener(object : LCOpenSDK_DownloadListener()
        {
            override fun onDownloadState(index: Int, code: String?, type: Int, fileName: String?)
            {
                super.onDownloadState(index, code, type, fileName)
                when
                {
                    // && binds tighter than ||, so exactly two (type, code) pairs count as success
                    // here.
                    type == 0 && code == "5" || type == 5 && code == "2000" ->
                    {
                        LCOpenSDK_Download.stopDownload(0)
                        // The SDK's file name is preferred, with the requested path as the
                        // fallback.
                        finishDirectDownload(fileName ?: path)
                    }
                    // Combinations matching neither branch are ignored; the download goes on and
                    // the ticker keeps climbing toward 99.
                    isLorreNoError(type, code) ->
                    {
                        LCOpenSDK_Download.stopDownload(0)
                        mainHandler.post {
                            fail(activity.getString(R.string.download_fail) + " " + EzDownloadStateUtil.convertErrorCode(activity, code.orEmpty()))
                        }
                    }
                }
            }
        })

        val parameter = VideoPlayParameter()
            .setIndex(0)
            .setToken(rvc.lcToken)
            .setPlayToken(rvc.lcPlayToken)
            .setDeviceID(rvc.lcMac)
            .setFilepath(path)
            .setFileId("")
            .setDecryptKey(rvc.lcMac)
            .setStartTime(TimeUtil.parseMills2(request.startTime.toCompactTime()))
            .setEndTime(TimeUtil.parseMills2(request.endTime.toCompactTime()))
            .setRecordType(1)
            .setProductId(rvc.lcProductId)
            .setTlsEnable(false)
            .setChannelID(rvc.lcChannel?.toInt() ?: 0)
            .setByTime(true)
            .setDefinitionMode(0)
            .setSpeed(4f)
        startSimulatedProgress(duration)
        LCOpenSDK_Download.startDeviceDownload(parameter)
    }

    /**
     * Type 99 is always an error, and types 5 and 0 each have their own code list. Any other type
     * is never an error, and "-1" appears in both lists.
     */
    private fun isLorreNoError(type: Int, code: String?): Boolean
    {
        if (type == 99)
        {
            return true
        }
        if (type == 5)
        {
            return code == "-1" || code == "400000" || code == "401000" || code == "403000" || code == "404000" || code == "408000" || code == "500000" || code == "503000" || code == "503001" || code == "503006" || code == "503007" || code == "504000" || code == "1000000" || code == "1000005"
        }
        if (type == 0)
        {
            return code == "0" || code == "1" || code == "3" || code == "-1" || code == "99" || code == "7" || code == "101"
        }
        return false
    }

    /**
     * Existing ticks are removed before posting, so only one ticker chain runs at a time.
     */
    private fun startSimulatedProgress(duration: Int)
    {
        simulatedProgress = 0
        simulatedMaxSeconds = duration.coerceAtLeast(1)
        showProgressDialog()
        progressView.setProgressBar(0)
        mainHandler.removeCallbacks(progressRunnable)
        mainHandler.postDelayed(progressRunnable, 1000)
    }

    private fun finishDirectDownload(path: String)
    {
        // Stops the ticker at once. The bar reaches 100 only when the completion event comes back
        // through onDownloadAction.
        mainHandler.removeCallbacks(progressRunnable)
        ioExecutor.execute {
            // 截图和缓存入库在后台执行；即使保存失败也会发出完成事件。
            val cache = progressView.videoCache
            try
            {
                cache?.path = path
                cache?.downloadTime = System.currentTimeMillis()

                VideoUtils.updateMedia(AppDataAttach.getApplicationContext(), path)

                if (cache != null)
                {
                    // An existing stored cache record is preferred over the fresh one; nanoTime
                    // gives each thumbnail its own file name.
                    val saved = VideoFileManager.getInstance().getVideoCache(cache) ?: cache
                    val destimage = Constants.Path.BASE_VIDEO_PIC_PATH + System.nanoTime() + ".jpg"
                    saved.picUrl = destimage
                    StorageUtils.saveBitmap(destimage, VideoUtils.getVideoThumbnail(path))
                    DbService.getInstance(AppDataAttach.getApplicationContext()).insertVideoInfoCache(saved)
                }
            }
            catch (ex: Throwable)
            {
                KLog.e(TAG, "保存下载录像信息失败: ${ex.message}")
            }

            // Posted from the executor thread even after an exception. onDownloadAction is
            // subscribed with ThreadMode.MAIN, so EventBus delivers it on the main thread, where
            // progress 100 sends the success result.
            EventBus.getDefault().post(
                VideoDownloadActionEvent(
                    100,
                    path,
                    false,
                    currentRequest?.startTime,
                    currentRequest?.endTime
                )
            )
        }
    }

    /**
     * 下载进度事件：转给进度视图，完成或失败时回调 Web。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadAction(event: VideoDownloadActionEvent)
    {
        // Both the NORMAL flow and the direct paths post this event, so the isDownloading gate
        // drops events after fail or cancel.
        if (!isDownloading)
        {
            return
        }

        // The view sees every event first, which keeps its own display in step.
        progressView.onGetDownloadAction(event)
        when
        {
            event.progress == 100 ->
            {
                isDownloading = false
                mainHandler.removeCallbacks(progressRunnable)
                sendResult(currentRequest?.callback.orEmpty(), true, 100, event.videoPath, null)
            }

            // Any negative progress counts as failure.
            event.progress < 0 ->
            {
                fail(activity.getString(R.string.download_fail))
            }

            else -> Unit
        }
    }

    /**
     * Cancel reports to the page straight away, before the stop finishes, and stopping runs on the
     * executor. Because isDownloading is cleared first, a late success event or SDK error for this
     * request is ignored.
     */
    private fun showCancelDialog()
    {
        AlertDialog.Builder(activity)
            .setMessage(R.string.video_downloading_cancel)
            .setNegativeButton(R.string.waiting, null)
            .setPositiveButton(R.string.video_cancel_download) { dialog, _ ->
                dialog.dismiss()
                val type = downloadType
                // Only NORMAL downloads send a confirming control event, so only they wait in
                // isCancelPending.
                isCancelPending = type == DownloadType.NORMAL
                isDownloading = false
                mainHandler.removeCallbacks(progressRunnable)
                hideProgressDialog()
                sendResult(currentRequest?.callback.orEmpty(), false, -1, null, activity.getString(R.string.video_cancel_download))
                ioExecutor.execute {
                    when (type)
                    {
                        DownloadType.EZVIZ -> directDownloader?.stop()
                        DownloadType.LORRENO -> LCOpenSDK_Download.stopDownload(0)
                        DownloadType.NORMAL -> EventBus.getDefault().post(VideoDownloadControlEvent(true, false))
                    }
                }
            }
            .show()
    }

    /**
     * 在底部弹窗中显示下载进度视图。
     */
    private fun showProgressDialog()
    {
        // A Dialog needs a live Activity window, so nothing is shown while the Activity is
        // finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed)
        {
            return
        }
        // Keeps to a single dialog; repeated calls while it is shown do nothing.
        if (progressDialog?.isShowing == true)
        {
            return
        }

        progressView.visibility = View.VISIBLE
        (progressView.parent as? ViewGroup)?.removeView(progressView)

        progressDialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(progressView)
            setCancelable(false)
            window?.run {
                // A transparent background leaves only the progress view visible.
                setBackgroundDrawable(ColorDrawable(0))
                setGravity(Gravity.BOTTOM)
            }
            show()
        }

        // After show, the window is pinned to the bottom at full width and content height, with no
        // padding.
        progressDialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * When no dialog exists, the nullable calls do nothing, and the view is still hidden and
     * detached.
     */
    private fun hideProgressDialog()
    {
        progressView.visibility = View.GONE
        progressDialog?.window?.decorView?.visibility = View.GONE
        progressDialog?.dismiss()
        (progressView.parent as? ViewGroup)?.removeView(progressView)
        progressDialog = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadControl(event: VideoDownloadControlEvent)
    {
        // Only answers a cancel this manager asked for; confirmations for other flows are ignored.
        if (event.isCancelSuccess && isCancelPending)
        {
            isCancelPending = false
            isDownloading = false
            mainHandler.removeCallbacks(progressRunnable)
            hideProgressDialog()
        }
    }

    private fun fail(message: String)
    {
        // Only the first failure of a request toasts and reports; later ones, and failures after a
        // cancel, are dropped.
        if (!isDownloading)
        {
            return
        }

        isDownloading = false
        mainHandler.removeCallbacks(progressRunnable)
        hideProgressDialog()
        ToastUtil.showToast(activity, message)
        sendResult(currentRequest?.callback.orEmpty(), false, -1, null, message)
    }

    private fun sendResult(callback: String, success: Boolean, progress: Int, path: String?, message: String?)
    {
        // A blank callback name sends nothing and leaves the flag unset.
        if (callback.isBlank() || terminalCallbackSent)
        {
            return
        }
        terminalCallbackSent = true
        resultCallback(callback, JSONObject().apply {
            put("success", success)
            put("progress", progress)
            put("path", path)
            put("message", message)
        })
    }

    /**
     * Used only for rejections in start(), which must reach the page even while another request
     * holds terminalCallbackSent.
     */
    private fun sendImmediateResult(callback: String, success: Boolean, progress: Int, path: String?, message: String?)
    {
        if (callback.isBlank())
        {
            return
        }
        resultCallback(callback, JSONObject().apply {
            put("success", success)
            put("progress", progress)
            put("path", path)
            put("message", message)
        })
    }

    /**
     * Stops whichever SDK path was last chosen, unregisters from EventBus and shuts down the
     * executor. After this the manager cannot run new executor tasks; releaseFromWeb drops it from
     * the map, so the next startFromWeb builds a fresh one.
     */
    fun release()
    {
        mainHandler.removeCallbacks(progressRunnable)
        if (downloadType == DownloadType.EZVIZ)
        {
            directDownloader?.stop()
        }
        if (downloadType == DownloadType.LORRENO)
        {
            LCOpenSDK_Download.stopDownload(0)
        }
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this)
        }
        hideProgressDialog()
        ioExecutor.shutdown()
    }

    /**
     * Example: 10:00:00 to 10:01:30 on the same day gives 90. Any parse exception, including a
     * null parse result, yields -1.
     */
    private fun parseDurationSeconds(startTime: String, endTime: String): Int =
        try
        {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            ((format.parse(endTime)!!.time - format.parse(startTime)!!.time) / 1000).toInt()
        }
        catch (e: Exception)
        {
            -1
        }

    /**
     * Strips spaces, dashes and colons, so "yyyy-MM-dd HH:mm:ss" becomes 14 digits.
     */
    private fun String.toCompactTime(): String = replace(" ", "").replace("-", "").replace(":", "")
}
