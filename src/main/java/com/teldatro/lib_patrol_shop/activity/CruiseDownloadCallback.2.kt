package com.teldatro.lib_patrol_shop.activity

import com.oblaria.lib_video.R
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDKListener
import org.greenrobot.eventbus.EventBus

/**
 * EZ stream download callback. The base class handles each result first; this class adds logging
 * and the user-facing failure report.
 */
class CruiseDownloadCallback(
    channelNo: Int, deviceSerial: String,
    private val isTransVideo: Boolean?,
    private val activity: CruiseVideoChangeActivity,
    fileName: String?, savePath: String?
) :
    VideoDownloadFragment.EZStreamDownloadCallbackWithNotify(
        channelNo, deviceSerial,
        fileName, savePath, isTransVideo
    ) {
    override fun onSuccess(filepath: String) {
        super.onSuccess(filepath)
        KLog.i(
            "CruiseVideoChangeActivity",
            "EZ sdk download onSuccess(isTransVideo:$isTransVideo,filePath:$filepath)~"
        )
    }

    override fun onError(code: EZOpenSDKListener.EZStreamDownloadError) {
        super.onError(code)
        KLog.e("CruiseVideoChangeActivity", "下载失败！$code")
        // The toast and the event are posted through runOnUiThread, so they run on the main thread
        // whichever thread reports the error.
        activity.runOnUiThread {
            ToastUtil.showToast(
                activity.applicationContext,
                activity.getString(R.string.download_fail) + " $code"
            )
            // Posts VideoDownloadActionEvent(-1, false) to EventBus subscribers after every
            // download error.
            EventBus.getDefault().post(
                VideoDownloadActionEvent(
                    -1, false
                )
            )
        }
    }
}
