/*
 * Estimates EZ download progress each second as ezProgress * 100 / maxLength; for example, 15 of
 * 30 seconds gives 50. It holds at 99 until the download callback sends 100.
 */
package com.teldatro.abnormal.ui.activity

/**
 * 每秒推进萤石下载进度
 */
class EzCountRunnable(private val activity: AbnormalOrderDetailActivity) : Runnable {
	override fun run() {
		if ((activity.mProgressView?.progress ?: 0) < 99) {
			activity.ezProgress++
		}
		activity.mHandler.removeCallbacks(this)
		if (activity.ezProgress < activity.maxLength) {
			val i = activity.ezProgress * 100 / activity.maxLength
			activity.mProgressView?.setProgressBar(i)
			activity.mHandler.postDelayed(this, 1000)
		} else {
			activity.mProgressView?.setProgressBar(99)
		}
	}

}
