/*
 * Starts the first guide step only while the activity is still alive and in the foreground, and
 * otherwise logs both flags so that a skipped guide can be diagnosed.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.utils.ActivityUtils
import com.socks.library.KLog

private const val TAG = "CruiseRemoteChangeActivity"

/**
 * 引导教程第一步
 */
internal class CruiseGuideTour internal constructor(private val activity: CruiseRemoteChangeActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing && ActivityUtils.isForeground(activity)) {
            activity.firstGuide()
        } else {
            KLog.i(TAG, "showGuideTour()~isFinishing:" + activity.isFinishing + ",isForeground:" + ActivityUtils.isForeground(activity))
        }
    }

}
