package com.tuya.iotapp.common.utils

import java.util.TimeZone

object IoTCommonUtil {

    /** The phone's time zone id ("Asia/Shanghai"), as the activation requests take it. */
    @JvmStatic
    fun getTimeZoneId(): String = TimeZone.getDefault().id
}
