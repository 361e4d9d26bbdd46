/*
 * Ticks the fragment's download progress once a second on its handler and reports it as a
 * percentage until progress reaches maxLength, then reports 100.
 */
package com.dallalix.lib_video.fragment

import com.dallalix.lib_video.utils.VideoViewUtils
import com.socks.library.KLog

class CountRunnable(val fragment: VideoDownloadFragment) : Runnable {

    override fun run() {
        // Outside isLCUIPlayerPart types, counting pauses while the progress view shows 99 or
        // more.
        if (!VideoViewUtils.isLCUIPlayerPart(fragment.mDeviceData?.thirdpartType.toString())) {
            if ((fragment.binding?.layoutVideoProgressView?.progress ?: 0) < 99) {
                fragment.progress++
            }
        } else {
            fragment.progress++
        }
        KLog.i(
            "VideoDownloadFragment",
            "progress++ , progress:" + fragment.progress + " , maxLength:" + fragment.maxLength
        )
        // Removing first leaves only one pending post of this runnable.
        fragment.mHandler.removeCallbacks(this)
        if (fragment.progress < fragment.maxLength) {
            // For example, progress 30 with maxLength 120 gives 25.
            val tempProgress = fragment.progress * 100 / fragment.maxLength
            fragment.setDownloadProgress(tempProgress.toInt())
            fragment.mHandler.postDelayed(this, 1000)
        } else {
            fragment.setDownloadProgress(100)
        }
    }
}
