/*
 * Extends the EZ stream download callback with logging, and on failure shows a toast and
 * broadcasts a download action event. Each override calls the parent class first, so the parent's
 * success and error handling still runs and these overrides only add to it.
 */
package com.teldatro.lib_patrol_shop.activity

import com.oblaria.lib_video.R
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDKListener

import org.greenrobot.eventbus.EventBus

private const val TAG = "CruiseRemoteChangeActivity"

/**
 * 文件下载回调
 */
class CruiseDownloadCallback internal constructor(downloadId: Int, cameraSerial: String, private val isTransVideo: Boolean?, private val activity: CruiseRemoteChangeActivity, filePath: String, fileName: String) : VideoDownloadFragment.EZStreamDownloadCallbackWithNotify(downloadId, cameraSerial, filePath, fileName, isTransVideo) {
    override fun onSuccess(filepath: String) {
        super.onSuccess(filepath)
        KLog.i(TAG, "EZ sdk download onSuccess(isTransVideo:$isTransVideo,filePath:$filepath)~")
    }

    override fun onError(code: EZOpenSDKListener.EZStreamDownloadError) {
        // The superclass handler runs before the error is logged and shown to the user.
        super.onError(code)
        KLog.e(TAG, "下载失败！$code")

        // runOnUiThread runs the toast and the event post on the main thread, whichever thread
        // reports the error.
        activity.runOnUiThread {
            ToastUtil.showToast(activity.applicationContext, activity.getString(R.string.download_fail) + " " + code)
            EventBus.getDefault().post(VideoDownloadActionEvent(-1, false))
        }
    }


}
