/*
 * Associates fixed integer ids with a string resource held in notificationTip. The ids are neither
 * sorted nor contiguous (8, 14, 11, 5, 15), so lookups scan every constant instead of indexing.
 */
package com.teldatro.enums

import com.teldatro.lib_common.R
import kotlin.jvm.JvmStatic

enum class SocketEnum {

    /**
     * ws
     */
    WEBSOCKET_ID(8, R.string.running),
    NETTY_SOCKET_ID(14, R.string.netty_socket_running),
    DOWNLOAD_APK_ID(11, R.string.apk_download_running),
    SIGN_SNAPSHOT_ID(5, R.string.sign_snapshot_running),
    REPORT_LOCATION_ID(15, R.string.report_location_background)

    ;

    var id: Int
    var notificationTip: Int

    constructor(id: Int, notificationTip: Int) {
        this.id = id
        this.notificationTip = notificationTip
    }

    companion object {
        @JvmStatic
        fun getName(code: Int): Int {
            for (se in SocketEnum.values()) {
                if (se.id.equals(code)) {
                    return se.notificationTip
                }
            }
            return WEBSOCKET_ID.notificationTip
        }

        fun hasTheEnum(code: Int): Boolean {
            for (se in SocketEnum.values()) {
                if (se.id.equals(code)) {
                    return true
                }
            }
            return false
        }
    }


}
