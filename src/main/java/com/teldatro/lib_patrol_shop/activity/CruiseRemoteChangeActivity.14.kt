package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.service.DownloadVideoService
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.api.OkHttpApiManager
import com.teldatro.common.Constants
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {
    private var mDeviceData: Device? = null

    private var mPushEndTime: String? = null

    private var mVideoInfoCache: VideoInfoCache? = null;

    private var mSayDialog: CruisePhotoBottomDialog? = null

    private var dialog: MaterialDialog? = null

    private var mDownloadDialog: MaterialLoadingDialog? = null

    /** 下载视频*/
    private fun downloadVideo(downloadStartTime: String?, totalSeconds: Int, isTransVideo: Boolean?) {
        KLog.i(javaClass.getSimpleName(), "downloadVideo(String downloadStartTime, int totalSeconds)" + downloadStartTime + " ," + totalSeconds)
        // A null start time returns before the cache entry is created, so no earlier
        // mVideoInfoCache is replaced.
        if (downloadStartTime == null) {
            KLog.e(
                javaClass.simpleName,
                "download video start time can not NULL"
            )
            return
        }
        val currentMills = System.currentTimeMillis()
        // 本地保存路径
        val saveName = VideoUtils.getSaveVideoPath(currentMills, "" + cachedUser.id, mDeviceData?.id!!)
        val path = Constants.Path.BASE_VIDEO_PATH + saveName
        mVideoInfoCache = VideoInfoCache().apply {
            name = saveName
        }
        mVideoInfoCache?.path = path
        mVideoInfoCache?.startTime = downloadStartTime
        mVideoInfoCache?.alongTime = totalSeconds
        mVideoInfoCache?.userId = "" + LoginUtils.getCachedUser()?.id
        mVideoInfoCache?.depId = mDeviceData?.depId
        mVideoInfoCache?.depName = mDeviceData?.depName
        mVideoInfoCache?.deviceId = mDeviceData?.id
        mVideoInfoCache?.deviceName = mDeviceData?.name
        mVideoInfoCache?.date = 0

        // The end time is the start plus totalSeconds; for example, 30 gives an end 30 seconds
        // after the start. The completion handler reads it back through mVideoInfoCache and the
        // bundle.
        mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
        KLog.i(javaClass.getSimpleName(), "downloadVideo#start - end#" + downloadStartTime + " ," + mPushEndTime)
        val startTime = downloadStartTime

        val httpRequestParams = OkHttpRequestParams(this)
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["deviceId"] = mDeviceData?.id
        jsonObject["startTime"] = startTime
        jsonObject["endTime"] = mPushEndTime
        httpRequestParams.applicationJson(jsonObject)

        OkHttpApiManager.Builder()
                .setUrl("teldatro-device/video/downloadVideo")
                .setParams(httpRequestParams)
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String) {
                        super.onSuccess(result)
                        try {
                            val jsonObject = JSONObject(result)
                            // A missing isError reads as false, so it is treated as success. A
                            // success without a data object does nothing: no service and no
                            // dialog.
                            if (!jsonObject.optBoolean("isError")) {
                                val jsonDataObject = jsonObject.optJSONObject("data")
                                if (jsonDataObject != null) {
                                    val downLoadResult = com.alibaba.fastjson.JSONObject.parseObject(jsonDataObject.toString(),
                                            VideoDownLoadResult::class.java)
                                    val h265: Boolean = downLoadResult.isH265
                                    // For H265 only the path is replaced, using a fresh timestamp.
                                    // The cache's name keeps the saveName built before the
                                    // request.
                                    if (h265) {
                                        // H265 视频改用异常视频路径
                                        val currentMills = System.currentTimeMillis()
                                        val saveName = VideoUtils.getSaveAbnormalVideoPath(currentMills, "" + cachedUser.id, mDeviceData?.id!!)
                                        val path = Constants.Path.BASE_VIDEO_PATH + saveName
                                        mVideoInfoCache?.path = path
                                    }
                                    val bundle = Bundle()
                                    bundle.putBoolean("extra_data_h265", h265)
                                    var filePath = downLoadResult.tlsFmp4

                                    // An empty, non-null tlsFmp4 falls back to rtsp for H265 and
                                    // to url otherwise. A null tlsFmp4 skips this step and is
                                    // handled by the hls fallback below.
                                    if (filePath != null && filePath.isEmpty()) {
                                        filePath = if (h265) {
                                            downLoadResult.rtsp
                                        } else {
                                            downLoadResult.url
                                        }
                                    }
                                    // If still null or blank, tlsHls is preferred over hls. Either
                                    // may be null, so filePath can reach the service as null.
                                    if (filePath == null || filePath.isBlank()) {
                                        filePath = if (!downLoadResult.tlsHls.isNullOrBlank()) {
                                            downLoadResult.tlsHls
                                        } else {
                                            downLoadResult.hls
                                        }
                                    }
                                    bundle.putString("tab_message", filePath)
                                    bundle.putParcelable("data", mVideoInfoCache)
                                    bundle.putString("download_start_time", downloadStartTime)
                                    bundle.putString("download_end_time", mPushEndTime)
                                    // True only when the chosen address contains ".m3u8". A null
                                    // filePath gives false.
                                    bundle.putBoolean("boolean", filePath?.contains(".m3u8") ?: false)
                                    // A null isTransVideo is passed as false.
                                    bundle.putBoolean("download_pic_to_video", isTransVideo != null && isTransVideo)

                                    // The dialog shown after the service starts is dismissed only
                                    // by the progress event, either at 100 or on a negative value.
                                    ServiceUtils.startService(getApplicationContext(), DownloadVideoService::class.java, bundle)
                                    showDownloadDialog()
                                }
                            } else {
                                val message = jsonObject.optString("message")
                                ToastUtil.showToast(this@CruiseRemoteChangeActivity, message)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
                .build()
                .start()
    }

    /** 显示浮层*/
    private fun showDownloadDialog() {
        // One dialog instance is reused across downloads.
        if (mDownloadDialog == null) {
            mDownloadDialog = MaterialLoadingDialog(this)
        }
        mDownloadDialog?.setMessage(R.string.start_snapshot_video)?.setCanceledOnTouchOutside(true)?.show()
    }

    /** eventbus 调用*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoDownloadActionEvent?) {
        KLog.i(javaClass.simpleName, "onEventMainThread(VideoDownloadActionEvent progress: " + event?.progress + ", flag:" + event?.flag + ")~")
        try {
            if (event != null) {
                if (event.progress >= 0) {
                    // Only exactly 100 counts as finished. Values 0 to 99 are ignored and leave
                    // the dialog showing, while a negative value is treated as failure.
                    if (event.progress >= 100 && event.progress == 100) {
                        KLog.i(javaClass.simpleName, "event.videoPath~" + event.videoPath)
                        mDownloadDialog?.dismiss()
                        // Finishing with an empty path is reported as a failed snapshot. The cache
                        // path is then left unchanged.
                        if (TextUtils.isEmpty(event.videoPath)) {
                            ToastUtil.showToast(this@CruiseRemoteChangeActivity, R.string.fail_snapshot)
                            return
                        }
                        if (mVideoInfoCache != null) {
                            mVideoInfoCache?.path = event.videoPath
                        }
                        //下载图片视频
                        val isTranPicVideo: Boolean = event.flag == 1
                        KLog.i(javaClass.simpleName, "download video success ~ isTranPicVideo:$isTranPicVideo")
                        if (isTranPicVideo) {
                            uploadOSS(event.videoPath, "1", true)
                        } else {
                            if (mSayDialog != null) {
                                mSayDialog?.refreshImage(mDeviceData?.id, event.videoPath, "1", event.endTime)
                            }
                        }
                    }
                } else {
                    //下载失败

                    if (mDownloadDialog != null) {
                        mDownloadDialog!!.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
