/*
 * Shows the progress of one video download (bar, status text, start time, duration, and play,
 * cancel and background buttons) and starts that download. The caller first fills either a
 * VideoInfoCache record (normal video) or an AbnormalInfoCache record (abnormal video), then calls
 * startRecReqPlay or startRecReqForAbnormalPlay. Those methods post the device id and time range
 * to the server, choose one stream URL from the reply and start the matching download service with
 * the record in a Bundle. The host then passes each VideoDownloadActionEvent to
 * onGetDownloadAction or onGetAbnormalDownloadAction, which update the views and forward progress
 * to IVideoProgressActionCallback. At 100 those handlers store the final file path and set
 * isAbnormal, which decides which record the play button and videoSavePath read; set the record
 * and the callback before requesting a URL.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.callback.IVideoProgressActionCallback
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.event.VideoDownloadControlEvent
import com.dallalix.lib_video.service.DownloadVideoForAbnormalService
import com.dallalix.lib_video.service.DownloadVideoService
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.api.OkHttpApiManager
import com.teldatro.common.Constants
import com.teldatro.dblib.database.model.AbnormalInfoCache
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.NumberProgressBar
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

class VideoDownloadProgressView : LinearLayout {
    /**
     * Tag for every KLog line written by this view.
     */
    private val TAG = "VideoDownloadProgressView"
    /**
     * View references bound once in initView; findViewById gives null for an id the layout lacks,
     * hence the nullable types.
     */
    var mProgressBackground: AppCompatTextView? = null
    var mProgressBar: NumberProgressBar? = null
    var mProgressDownloadInfo: AppCompatTextView? = null
    var mProgressPlay: AppCompatTextView? = null
    var mProgressCancel: AppCompatTextView? = null
    var mProgressStartTime: AppCompatTextView? = null
    var mProgressTime: AppCompatTextView? = null
    // 当前显示类型：
    private var showType:String = VIDEO_DOWNLOAD

    var mProgressVideoInfo: AppCompatTextView? = null

    /**
     * The text line under the bar that tells how the download goes.
     */
    val progressTv: AppCompatTextView?
        get() = mProgressDownloadInfo
    /**
     * Record for a normal download: built by setVideoInfoCache, sent to DownloadVideoService as
     * "data", and given its final path when a normal event reaches 100.
     */
    private var mVideoInfoCache: VideoInfoCache? = null
    /**
     * Record for an abnormal video, built by setAbnormalInfoCache and sent to
     * DownloadVideoForAbnormalService; its videoPath is what play uses once isAbnormal is true.
     */
    private var mAbnormalInfoCache: AbnormalInfoCache? = null

    /**
     * Receiver for button clicks, URL results and progress; every use is skipped or guarded when
     * it is null except the call to onGetUrlSuccess.
     */
    private var callback: IVideoProgressActionCallback? = null
    /**
     * Chooses which record play and videoSavePath read: only onGetAbnormalDownloadAction sets it
     * to true at 100, and only onGetDownloadAction resets it to false at 100.
     */
    private var isAbnormal: Boolean = false
    /**
     * Caller's switch for the background button; it is combined with showType in
     * updateBackgroundDownloadVisibility, so true alone does not show the button.
     */
    private var isBackgroundDownloadVisible: Boolean = true

    /**
     * With no primary constructor, property initializers such as mOnClickListener run before each
     * constructor body, so the listener already exists when initView attaches it.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Inflates the layout into this LinearLayout and binds each child by id; attrs is accepted but
     * not read.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_video_download_progress, this)
        mProgressDownloadInfo = findViewById(R.id.layout_video_progress_download_info)
        mProgressBar = findViewById(R.id.layout_video_progress_bar)
        mProgressPlay = findViewById(R.id.layout_video_progress_play)
        mProgressCancel = findViewById(R.id.layout_video_progress_cancel)
        mProgressBackground = findViewById(R.id.layout_video_progress_background)
        mProgressVideoInfo = findViewById(R.id.layout_video_progress_video_info)
        mProgressStartTime = findViewById(R.id.layout_video_progress_start_time)
        mProgressTime = findViewById(R.id.layout_video_progress_time)
        // One shared listener serves all three buttons and branches on the clicked view's id.
        mProgressPlay?.setOnClickListener(mOnClickListener)
        mProgressCancel?.setOnClickListener(mOnClickListener)
        mProgressBackground?.setOnClickListener(mOnClickListener)
    }

    /**
     * Turns clicks into callback calls; with no callback set every click does nothing.
     */
    private val mOnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.layout_video_progress_play -> {
                if (callback != null) {
                    // isAbnormal picks the record whose path is played; before any download
                    // finishes it is false, so the normal record's path is sent, which may be
                    // null.
                    if (isAbnormal) {
                        callback?.onPlayVideo(mAbnormalInfoCache?.getVideoPath());
                    } else {
                        callback?.onPlayVideo(mVideoInfoCache?.getPath());
                    }
                }
            }

            // Cancelling is left to the callback; this view does not post cancelDownloadEvent
            // itself.
            R.id.layout_video_progress_cancel -> {
                callback?.cancelDownload();
            }

            // Moving the download to the background is likewise left to the callback.
            R.id.layout_video_progress_background -> {
                callback?.downloadBackground();
            }

            else -> {}
        }
    }

    /**
     * Posts a VideoDownloadControlEvent on the default EventBus, with its two flags fixed at true
     * and false, for whichever subscriber controls the download.
     */
    fun cancelDownloadEvent() {
        EventBus.getDefault()
            .post(VideoDownloadControlEvent(true, false))
    }

    /**
     *
     * @param startTime 开始时间
     * @param alongTime 持续时间
     */
    fun setData(startTime: String?, alongTime: String?, showType: String) {
        KLog.i(
            TAG,
            "setAlongTime(startTime：$startTime,alongTime:$alongTime ,showType:$showType)~ "
        )
        // Writes the strings as given, with no label; setStartTime and setAlongTime add a label or
        // formatting instead.
        if (mProgressStartTime != null && startTime != null) {
            mProgressStartTime!!.setText(startTime)
        }
        if (mProgressTime != null && alongTime != null) {
            mProgressTime!!.setText(alongTime)
        }
        // Resets the buttons to the downloading state: cancel shown, play hidden, and the
        // background button re-evaluated for the new showType.
        this.showType = showType
        mProgressCancel!!.visibility = VISIBLE
        mProgressPlay!!.visibility = GONE
        updateBackgroundDownloadVisibility()
    }


    /**
     * Shows the start time after the video_start_time label and a full-width colon; a null
     * startTime leaves the old text.
     */
    fun setStartTime(startTime: String?) {
        if (mProgressStartTime != null && startTime != null) {
            mProgressStartTime!!.setText(context.getString(R.string.video_start_time) + "：" + startTime)
        }
    }

    /**
     * Shows or hides the info line, start time and duration together; GONE also frees their space
     * in the layout.
     */
    fun setVideoInfoVisible(visible: Boolean) {
        val visibility = if (visible) VISIBLE else GONE
        mProgressVideoInfo?.visibility = visibility
        mProgressStartTime?.visibility = visibility
        mProgressTime?.visibility = visibility
    }

    /**
     * Controls the launch entry of background download from the video page.
     */
    fun setBackgroundDownloadVisible(visible: Boolean) {
        isBackgroundDownloadVisible = visible
        // Applies the new setting right away instead of waiting for the next progress update.
        updateBackgroundDownloadVisibility()
    }

    /**
     * Example: flag true and showType VIDEO_DOWNLOAD gives VISIBLE; flag true with
     * VIDEO_DOWNLOAD_BACK, or flag false with any type, gives GONE.
     */
    private fun updateBackgroundDownloadVisibility() {
        mProgressBackground?.visibility =
            if (isBackgroundDownloadVisible && VIDEO_DOWNLOAD == showType) VISIBLE else GONE
    }

    /**
     * Only a positive duration is shown; 0 or a negative value leaves the current text. The value
     * is formatted by DateChangeUtils.formatSeconds and put into the video_download_along_time
     * string.
     */
    fun setAlongTime(alongTime: Long) {
        KLog.i(TAG, "setAlongTime(alongTime:$alongTime)~ ")
        if (mProgressTime != null && alongTime > 0) {
            mProgressTime!!.setText(
                context.getString(
                    R.string.video_download_along_time,
                    DateChangeUtils.formatSeconds(context, alongTime)
                )
            )
        }
    }


    /**
     * Stores the type without refreshing the background button; the change shows at the next
     * setData, setProgressBar below 100 or progress event below 100.
     */
    fun setShowType(showType:String) {
       this.showType = showType
    }

    /**
     * The bar always receives the value, but text and buttons change only for 0..99 (downloading)
     * or exactly 100 (done); for example 150 or -1 moves the bar and leaves the labels as they
     * are.
     */
    fun setProgressBar(progress: Int) {
        if (mProgressBar != null) {
            mProgressBar!!.progress = progress
        }
        if (progress in 0..99) {
            if (mProgressDownloadInfo != null) {
                mProgressDownloadInfo!!.setText(R.string.video_downloading_now)
            }
            if (mProgressCancel != null) {
                mProgressCancel!!.visibility = VISIBLE
            }
            if (mProgressPlay != null) {
                mProgressPlay!!.visibility = GONE
            }
            updateBackgroundDownloadVisibility()
        } else if (progress == 100) {
            if (mProgressDownloadInfo != null) {
                mProgressDownloadInfo!!.setText(R.string.downloadsucc)
            }
            if (mProgressCancel != null) {
                mProgressCancel!!.visibility = GONE
            }
            if (mProgressPlay != null) {
                mProgressPlay!!.visibility = VISIBLE
            }
            // At 100 the background button is hidden directly, whatever
            // isBackgroundDownloadVisible or showType say.
            if (mProgressBackground != null) {
                mProgressBackground!!.visibility = GONE
            }
        }
    }

    /**
     * Current bar value, or null when the layout has no bar.
     */
    val progress: Int?
        get() = if (mProgressBar != null) {
            mProgressBar!!.progress
        } else null

    /**
     * Shortcut with no name, path or args1: the full overload then generates the name and path, so
     * userId and deviceId must be non-null here.
     */
    fun setVideoInfoCache(
        userId: String?,
        depId: String?,
        depName: String?,
        deviceId: String?,
        deviceName: String?,
        downloadStartTime: String?,
        alongTime: Int,
        dateType: Long
    ) {
        setVideoInfoCache(
            null,
            null,
            userId,
            depId,
            depName,
            deviceId,
            deviceName,
            downloadStartTime,
            alongTime,
            dateType,
            null
        )
    }

    /**
     * Same as the shortcut above but keeps args1, which is stored only when it is not blank.
     */
    fun setVideoInfoCache(
        userId: String?,
        depId: String?,
        depName: String?,
        deviceId: String?,
        deviceName: String?,
        downloadStartTime: String?,
        alongTime: Int,
        dateType: Long,
        args1: String?
    ) {
        setVideoInfoCache(
            null,
            null,
            userId,
            depId,
            depName,
            deviceId,
            deviceName,
            downloadStartTime,
            alongTime,
            dateType,
            args1
        )
    }

    /**
     * Takes a file name while the path is still built from the download folder plus that name; a
     * blank name is generated as in the full overload.
     */
    fun setVideoInfoCache(
        name: String?,
        userId: String?,
        depId: String?,
        depName: String?,
        deviceId: String?,
        deviceName: String?,
        downloadStartTime: String?,
        alongTime: Int,
        dateType: Long,
        args1: String?
    ) {
        setVideoInfoCache(
            name,
            null,
            userId,
            depId,
            depName,
            deviceId,
            deviceName,
            downloadStartTime,
            alongTime,
            dateType,
            args1
        )
    }

    /**
     * Builds a new VideoInfoCache, replacing any earlier one; every other overload ends here.
     */
    fun setVideoInfoCache(
        name: String?,
        path: String?,
        userId: String?,
        depId: String?,
        depName: String?,
        deviceId: String?,
        deviceName: String?,
        downloadStartTime: String?,
        alongTime: Int,
        dateType: Long,
        args1: String?
    ) {
        var finalName = name
        var finalPath = path
        // A blank name is generated from the current time, userId and deviceId, so both ids must
        // be non-null in that case or !! throws.
        if (StringUtils.isBlank(finalName)) {
            finalName = VideoUtils.getSaveVideoPath(System.currentTimeMillis(), userId!!, deviceId!!)
        }
        // A blank path becomes the download folder plus the final name, and that path goes through
        // FileUtil.checkFileDirectorySafe before it is stored.
        if (StringUtils.isBlank(finalPath)) {
            finalPath = Constants.Path.DOWNLOAD_VIDEO_PATH + finalName
            FileUtil.checkFileDirectorySafe(finalPath)
        }
        mVideoInfoCache = VideoInfoCache()
        mVideoInfoCache!!.name = (finalName)
        mVideoInfoCache!!.path = (finalPath)
        mVideoInfoCache!!.startTime = (downloadStartTime)
        mVideoInfoCache!!.alongTime = (alongTime)
        // The stored user id comes from the cached login user, not from the userId parameter,
        // which is used only to generate a name.
        val mine = LoginUtils.getCachedUser()
        mVideoInfoCache!!.setUserId("" + mine?.id)
        mVideoInfoCache!!.depId = (depId)
        mVideoInfoCache!!.depName = (depName)
        mVideoInfoCache!!.deviceId = (deviceId)
        mVideoInfoCache!!.deviceName = (deviceName)
        mVideoInfoCache!!.setDate(dateType)
        // A blank args1 leaves that field at the VideoInfoCache default instead of storing an
        // empty value.
        if (!StringUtils.isBlank(args1)) {
            mVideoInfoCache!!.setArgs1(args1)
        }
    }

    /**
     * The record as it is now, including any path or cachePath set during URL lookup or at
     * completion.
     */
    val videoCache: VideoInfoCache?
        get() = mVideoInfoCache

    /**
     * Follows isAbnormal: the abnormal record's videoPath after an abnormal download finishes,
     * otherwise the normal record's path; null when the chosen record was never set.
     */
    val videoSavePath: String?
        get() {
            var path: String? = null
            if (isAbnormal) {
                if (mAbnormalInfoCache != null) {
                    path = mAbnormalInfoCache!!.videoPath
                }
            } else {
                if (mVideoInfoCache != null) {
                    path = mVideoInfoCache!!.path
                }
            }
            KLog.i(TAG, "getVideoSavePath#$path")
            return path
        }

    /**
     * Takes a record built elsewhere, for example one read back from storage, in place of the
     * generated one.
     */
    fun setVideoInfoCache(videoInfoCache: VideoInfoCache?) {
        mVideoInfoCache = videoInfoCache
    }

    fun setAbnormalInfoCache(
        userId: String?,
        videoPath: String,
        cashierName: String?,
        auditerName: String?,
        guidePrice: String,
        price: String,
        received: String,
        recordUrl: String?,
        returned: String?,
        shopName: String?,
        status: Int,
        ticketId: String?,
        ticketTime: String?,
        vipCard: String?,
        quantity: String,
        goods: String?,
        ticketWarnings: String?
    ) {
        // videoPath is relative; it is prefixed with the base video folder, e.g. "a.mp4" becomes
        // BASE_VIDEO_PATH + "a.mp4".
        val realPath = Constants.Path.BASE_VIDEO_PATH + videoPath
        mAbnormalInfoCache = AbnormalInfoCache()
        mAbnormalInfoCache!!.setUserId(userId)
        mAbnormalInfoCache!!.setVideoPath(realPath)
        mAbnormalInfoCache!!.setCashierName(cashierName)
        mAbnormalInfoCache!!.setAuditerName(auditerName)
        mAbnormalInfoCache!!.setGuidePrice(guidePrice.toDouble())
        mAbnormalInfoCache!!.setPrice(price.toDouble())
        mAbnormalInfoCache!!.setReceived(received.toDouble())
        mAbnormalInfoCache!!.setRecordUrl(recordUrl)
        mAbnormalInfoCache!!.setReturned(returned)
        mAbnormalInfoCache!!.setShopName(shopName)
        mAbnormalInfoCache!!.setStatus(status)
        mAbnormalInfoCache!!.setTicketId(ticketId)
        mAbnormalInfoCache!!.setTicketTime(ticketTime)
        mAbnormalInfoCache!!.setVipCard(vipCard)
        mAbnormalInfoCache!!.setTotalQuantity(quantity.toDouble())
        mAbnormalInfoCache!!.setGoods(goods)
        mAbnormalInfoCache!!.setTicketWarnings(ticketWarnings)
    }

    /**
     * Starts DownloadVideoService straight from a known URL, skipping the server lookup; "boolean"
     * is true and the current record is sent as "data", even when it is null.
     */
    fun startCloudVideoDownload(url: String?) {
        val data = Bundle()
        data.putBoolean("boolean", true)
        data.putString("tab_message", url)
        data.putParcelable("data", mVideoInfoCache)
        ServiceUtils.startService(context, DownloadVideoService::class.java, data)
    }

    /**
     * Same direct start for the abnormal record through DownloadVideoForAbnormalService.
     */
    fun startCloudVideoForAbnormalDownload(url: String?) {
        val data = Bundle()
        data.putBoolean("boolean", true)
        data.putString("tab_message", url)
        data.putParcelable("data", mAbnormalInfoCache)
        ServiceUtils.startService(context, DownloadVideoForAbnormalService::class.java, data)
    }

    /**
     * 通过后台请求URL
     *
     * @param activity
     * @param cycleContext
     * @param serialNumber
     * @param startTime
     * @param endTime
     */
    fun startRecReqForAbnormalPlay(
        activity: Activity?, cycleContext: HttpCycleContext?,
        serialNumber: String?, startTime: String?,
        endTime: String?
    ) {
        // Without a record there is nothing to hand to the service, so the user sees download_fail
        // and no request is sent.
        if (mAbnormalInfoCache == null) {
            if (activity != null) {
                ToastUtil.showToast(activity, R.string.download_fail)
            }
            return
        }
        // The request's lifecycle is tied to the activity cast to HttpCycleContext; the
        // cycleContext parameter is not used.
        val params = OkHttpRequestParams(activity as HttpCycleContext?)
        val obj = JSONObject()
        obj["deviceId"] = serialNumber
        obj["startTime"] = startTime
        obj["endTime"] = endTime
        params.applicationJson(obj)
        // Sends deviceId, startTime and endTime as a JSON body; the reply arrives in onSuccess.
        OkHttpApiManager.Builder()
            .setUrl("teldatro-device/video/downloadVideo")
            .setParams(params)
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(content: String?) {
                    super.onSuccess(content)
                    try {
                        val jsonObject = org.json.JSONObject(content)
                        // A missing isError key reads as false, so a reply without it is treated
                        // as success.
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {
                            val jsonData = jsonObject.optJSONObject("data")
                            if (jsonData != null) {
                                val result = JSONObject.parseObject(
                                    jsonData.toString(),
                                    VideoDownLoadResult::class.java
                                )
                                val isH265 = result.isH265
                                // For H265 the record gets a fresh file name built from the
                                // current time, user id and serial number under the base video
                                // folder, replacing the path set earlier.
                                if (isH265) {
                                    val name = VideoUtils.getSaveAbnormalVideoPath(
                                        System.currentTimeMillis(),
                                        mAbnormalInfoCache!!.userId, serialNumber
                                    )
                                    val videoFilePath = Constants.Path.BASE_VIDEO_PATH + name
                                    mAbnormalInfoCache!!.setVideoPath(videoFilePath)
                                }
                                val extras = Bundle()
                                var u: String? = null
                                // URL fallback order: tlsFmp4, then rtsp for H265 or url
                                // otherwise, then tlsHls, then hls. Example: empty tlsFmp4, H265,
                                // blank rtsp, blank tlsHls and hls "x.m3u8" end with "x.m3u8".
                                u = result.tlsFmp4
                                if (u.isNullOrEmpty()) {
                                    // 判断是否是H265，携带不同的播放格式
                                    if (isH265) {
                                        u = result.rtsp
                                    } else {
                                        u = result.url
                                    }
                                }
                                if (u == null || u.isBlank()) {
                                    u =
                                        if (result.tlsHls.isNullOrBlank()) {
                                            result.hls
                                        } else {
                                            result.tlsHls
                                        }
                                }
                                // When no candidate is usable the callback gets onGetUrlError with
                                // null code and message and no service is started.
                                if (u == null || u.isBlank()) {
                                    if (callback != null) {
                                        callback!!.onGetUrlError(null, null)
                                    }
                                    return
                                }
                                // The caller gets the whole parsed result before the download
                                // service starts.
                                callback!!.onGetUrlSuccess(result)
                                extras.putString("tab_message", u) // 视频下载地址 || 视频播放地址
                                extras.putBoolean("extra_data_h265", isH265) // 是否是H265
                                extras.putParcelable("data", mAbnormalInfoCache) // 缓存文件
                                // Here "boolean" means the chosen URL is an HLS playlist, unlike
                                // the normal path where it carries the cloud-record flag.
                                val isM3U8 = u != null && u.contains(".m3u8")
                                extras.putBoolean(
                                    "boolean",
                                    isM3U8
                                ) // 是否是M3U8
                                ServiceUtils.startService(
                                    context,
                                    DownloadVideoForAbnormalService::class.java,
                                    extras
                                )
                            } else {
                                if (callback != null) {
                                    callback!!.onGetUrlError(null, null)
                                }
                            }
                        } else {
                            // An error reply reaches the callback with code "1002" and the
                            // server's message, or an empty string when message is missing.
                            val message = jsonObject.optString("message")
                            if (callback != null) {
                                callback?.onGetUrlError("1002", message)
                            }
                        }
                    } catch (e: JSONException) {
                        // A reply that is not valid JSON is only printed; the callback hears
                        // nothing and the progress views keep their state.
                        e.printStackTrace()
                    }
                }
            }).build()
            .start()
    }

    /**
     * @param activity
     * @param cycleContext
     * @param serialNumber
     * @param startTime
     * @param endTime
     * @param isCloudRecord
     */
    fun startRecReqPlay(
        activity: Activity?, cycleContext: HttpCycleContext?,
        serialNumber: String?, startTime: String?,
        endTime: String?, isCloudRecord :Boolean? = null
    ) {
        // Same guard as the abnormal request, but with the video_download_error_invalid message.
        if (mVideoInfoCache == null) {
            if (activity != null) {
                ToastUtil.showToast(activity, R.string.video_download_error_invalid)
            }
            return
        }
        val params = OkHttpRequestParams(activity as HttpCycleContext?)
        val obj = JSONObject()
        obj["deviceId"] = serialNumber
        obj["startTime"] = startTime
        obj["endTime"] = endTime
        // Only an explicit true adds isCloudRecord and playCloudMediaFlag as 1; null or false
        // leaves both keys out.
        if (isCloudRecord == true){
            obj["isCloudRecord"] = 1
            obj["playCloudMediaFlag"] = 1
        }
        params.applicationJson(obj)
        OkHttpApiManager.Builder()
            .setUrl("teldatro-device/video/downloadVideo")
            .setParams(params)
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(content: String?) {
                    super.onSuccess(content)
                    try {
                        val jsonObject = org.json.JSONObject(content)
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {

                            val jsonData = jsonObject.optJSONObject("data")
                            if (jsonData != null) {
                                val result = JSONObject.parseObject(
                                    jsonData.toString(),
                                    VideoDownLoadResult::class.java
                                )
                                val isH265 = result.isH265
                                // A temporary cache file name is always built from the current
                                // time, user id and serial number; onGetDownloadAction deletes
                                // that file once the download reaches 100.
                                val cacheName =
                                    Constants.Path.DOWNLOAD_VIDEO_PATH + VideoUtils.getSaveVideoTempPath(
                                        System.currentTimeMillis(), mVideoInfoCache!!.userId,
                                        serialNumber!!
                                    )
                                mVideoInfoCache?.setCachePath(cacheName);
                                // For H265 the download is transcoded, so the final name and path
                                // are regenerated and the new path goes through
                                // FileUtil.checkFileDirectorySafe before the record goes to the
                                // service.
                                if (isH265) {
                                    // 走转码流程，下载的视频地址需要修改
                                    val name = VideoUtils.getSaveVideoPath(
                                        System.currentTimeMillis(), mVideoInfoCache!!.userId,
                                        serialNumber!!
                                    )
                                    val videoFilePath = Constants.Path.DOWNLOAD_VIDEO_PATH + name
                                    FileUtil.checkFileDirectorySafe(videoFilePath)
                                    mVideoInfoCache?.setName(name);
                                    mVideoInfoCache?.setPath(videoFilePath);
                                }
                                val extras = Bundle()
                                var u: String? = null
                                // Same fallback order as the abnormal request: tlsFmp4, rtsp or
                                // url by codec, tlsHls, then hls.
                                u = result.tlsFmp4
                                if (u.isNullOrEmpty()) {
                                    // 判断是否是H265，携带不同的播放格式
                                    if (isH265) {
                                        u = result.rtsp
                                    } else {
                                        u = result.url
                                    }
                                }
                                if (u == null || u.isBlank()) {
                                    u = if (result.tlsHls.isNullOrBlank()) {
                                            result.hls
                                        } else {
                                            result.tlsHls
                                        }
                                }
                                // With no usable URL only onGetUrlError is sent; otherwise success
                                // is reported first and then the service starts.
                                if (u == null || u.isBlank()){
                                    if (callback != null) {
                                        callback!!.onGetUrlError(null, null)
                                    }
                                } else {
                                    callback!!.onGetUrlSuccess(result)
                                    extras.putString("tab_message", u) // 视频下载地址 || 视频播放地址
                                    extras.putBoolean("extra_data_h265", isH265) // 是否是H265
                                    // In this service "boolean" is the cloud-record flag, true
                                    // only for an explicit true argument.
                                    extras.putBoolean("boolean", isCloudRecord == true);
                                    extras.putParcelable("data", mVideoInfoCache) // 缓存文件
                                    // The requested time range travels with the record so the
                                    // service receives the same startTime and endTime.
                                    extras.putString("download_start_time", startTime)
                                    extras.putString("download_end_time", endTime)
                                    KLog.i(
                                        TAG,
                                        "video download path:" + mVideoInfoCache?.getPath() + ",cachePath:" + mVideoInfoCache?.getCachePath() + "~ "
                                    )
                                    ServiceUtils.startService(
                                        context,
                                        DownloadVideoService::class.java,
                                        extras
                                    )
                                }

                            } else {
                                if (callback != null) {
                                    callback!!.onGetUrlError(null, null)
                                }
                            }
                        } else {
                            // Error replies report code "1002" with the server's message, as in
                            // the abnormal request.
                            val message = jsonObject.optString("message")
                            if (callback != null) {
                                callback?.onGetUrlError("1002", message)
                            }
                        }
                    } catch (e: JSONException) {
                        // Parse failures are printed only and no callback fires.
                        e.printStackTrace()
                    }
                }
            }).build()
            .start()
    }

    /**
     * Applies one progress event from the normal download service to the views and the callback; a
     * null event is ignored.
     */
    fun onGetDownloadAction(event: VideoDownloadActionEvent?) {
        KLog.i(TAG, "onGetDownloadAction(event progress:" + event?.progress + ")~ ")
        if (event != null) {
            try {
                // Any value from 0 upward moves the bar and is forwarded; a value above 100 gets
                // only those two steps and no label change.
                if (event.progress >= 0) {
                    if (mProgressBar != null) {
                        mProgressBar!!.progress = event.progress
                    }
                    if (callback != null) {
                        callback!!.onDownLoadProcess(event.progress)
                    }
                    if (event.progress < 100) {
                        // While transcoding, cancel is hidden and the label says so; plain
                        // downloading shows cancel again.
                        if (event.isTransCode) {
                            mProgressDownloadInfo!!.setText(R.string.video_download_transcoding)
                            mProgressCancel!!.visibility = GONE
                        } else {
                            mProgressDownloadInfo!!.setText(R.string.video_downloading_now)
                            mProgressCancel!!.visibility = VISIBLE
                        }
                        mProgressPlay!!.visibility = GONE
                        updateBackgroundDownloadVisibility()
                    } else if (event.progress == 100) {
                        // Completion switches play and videoSavePath back to the normal record and
                        // stores the path reported by the service.
                        isAbnormal = false
                        mVideoInfoCache!!.setPath(event.videoPath)
                        mProgressDownloadInfo!!.setText(R.string.downloadsucc)
                        mProgressCancel!!.visibility = GONE
                        mProgressPlay!!.visibility = VISIBLE
                        mProgressBackground!!.visibility = GONE
                        // The temporary file named in startRecReqPlay is removed once the final
                        // file exists.
                        if (mVideoInfoCache !=null && mVideoInfoCache!!.getCachePath() != null) {
                            FileUtils.deleteFile(mVideoInfoCache!!.getCachePath());
                        }
                    }
                } else {
                    // 失败
                    if (callback != null) {
                        // A negative progress is the failure signal; the callback always gets -1,
                        // whatever negative value came in.
                        callback!!.onDownLoadProcess(-1)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Abnormal twin of onGetDownloadAction with the same thresholds; it logs nothing and deletes
     * no cache file.
     */
    fun onGetAbnormalDownloadAction(event: VideoDownloadActionEvent?) {
        if (event != null) {
            try {
                if (event.progress >= 0) {
                    if (mProgressBar != null) {
                        mProgressBar!!.progress = event.progress
                    }
                    if (callback != null) {
                        callback!!.onDownLoadProcess(event.progress)
                    }
                    if (event.progress < 100) {
                        if (event.isTransCode) {
                            mProgressDownloadInfo!!.setText(R.string.video_download_transcoding)
                            mProgressCancel!!.visibility = GONE
                        } else {
                            mProgressDownloadInfo!!.setText(R.string.video_downloading_now)
                            mProgressCancel!!.visibility = VISIBLE
                        }
                        mProgressPlay!!.visibility = GONE
                        updateBackgroundDownloadVisibility()
                    } else if (event.progress == 100) {
                        // Completion stores the reported path in the abnormal record and sets
                        // isAbnormal, so play and videoSavePath use that record from now on.
                        mAbnormalInfoCache!!.setVideoPath(event.videoPath)
                        mProgressDownloadInfo!!.setText(R.string.downloadsucc)
                        isAbnormal = true
                        mProgressCancel!!.visibility = GONE
                        mProgressPlay!!.visibility = VISIBLE
                        mProgressBackground!!.visibility = GONE
                    }
                } else {
                    // 失败
                    if (callback != null) {
                        callback!!.onDownLoadProcess(-1)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Replaces any previous receiver; passing null turns off clicks and URL and progress reports.
     */
    fun setCallback(callback: IVideoProgressActionCallback?) {
        this.callback = callback
    }

    /**
     * Drops only the normal record; the abnormal record, callback and views stay as they are.
     */
    fun onDestroy() {
        if (mVideoInfoCache != null) {
            mVideoInfoCache = null
        }
    }
    /**
     * Values for showType; only VIDEO_DOWNLOAD lets the background button appear.
     */
    companion object {
        const val VIDEO_DOWNLOAD = "VIDEO_DOWNLOAD" // 视频下载
        const val VIDEO_DOWNLOAD_BACK = "VIDEO_DOWNLOAD_BACK" // 后台下载
    }
}
