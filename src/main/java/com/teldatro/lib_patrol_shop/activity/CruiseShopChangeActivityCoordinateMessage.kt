package com.teldatro.lib_patrol_shop.activity

import com.socks.library.KLog

/**
 * CruiseShopChangeActivity: a message of the cooperation socket (CoordinateWsEvent). As on the
 * union patrol screen, the message is only logged; the fragment reloads the task when the socket
 * reconnects (CoordinateWsConnect).
 */
internal fun String.handleCoordinateMessage(activity: CruiseShopChangeActivity) {
    KLog.i("CShopChangeActivity", "coordinate message:$this (${activity.javaClass.simpleName})")
}
