/*
 * Uploads local files to a storage backend as multipart POSTs through OkGo, and reports the
 * outcome as EventBus events, as an UploadCallback, or as a follow-up watermark-camera call. On
 * the event-bus path, HEIC files are first re-encoded to JPEG; asyncPutImageEventBus then sends
 * files over 20 MB to the chunked path and smaller ones to a single-request NormalUploadSession.
 * Both session kinds sit in concurrent maps under a SHA-256 task key. Each session has a
 * requestVersion counter, which late callbacks compare against, and a network monitor that pauses
 * the upload on disconnect and restarts it on reconnect. Chunked uploads keep their server-side
 * file name in SharedPreferences, so a repeated upload of an unchanged file reuses it.
 */
package com.teldatro.oss

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.utils.HttpUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.api.watercamera.WaterCameraEnum
import com.teldatro.api.watercamera.WaterCameraParamsSet
import com.teldatro.broadcast.NetworkMonitorUtil
import com.teldatro.common.Constants
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.PerCentBean
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FileCutUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

/**
 * Holds every in-progress event-bus upload, so that network listeners, HTTP callbacks and a
 * repeated call for the same file all work on one shared session object.
 */
class OssService : IOssService {
    /**
     * Keyed by buildNormalTaskKey. A new upload with the same key clears the older session before
     * registering its own.
     */
    private val normalUploadSessions = ConcurrentHashMap<String, NormalUploadSession>()
    /**
     * Keyed by buildSequelTaskKey. Entries are created on an IO coroutine in uploadSequel, so they
     * can appear after asyncPutImageEventBus has already returned.
     */
    internal val sequelUploadSessions = ConcurrentHashMap<String, SequelUploadSession>()

    companion object {
        internal const val TAG = "OssService"
        // Name of the SharedPreferences file that maps a chunked-upload task key to the server
        // file name chosen for it.
        private const val SEQUEL_UPLOAD_PREFS = "oss_sequel_upload_resume"
    }

    /**
     * Only a path ending in ".heic", in any letter case, is decoded through ImageLoader and
     * re-saved as JPEG before upload. Other paths go straight to asyncPutImageEventBus with no
     * thumb flag, no progress index and form 0. A null localFile does nothing and posts no event.
     */
    override fun asyncPutImageEventBusNeedTransferHEIC(
        context: Context?,
        any: String,
        localFile: String?,
        businessCode: String?,
        enterpriseId: String?,
        timeOut: Long?
    ) {
        localFile?.let {
            if (it.lowercase(Locale.getDefault()).endsWith(".heic")) {
                ImageLoader.download(context, localFile, object : ImageDownloadCallback {
                    override fun onError(e: Exception?) {
                        EventBus.getDefault().post(OssUploadEvent(false))
                    }

                    override fun onSuccess(bitmap: Bitmap?) {
                        bitmap?.run {
                            // The decoded bitmap is saved as a new JPEG named after the current
                            // time in milliseconds, and that file is uploaded in place of the HEIC
                            // file. If no bitmap arrives, a failed upload event is posted.
                            val newFileName: String = Constants.Path.UPLOAD_DIR + System.currentTimeMillis() + ".jpg"
                            BitmapUtils.writeImage2SD(bitmap, newFileName)
                            // The converted file is uploaded with the same fixed defaults as the
                            // non-HEIC branch, so form is 0 here whatever the caller's context
                            // needs.
                            asyncPutImageEventBus(any, newFileName, businessCode, enterpriseId, false, false,
                                    null, 0, timeOut)
                        } ?: EventBus.getDefault().post(OssUploadEvent(false))
                    }
                })
            } else {
                asyncPutImageEventBus(any, localFile, businessCode, enterpriseId, false, false, null, 0, timeOut)
            }
        }
    }

    override fun asyncPutImageEventBus(any: String, localFile: String?, businessCode: String?, enterpriseId: String?, isThumbInvoked: Boolean, needRemoveFileNameBlank: Boolean,
                                       indexProgress: String?, form: Int, timeOut: Long?) {
        KLog.i(TAG, "\ud83d\ude80\ud83d\ude80\ud83d\ude80 \u5f00\u59cbOSS\u56fe\u7247\u4e0a\u4f20 \ud83d\ude80\ud83d\ude80\ud83d\ude80")
        KLog.i(TAG, "asyncPutImageEventBus#isThumbInvoked~$isThumbInvoked ,localFile:$localFile")
        // Runs before validation on every call. It only re-checks and logs timeouts, and catches
        // its own exceptions, so it cannot stop an upload.
        checkOkGoTimeoutConfig()
        // Needs OkGo to be initialised with a context, because the failure text comes from OkGo's
        // context resources.
        if (StringUtils.isBlank(any) || StringUtils.isBlank(localFile)) {
            EventBus.getDefault().post(
                OssUploadEvent(false).apply {
                    this.errorMsg = OkGo.getInstance().context.getString(R.string.upload_fail_file_path_is_empty)
                })
            return
        }
        localFile?.run {
            // strip the file:// prefix
            var localFile1 = localFile
            if (localFile.contains("file://")) {
                localFile1 = localFile.replace("file://", "")
                KLog.i(TAG, "filter file:// -> localFile1:$localFile1")
            }
            localFile1?.run {
                val file = File(localFile1)
                if (file == null || !file.exists()) {
                    EventBus.getDefault().post(
                        OssUploadEvent(false).apply {
                            this.errorMsg = OkGo.getInstance().context.getString(R.string.upload_fail_file_is_not_exists)
                        })
                    return
                }
                val objectName = "${any}_${file.name}"
                val localFile = this
                val uploadFileName = buildUploadName(localFile)
                KLog.i(TAG, "oss upload file name alias :${uploadFileName} ,local file:${localFile} ")
                // files larger than 20 MB are uploaded in chunks
                val fileLength: Long = FileCutUtils.getFileSize(localFile)
                if (fileLength > 20971520L) {
                    uploadSequel(localFile, fileLength, businessCode, form, any)
                    return
                }
                // The same file, unchanged in size and modification time, uploaded by the same
                // user with the same parameters, gets the same key.
                val taskKey = buildNormalTaskKey(localFile, any, businessCode, enterpriseId, form)
                // Clearing the old session bumps its version so its pending callbacks are ignored,
                // and unregisters its network monitor before the new one is created.
                normalUploadSessions[taskKey]?.let { clearNormalUploadSession(it) }
                val session = NormalUploadSession(
                    taskKey,
                    any,
                    file,
                    uploadFileName,
                    businessCode,
                    enterpriseId,
                    isThumbInvoked,
                    indexProgress,
                    form,
                    timeOut
                )
                normalUploadSessions[taskKey] = session
                // The monitor is registered before the first request, so a disconnect during that
                // request is already caught and marks the session as waiting.
                registerNormalNetworkMonitor(session)
                normalUploadStart(session)
            }
        }
    }


    /**
     * The extension keeps its dot and its letter case: "/a/b.photo.PNG" gives ".PNG". A null path,
     * or one with no dot, gives ".jpg".
     */
    private fun buildUploadName(localFile: String?): String {
        // 1. extract the file extension
        val fileExtension: String = if (localFile?.contains(".") == true) {
            localFile.substring(localFile.lastIndexOf(".")).trim()
        } else {
            // 2. fall back to .jpg when there is no extension
            ".jpg"
        }
        KLog.i(TAG, "buildUploadName($fileExtension)~${localFile}")
        // 3. six-digit random number
        val randomNum = ((Math.random() * 9 + 1) * 100000).toInt()

        // 4. build the full name
        // format: FILE_timestamp_userId_random.extension
        return "FILE_${DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYYMMDDHHMMSS)}_${LoginUtils.getCachedUserId()}_$randomNum$fileExtension"
    }

    /**
     * Hashes the absolute path, length, modification time, cached user id and all upload
     * parameters. Editing the file or changing any parameter produces a different session key.
     */
    private fun buildNormalTaskKey(
        localFile: String,
        any: String,
        businessCode: String?,
        enterpriseId: String?,
        form: Int
    ): String {
        val file = File(localFile)
        val source = "${file.absolutePath}_${file.length()}_${file.lastModified()}_${LoginUtils.getCachedUserId()}_${any}_${businessCode}_${enterpriseId}_${form}"
        val digest = MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
        // Each of the 32 digest bytes becomes two lowercase hex digits, so the key is 64
        // characters long. A byte of -1 formats as "ff", because the formatter treats negative
        // bytes as unsigned.
        return digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * Can be called from asyncPutImageEventBus or from the monitor's onConnected. When offline it
     * only flags the session as waiting, so that the next onConnected restarts the whole file.
     */
    internal fun normalUploadStart(session: NormalUploadSession) {
        if (session.isCompleted || !isNetworkAvailable()) {
            session.isWaitingNetwork = !session.isCompleted
            return
        }
        session.isWaitingNetwork = false
        // The version is captured locally, so callbacks from a request that a disconnect or a
        // clear has since superseded see a mismatch and return early.
        session.requestVersion++
        val requestVersion = session.requestVersion
        val request = OkGo.post<String>("${checkUrlMapCorrect()}api/dc/storage/standard/upload")
            .tag(session.requestTag)
            .headers("Content-Type", "multipart/form-data")
            .params("businessCode", session.businessCode)
            .params("enterprisePath", session.enterpriseId)
            .params("form", session.form)
            .params("file", session.localFile, session.uploadFileName, HttpUtils.guessMimeType(session.localFile.name))
            .isMultipart(true)
            .retryCount(0)
            .apply {
                // A non-null timeOut, in seconds, builds a separate OkHttpClient for this request
                // with equal read, write and connect limits. A null timeOut keeps OkGo's shared
                // client.
                session.timeOut?.let { timeOut ->
                    client(
                        OkHttpClient.Builder()
                            .readTimeout(timeOut, TimeUnit.SECONDS)
                            .writeTimeout(timeOut, TimeUnit.SECONDS)
                            .connectTimeout(timeOut, TimeUnit.SECONDS)
                            .build()
                    )
                }
            }
        request.execute(object : StringCallback() {
            override fun onSuccess(response: com.lzy.okgo.model.Response<String>) {
                // Ignores replies from superseded requests and replies that arrive after the
                // session has finished.
                if (requestVersion != session.requestVersion || session.isCompleted) return
                KLog.i(TAG, "response:${response.body()}")
                val jsonObject = JSONObject.parseObject(response.body())
                // A server-reported error ends the session without retry, and the "data" field
                // becomes the event's error text.
                if (jsonObject.getBoolean("isError")) {
                    EventBus.getDefault().post(OssUploadEvent(false).apply {
                        this.errorMsg = jsonObject.getString("data")
                    })
                    clearNormalUploadSession(session)
                    return
                }
                // Marked completed before the event is posted, so a monitor callback racing with
                // this one cannot restart the upload.
                session.isCompleted = true
                // Thumb-invoked uploads post no success event, but their session is still cleared
                // below.
                if (!session.isThumbInvoked) {
                    val responseData: LzyResponse<UploadFileResult> =
                        GsonUtils.fromJson(
                            response.body(),
                            object : TypeToken<LzyResponse<UploadFileResult>>() {}.type
                        )
                    val result = responseData.data
                    EventBus.getDefault().post(
                        OssUploadEvent(
                            true,
                            "${session.any}_${session.localFile.name}",
                            result.ossUrl,
                            result.jobId
                        )
                    )
                }
                clearNormalUploadSession(session)
            }

            override fun onError(response: com.lzy.okgo.model.Response<String>) {
                super.onError(response)
                if (requestVersion != session.requestVersion || session.isCompleted) return
                // A request cancelled by onDisconnected is normally filtered out above by the
                // version check. Other network errors leave the session registered and waiting, so
                // the monitor can restart it.
                if (session.isWaitingNetwork || isNetworkInterrupted(response)) {
                    session.isWaitingNetwork = true
                    KLog.i(TAG, "normal upload paused: network error, taskKey:${session.taskKey}")
                    return
                }
                // Codes 408, 500, 502, 503 and 504 each map to a fixed message. Any other code
                // uses OkGo's message, or a fixed fallback when that is null.
                val friendlyMessage = when (response.code()) {
                    408 -> "\u8bf7\u6c42\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5"
                    500 -> "\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                    502 -> "\u7f51\u5173\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                    503 -> "\u670d\u52a1\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                    504 -> "\u7f51\u5173\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5"
                    else -> response.message() ?: "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25"
                }
                EventBus.getDefault().post(OssUploadEvent(false).apply {
                    errorMsg = friendlyMessage
                    // A body carrying a "data" key replaces the mapped message. A body that does
                    // not parse is logged, and the mapped message is kept.
                    response.body()?.let { body ->
                        try {
                            val jsonObject = JSONObject.parseObject(body)
                            if (jsonObject.containsKey("data")) {
                                errorMsg = jsonObject.getString("data")
                            }
                        } catch (e: Exception) {
                            KLog.e(TAG, "\u89e3\u6790\u9519\u8bef\u54cd\u5e94\u5931\u8d25", e)
                        }
                    }
                })
                clearNormalUploadSession(session)
            }

            // Each progress event carries the session's indexProgress, so listeners can tell
            // concurrent uploads apart.
            override fun uploadProgress(progress: Progress) {
                super.uploadProgress(progress)
                EventBus.getDefault().post(
                    PerCentBean(0, progress.currentSize, progress.totalSize).apply {
                        this.indexProgress = session.indexProgress
                    })
            }
        })
    }

    /**
     * If registration throws, the failure is only logged. The upload still runs, but it will not
     * pause or resume with the network.
     */
    private fun registerNormalNetworkMonitor(session: NormalUploadSession) {
        try {
            val context = OkGo.getInstance().context
            val networkMonitor = NetworkMonitorUtil(context)
            networkMonitor.setOnNetworkStateChangedListener(object : NetworkMonitorUtil.OnNetworkStateChangedListener {
                // A single-request upload has no partial state, so resuming sends the whole file
                // again from the start.
                override fun onConnected(isWiFi: Boolean) {
                    if (session.isWaitingNetwork && !session.isCompleted) {
                        normalUploadStart(session)
                    }
                }

                override fun onDisconnected() {
                    if (session.isCompleted) return
                    session.isWaitingNetwork = true
                    // The version is bumped before the cancel, so the error callback of the
                    // cancelled request counts as stale.
                    session.requestVersion++
                    OkGo.getInstance().cancelTag(session.requestTag)
                    KLog.i(TAG, "normal upload paused: network disconnected, taskKey:${session.taskKey}")
                }
            })
            networkMonitor.register()
            session.networkMonitor = networkMonitor
        } catch (e: Exception) {
            KLog.e(TAG, "register normal network monitor failed:${e.message}")
        }
    }

    /**
     * Does not cancel the HTTP request; any reply still arriving is dropped by the version check.
     * The two-argument remove deletes the map entry only if it is still this session, so clearing
     * a replaced session leaves its successor in place.
     */
    internal fun clearNormalUploadSession(session: NormalUploadSession) {
        session.requestVersion++
        session.networkMonitor?.unregister()
        normalUploadSessions.remove(session.taskKey, session)
    }

    /**
     * Deletes the local file if it lies in the temp directory.
     *
     * @param localFile local file path
     */
    private fun deleteTempFile(localFile: String) {
        val file = File(localFile)

        if (file.exists()) {
            // The check is a substring match on the whole path. A missing file, or one outside the
            // temp directory, is left alone, and the result of delete is not checked.
            if (localFile.contains(Constants.Path.TEMP_DIR)) {
                file.delete()
            }

        }
    }

    override fun asyncPutImageCallback(
        any: String?,
        localFile: String?,
        businessCode: String?,
        enterpriseId: String?,
        uploadCallback: UploadCallback,
        form: Int,
    ) {
        KLog.i(TAG, "\ud83d\ude80\ud83d\ude80\ud83d\ude80 \u5f00\u59cbOSS\u56fe\u7247\u4e0a\u4f20(Callback\u65b9\u5f0f) \ud83d\ude80\ud83d\ude80\ud83d\ude80")
        KLog.i(TAG, "asyncPutImageCallback#localFile:$localFile")
        if (StringUtils.isBlank(any) || StringUtils.isBlank(localFile)) {
            uploadCallback.onFail("", "")
            return
        }

        localFile?.run {
            val file = File(localFile)
            if (file == null || !file.exists()) {
                uploadCallback.onFail("", "")
                return
            }
            // Sent back to the caller as the bundle's "name"; the server received uploadFileName
            // instead.
            val objectName = "${any}_${file.name}"

            val uploadFileName = buildUploadName(localFile)
            KLog.i(TAG, "oss upload file name alias :${uploadFileName} ,local file:${localFile} ")

            // All callback and watermark-camera uploads share this service instance as their tag,
            // unlike the per-session tags used above.
            val request = OkGo.post<String>("${checkUrlMapCorrect()}api/dc/storage/standard/upload")
                .tag(this@OssService)
                .headers("Content-Type", "multipart/form-data")
                .params("businessCode", businessCode)
                .params("enterprisePath", enterpriseId)
                .params("form", form)
                .params("file", file, uploadFileName, HttpUtils.guessMimeType(file.name))
                .isMultipart(true)
                .retryCount(0)
            request.execute(object : StringCallback() {
                override fun onSuccess(response: com.lzy.okgo.model.Response<String>) {
                    val jsonObject = JSONObject.parseObject(response.body())
                    if (jsonObject.getBoolean("isError")) {
                        uploadCallback.onFail("", "")
                        return
                    }
                    val responseData: LzyResponse<UploadFileResult> = GsonUtils.fromJson(response.body() , object : TypeToken<LzyResponse<UploadFileResult>>() {}.type )
                    val result = responseData.data
                    // "url" is null when the reply has no data object; "name" is always the object
                    // name built above.
                    val bundle = Bundle()
                    bundle.putString("url", result?.ossUrl)
                    bundle.putString("name", objectName)
                    uploadCallback.onSuccess("", bundle,0)
                }

                override fun onError(response: com.lzy.okgo.model.Response<String>) {
                    super.onError(response)
                    uploadCallback.onFail("", "")
                }

                // Progress events here carry no indexProgress, so they cannot be told apart from
                // other uploads' events.
                override fun uploadProgress(progress: Progress) {
                    super.uploadProgress(progress)
                    EventBus.getDefault().post(
                        PerCentBean(
                            0,
                            progress.currentSize,
                            progress.totalSize
                        )
                    )
                }
            })
        }
    }

    /**
     * Requires a non-blank enterpriseId and localFile, whereas the other entry points check `any`.
     * Success posts no upload event; it passes the uploaded URL, with imageName and fileSize, to
     * the watermark-camera patting call.
     */
    override fun uploadWaterCameraPic(
        imageName: String?,
        fileSize: Int,
        businessCode: String?,
        enterpriseId: String?,
        localFile: String?,
        form: Int,
    ) {
        KLog.i(TAG, "\ud83d\ude80\ud83d\ude80\ud83d\ude80 \u5f00\u59cbOSS\u6c34\u5370\u76f8\u673a\u56fe\u7247\u4e0a\u4f20 \ud83d\ude80\ud83d\ude80\ud83d\ude80")
        KLog.i(TAG, "uploadWaterCameraPic#imageName:$imageName, fileSize:$fileSize, localFile:$localFile")
        if (StringUtils.isBlank(enterpriseId) || StringUtils.isBlank(localFile)) {
            EventBus.getDefault().post(
                OssUploadEvent(false).apply {
                    this.errorMsg = OkGo.getInstance().context.getString(R.string.upload_fail_file_path_is_empty)
                })
            return
        }
        localFile?.run {
            val file = File(localFile)
            if (file == null || !file.exists()) {
                EventBus.getDefault().post(
                    OssUploadEvent(false).apply {
                        this.errorMsg = OkGo.getInstance().context.getString(R.string.upload_fail_file_is_not_exists)
                    })
                return
            }
            val uploadFileName = buildUploadName(localFile)
            KLog.i(TAG, "oss upload file name alias :${uploadFileName} ,local file:${localFile} ")
            val request = OkGo.post<String>("${checkUrlMapCorrect()}api/dc/storage/standard/upload")
                .tag(this@OssService)
                .headers("Content-Type", "multipart/form-data")
                .params("businessCode", businessCode)
                .params("enterprisePath", enterpriseId)
                .params("form", form)
                .params("file", file, uploadFileName, HttpUtils.guessMimeType(file.name))
                .isMultipart(true)
                .retryCount(0)
            request.execute(object : StringCallback() {
                override fun onSuccess(response: com.lzy.okgo.model.Response<String>) {
                    val jsonObject = JSONObject.parseObject(response.body())
                    if (jsonObject.getBoolean("isError")) {
                        EventBus.getDefault().post(OssUploadEvent(false).apply {
                            this.errorMsg = jsonObject.getString("data")
                        })
                        return
                    }
                    val responseData: LzyResponse<UploadFileResult> = GsonUtils.fromJson(response.body() , object : TypeToken<LzyResponse<UploadFileResult>>() {}.type )
                    val result = responseData.data
                    WaterCameraEnum.INSTANCE.getInstance().patting(
                        WaterCameraParamsSet.patting(
                            null,
                            imageName,
                            result?.ossUrl,
                            fileSize
                        ), OnResponseCallback<Any>()
                    )
                }

                override fun onError(response: com.lzy.okgo.model.Response<String>) {
                    super.onError(response)
                    EventBus.getDefault().post(OssUploadEvent(false).apply {
                        // The raw response body becomes the error text, and it may be null.
                        errorMsg = response.body()
                    })
                }

                override fun uploadProgress(progress: Progress) {
                    super.uploadProgress(progress)
                    EventBus.getDefault().post(
                        PerCentBean(
                            0,
                            progress.currentSize,
                            progress.totalSize
                        )
                    )
                }
            })
        }
    }

    /**
     * Chunked upload.
     */
    private fun uploadSequel(
        filePath: String,
        size: Long,
        businessCode: String?,
        form: Int,
        any: String
    ) {
        // Every chunk of one file is posted to this one endpoint; the server puts the parts back
        // together by fileName and chunk index.
        val url = "${checkUrlMapCorrect()}api/dc/point/standard/sequel"
        KLog.d(TAG, url)
        // Cutting the file into part files runs on the IO dispatcher. Everything after it,
        // including session creation and the first request, starts from that coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            val result = FileUtils.cutFileResultList(filePath, size)
            // If the file cannot be cut, the method only logs and returns: no session is created
            // and no event is posted.
            if (result.isEmpty()) {
                KLog.d(TAG, "\u65e0\u6cd5\u83b7\u53d6\u6587\u4ef6\u957f\u5ea6, \u8d70\u65e7\u63a5\u53e3")
                return@launch
            }
            // Unlike the normal key, this key leaves out `any` and enterpriseId, so those two
            // values cannot change which session or stored file name is used.
            val taskKey = buildSequelTaskKey(filePath, businessCode, form)
            // A replaced session keeps its part files and its stored file name, so the new session
            // sends parts under the same server name.
            sequelUploadSessions[taskKey]?.let { clearSequelUploadSession(it, deletePartFiles = false, clearTaskRecord = false) }
            val session = SequelUploadSession(
                taskKey,
                any,
                getOrCreateSequelFileName(taskKey, filePath),
                url,
                result,
                businessCode,
                form
            )
            sequelUploadSessions[taskKey] = session
            registerSequelNetworkMonitor(session)
            // Always starts at chunk 0. The server's reply then lists the chunks it already has,
            // and the missing ones are sent next.
            if (isNetworkAvailable()) {
                sequelStart(session, 0)
            } else {
                session.isWaitingNetwork = true
                KLog.i(TAG, "sequel upload paused: network unavailable, taskKey:$taskKey")
            }
        }
    }

    /**
     * An index past the last chunk returns silently. When offline, the session is only flagged as
     * waiting for the monitor to resume it.
     */
    internal fun sequelStart(session: SequelUploadSession, index: Int) {
        if (session.isCompleted || !isNetworkAvailable()) {
            session.isWaitingNetwork = !session.isCompleted
            return
        }
        val total = session.cutFilesList.size
        if (index >= total) return
        // Recorded so that onConnected can resend this same chunk after a network loss.
        session.currentPartIndex = index
        session.isWaitingNetwork = false
        session.requestVersion++
        val requestVersion = session.requestVersion
        // enterprisePath for chunks is the cached user id, not an enterprise id.
        val enterprisePath = LoginUtils.getCachedUserId()
        KLog.d(TAG, session.cutFilesList[index])
        OkGo.post<String>(session.url)
            .tag(session.requestTag)
            .headers("Content-Type", "multipart/form-data")
            .params("file", session.cutFilesList[index])
            .params("chunk", index)
            .params("chunks", total)
            .params("fileName", session.fileName)
            .params("businessCode", session.businessCode)
            .params("enterprisePath", enterprisePath)
            .params("async", true)
            .params("form", session.form)
            .isMultipart(true)
            .execute(object : StringCallback() {
                override fun onSuccess(response: com.lzy.okgo.model.Response<String>) {
                    if (requestVersion != session.requestVersion || session.isCompleted) return
                    KLog.json(TAG, response.body())
                    val baseModel = JsonUtil.jsonToBean(response.body(), OssBaseDataModel::class.java) as OssBaseDataModel
                    // Codes 0 and 401106 both let the upload continue. Any other code posts a
                    // failure and deletes the part files.
                    if (baseModel.code != 0 && baseModel.code != 401106) {
                        KLog.d(TAG, baseModel.data)
                        EventBus.getDefault().post(OssUploadEvent(false).apply {
                            this.objectName = "${session.any}_${session.fileName}"
                            this.errorMsg = baseModel.data.toString()
                        })
                        clearSequelUploadSession(session, deletePartFiles = true)
                        return
                    }
                    KLog.d(TAG, "1\u5224\u65ad\u662f\u5426\u6210\u529f code=0 \u89e3\u6790")
                    val ossDataModel = JsonUtil.jsonToBean(response.body(), OssDataModel::class.java) as OssDataModel
                    val data = ossDataModel.data
                    // The upload counts as done only when the reply has no data or no chunk list.
                    if (data?.chunk == null) {
                        KLog.d(TAG, "2\u5224\u65ad\u662f\u5426\u4f20\u5b8c chunk = null, \u5df2\u7ecf\u4f20\u5b8c\uff0c\u6210\u529f")
                        EventBus.getDefault().post(
                            OssUploadEvent(
                                true,
                                "${session.any}_${session.fileName}",
                                ossDataModel.data?.ossUrl,
                                ossDataModel.data?.jobId
                            )
                        )
                        session.isCompleted = true
                        clearSequelUploadSession(session, deletePartFiles = true)
                        return
                    }
                    val chunkList = ossDataModel.data?.chunk
                    // Builds the list of all indices as strings, then removes the ones the server
                    // reports. For example, total 4 with chunk ["0","1","3"] leaves ["2"], so
                    // chunk 2 is sent next. The server's ids must be plain decimal index strings
                    // to match.
                    val total = (0 until total).map { it.toString() }.toMutableList()
                    KLog.d(TAG, "1)\u603b\u5171 total=$total")
                    // drop the chunks that were already uploaded
                    chunkList?.forEach { item ->
                        if (total.contains(item)) {
                            total.remove(item)
                        }
                    }
                    KLog.d(TAG, "2)\u5220\u9664 total \u4e2d\u5df2\u4e0a\u4f20\u7684\uff0c\u5269\u4f59$total")

                    // continue with the first chunk still missing
                    if (total.isNotEmpty()) {
                        KLog.d(TAG, "3)total \u4e0d\u4e3a\u7a7a \u7ee7\u7eed\u4e0a\u4f20")
                        sequelStart(session, total[0].toInt())
                    }

                }

                override fun onError(response: com.lzy.okgo.model.Response<String>) {
                    super.onError(response)
                    if (requestVersion != session.requestVersion || session.isCompleted) return
                    // Same pause rule as the normal upload: the session and its part files stay in
                    // place, waiting for onConnected.
                    if (session.isWaitingNetwork || isNetworkInterrupted(response)) {
                        session.isWaitingNetwork = true
                        KLog.i(TAG, "sequel upload paused: network error, taskKey:${session.taskKey}, chunk:$index")
                        return
                    }
                    EventBus.getDefault().post(OssUploadEvent(false).apply {
                        this.objectName = "${session.any}_${session.fileName}"
                        this.errorMsg = response.message()
                        response.body()?.run {
                            // When a body is present, its JSON re-serialised replaces OkGo's
                            // message as the error text.
                            this@apply.errorMsg = JSONObject.parseObject(this).toJSONString()
                        }
                    })
                    clearSequelUploadSession(session, deletePartFiles = true)
                }

                override fun uploadProgress(progress: Progress) {
                    super.uploadProgress(progress)

                    // Overall percentage across all chunks. For example, chunk index 2 at fraction
                    // 0.5 of 5 chunks gives (2 + 0.5) / 5 × 100 = 50, posted as 50 of 100.
                    val value: Float = ((index + progress.fraction) / total) * 100
                    EventBus.getDefault().post(
                        PerCentBean(
                            0,
                            value.toLong(),
                            100L
                        )
                    )
                }
            })
    }

    /**
     * Same 64-character hex scheme as buildNormalTaskKey, over fewer inputs.
     */
    internal fun buildSequelTaskKey(filePath: String, businessCode: String?, form: Int): String {
        val file = File(filePath)
        val source = "${file.absolutePath}_${file.length()}_${file.lastModified()}_${LoginUtils.getCachedUserId()}_${businessCode}_${form}"
        val digest = MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * The stored name survives app restarts. It is reused until clearSequelUploadSession removes
     * the record, which happens after success or failure but not when a session is replaced.
     */
    internal fun getOrCreateSequelFileName(taskKey: String, filePath: String): String {
        val preferences = OkGo.getInstance().context.getSharedPreferences(SEQUEL_UPLOAD_PREFS, Context.MODE_PRIVATE)
        val existingFileName = preferences.getString(taskKey, null)
        if (existingFileName != null) return existingFileName
        // The name contains the full task key, which keeps it distinct per user, per file version
        // and per parameter set.
        val fileName = "sequel_${LoginUtils.getCachedUserId()}_${taskKey}_${FileUtils.getFileName(filePath)}"
        // apply writes in the background. The name is returned right away, before the write
        // reaches disk.
        preferences.edit().putString(taskKey, fileName).apply()
        return fileName
    }

    /**
     * Same pause and resume pattern as the normal monitor, but reconnecting resends only
     * currentPartIndex instead of the whole file.
     */
    internal fun registerSequelNetworkMonitor(session: SequelUploadSession) {
        try {
            val context = OkGo.getInstance().context
            val networkMonitor = NetworkMonitorUtil(context)
            networkMonitor.setOnNetworkStateChangedListener(object : NetworkMonitorUtil.OnNetworkStateChangedListener {
                override fun onConnected(isWiFi: Boolean) {
                    if (session.isWaitingNetwork && !session.isCompleted) {
                        sequelStart(session, session.currentPartIndex)
                    }
                }

                override fun onDisconnected() {
                    if (session.isCompleted) return
                    session.isWaitingNetwork = true
                    session.requestVersion++
                    OkGo.getInstance().cancelTag(session.requestTag)
                    KLog.i(TAG, "sequel upload paused: network disconnected, taskKey:${session.taskKey}")
                }
            })
            networkMonitor.register()
            session.networkMonitor = networkMonitor
        } catch (e: Exception) {
            KLog.e(TAG, "register sequel network monitor failed:${e.message}")
        }
    }

    /**
     * The defaults keep the part files and drop the stored name. Success and failure delete both;
     * replacing a session keeps both.
     */
    internal fun clearSequelUploadSession(
        session: SequelUploadSession,
        deletePartFiles: Boolean = false,
        clearTaskRecord: Boolean = true
    ) {
        session.requestVersion++
        session.networkMonitor?.unregister()
        sequelUploadSessions.remove(session.taskKey, session)
        if (clearTaskRecord) {
            OkGo.getInstance().context.getSharedPreferences(SEQUEL_UPLOAD_PREFS, Context.MODE_PRIVATE)
                .edit()
                .remove(session.taskKey)
                .apply()
        }
        if (deletePartFiles) {
            // Each part file is deleted if it still exists; the delete results are not checked.
            session.cutFilesList.forEach {
                if (it.exists()) {
                    it.delete()
                }
            }
        }
    }

    internal fun isNetworkAvailable(): Boolean {
        val connectivityManager = OkGo.getInstance().context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // With no active network, getNetworkCapabilities gets null and returns null, so the result
        // is false. Only the INTERNET capability is checked, not whether the network has been
        // validated.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    internal fun isNetworkInterrupted(response: com.lzy.okgo.model.Response<String>): Boolean {
        // Being offline, or a code of -1 (no HTTP status received), counts as an interruption.
        if (!isNetworkAvailable() || response.code() == -1) {
            return true
        }
        // Walks the whole cause chain, so a SocketTimeoutException or a cancellation wrapped in
        // another exception still counts, because both are IOExceptions.
        var throwable = response.exception
        while (throwable != null) {
            if (throwable is IOException) {
                return true
            }
            throwable = throwable.cause
        }
        return false
    }


    /**
     * Prefers the server address configured as entry 15 and otherwise uses a fixed default through
     * DataManager. Callers append paths directly, so the base must end with "/".
     */
    private fun checkUrlMapCorrect(): String {
        return if (!TextUtils.isEmpty(NewAddressUtils.getNewServerUrl(15))) {
            NewAddressUtils.getNewServerUrl(15)
        } else {
            DataManager.toBackend("https://obs.upload.example/")
        }
    }

    /**
     * Returns entry 16 only when entry 15 is set, and otherwise a fixed default type string.
     */
    private fun checkTypeMapCorrect(): String {
        return if (!TextUtils.isEmpty(NewAddressUtils.getNewServerUrl(15))) {
            NewAddressUtils.getNewServerUrl(16)
        } else {
            "aliyun"
        }
    }

    /**
     * Checks and logs the OkGo timeout configuration.
     */
    private fun checkOkGoTimeoutConfig() {
        try {
            val context = OkGo.getInstance().context
            // The reflective re-check runs only when OkGo's context is an Application. A missing
            // class or method throws, is logged as a warning, and also skips the timeout printout.
            if (context is Application) {
                // let BaseApplication re-check its timeout setup via reflection
                val baseApplicationClass = Class.forName("com.dallalix.teldatro.BaseApplication")
                val getInstanceMethod = baseApplicationClass.getMethod("getInstance")
                val baseApplicationInstance = getInstanceMethod.invoke(null)

                val checkMethod = baseApplicationClass.getMethod("checkAndReinitOkGoTimeout")
                checkMethod.invoke(baseApplicationInstance)

                KLog.d(TAG, "OkGo\u8d85\u65f6\u914d\u7f6e\u68c0\u6d4b\u5b8c\u6210")
            }

            // log the actual timeout values
            printOkGoTimeoutConfig()
        } catch (e: Exception) {
            KLog.w(TAG, "\u68c0\u6d4bOkGo\u8d85\u65f6\u914d\u7f6e\u5931\u8d25\uff0c\u53ef\u80fdBaseApplication\u672a\u521d\u59cb\u5316", e)
        }
    }

    /**
     * Logs the actual timeout values of the OkGo client,
     * to verify that the configured values took effect.
     */
    private fun printOkGoTimeoutConfig() {
        try {
            // Reads OkGo's shared client, so a per-request client built from a session timeOut is
            // not reflected here.
            val okHttpClient = OkGo.getInstance().okHttpClient

            // actual timeouts of the OkHttpClient
            val readTimeout = okHttpClient.readTimeoutMillis
            val writeTimeout = okHttpClient.writeTimeoutMillis
            val connectTimeout = okHttpClient.connectTimeoutMillis
            val callTimeout = okHttpClient.callTimeoutMillis

            // connection pool info
            val connectionPoolSize = okHttpClient.connectionPool.connectionCount()

            KLog.i(TAG, "=== OkGo\u5f53\u524d\u5b9e\u4f8b\u8d85\u65f6\u914d\u7f6e\u4fe1\u606f ===")
            KLog.i(TAG, "\u8bfb\u53d6\u8d85\u65f6(ReadTimeout): ${formatTimeout(readTimeout)} (${readTimeout}ms)")
            KLog.i(TAG, "\u5199\u5165\u8d85\u65f6(WriteTimeout): ${formatTimeout(writeTimeout)} (${writeTimeout}ms)")
            KLog.i(TAG, "\u8fde\u63a5\u8d85\u65f6(ConnectTimeout): ${formatTimeout(connectTimeout)} (${connectTimeout}ms)")
            KLog.i(TAG, "\u8c03\u7528\u8d85\u65f6(CallTimeout): ${formatTimeout(callTimeout)} (${callTimeout}ms)")
            KLog.i(TAG, "\u6700\u5927\u7a7a\u95f2\u8fde\u63a5\u6570: $connectionPoolSize")
            KLog.i(TAG, "=========================")

            // compare with the expected values
            val expectedRead = 120 * 1000  // 120 s
            val expectedWrite = 180 * 1000 // 180 s
            val expectedConnect = 30 * 1000 // 30 s
            val expectedCall = 300 * 1000   // 300 s

            if (readTimeout == expectedRead && writeTimeout == expectedWrite &&
                connectTimeout == expectedConnect && callTimeout == expectedCall) {
                KLog.i(TAG, "\u2705 \u8d85\u65f6\u914d\u7f6e\u6b63\u5e38\uff0c\u4e0e\u9884\u671f\u503c\u4e00\u81f4")
            } else {
                KLog.w(TAG, "\u26a0\ufe0f \u8d85\u65f6\u914d\u7f6e\u4e0e\u9884\u671f\u503c\u4e0d\u4e00\u81f4\uff0c\u53ef\u80fd\u914d\u7f6e\u672a\u751f\u6548")
                KLog.w(TAG, "\u9884\u671f\u8bfb\u53d6\u8d85\u65f6: ${formatTimeout(expectedRead)}")
                KLog.w(TAG, "\u9884\u671f\u5199\u5165\u8d85\u65f6: ${formatTimeout(expectedWrite)}")
                KLog.w(TAG, "\u9884\u671f\u8fde\u63a5\u8d85\u65f6: ${formatTimeout(expectedConnect)}")
                KLog.w(TAG, "\u9884\u671f\u8c03\u7528\u8d85\u65f6: ${formatTimeout(expectedCall)}")
            }

        } catch (e: Exception) {
            KLog.e(TAG, "\u6253\u5370OkGo\u8d85\u65f6\u914d\u7f6e\u5931\u8d25", e)
        }
    }

    /**
     * Formats a timeout for display.
     */
    private fun formatTimeout(timeoutMs: Int): String {
        // -1 gets its own label. Values under 1000 show as milliseconds, so OkHttp's 0 (no limit)
        // shows as 0 milliseconds. Under 60000 shows whole seconds, e.g. 45000 as 45. Anything
        // larger shows whole minutes, e.g. 90000 as 1.
        return when {
            timeoutMs == -1 -> "\u672a\u8bbe\u7f6e"
            timeoutMs < 1000 -> "${timeoutMs}\u6beb\u79d2"
            timeoutMs < 60000 -> "${timeoutMs / 1000}\u79d2"
            else -> "${timeoutMs / 60000}\u5206\u949f"
        }
    }

}
