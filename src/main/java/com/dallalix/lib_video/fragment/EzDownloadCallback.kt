/*
 * Extends the parent stream-download callback so that the fragment's one-second progress ticker
 * stops when the device download ends. Success forces the progress to 100. An error shows a toast
 * with the converted error code and swaps the progress view back for the time selection layout.
 */
package com.dallalix.lib_video.fragment

import android.view.View
import com.oblaria.lib_video.R
import com.dallalix.lib_video.utils.downLoadVideoUtils.EzDownloadStateUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDKListener

/**
 * 硬件自带下载文件回调
 */
class EzDownloadCallback(
    channelNo: Int,
    deviceSerial: String,
    fileName: String,
    url: String,
    private val fragment: VideoDownloadFragment,
) :
    VideoDownloadFragment.EZStreamDownloadCallbackWithNotify(channelNo, deviceSerial, fileName,
        url) {
    override fun onSuccess(filepath: String) {
        // The base handling runs first, then the ticker is removed so it cannot post progress
        // after the forced 100.
        super.onSuccess(filepath)
        KLog.i("VideoDownloadFragment", "EZ sdk download onSuccess($filepath)")
        fragment.mHandler.removeCallbacks(fragment.countRunnable)
        fragment.setDownloadProgress(100)
    }

    override fun onError(code: EZOpenSDKListener.EZStreamDownloadError) {
        super.onError(code)
        KLog.e("VideoDownloadFragment", "下载失败！$code")
        // 停止定时线程,避免定时器一直收动画
        fragment.requireActivity().runOnUiThread {
            fragment.mHandler?.removeCallbacks(fragment.countRunnable)
            ToastUtil.showToast(
                fragment.requireActivity(),
                fragment.getString(R.string.download_fail) + EzDownloadStateUtil.convertErrorCode(
                    fragment.requireContext(),
                    code.toString()
                )
            )
            fragment.binding?.layoutVideoSelectTimeLayout?.visibility = View.VISIBLE
            fragment.binding?.layoutVideoProgressView?.visibility = View.GONE
        }
    }
}
