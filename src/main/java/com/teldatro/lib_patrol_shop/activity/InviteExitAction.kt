/*
 * Reruns the fragment's location check with true; skipped when cruiseShopFragment is null.
 */
package com.teldatro.lib_patrol_shop.activity

/**
 * 退出邀请函后重新检查定位
 */
internal class InviteExitAction(private val activity: CruiseShopChangeActivity) : Runnable {
    override fun run() {
        activity.cruiseShopFragment?.doCheckLocation(true)
    }
}
