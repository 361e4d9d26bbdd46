/*
 * Runnable that shows the first guide only while the activity is not finishing and is in the
 * foreground; otherwise it only logs both checks.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.utils.ActivityUtils
import com.socks.library.KLog

internal class GuideTourAction(private val activity: CruiseShopChangeActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing && ActivityUtils.isForeground(activity)) {
            activity.firstGuide()
        } else {
            KLog.i("CShopChangeActivity", "showGuideTour()~isFinishing:${activity.isFinishing},isForeground:${ActivityUtils.isForeground(activity)}")
        }
    }
}
