package com.teldatro.model.xinfa

import java.io.Serializable

/**
 * The page inside XinfaDeviceInfoData: the device rows and the count of all devices.
 */
class XinfaDeviceInfoPageData : Serializable {
    var all: Int = 0
    var list: MutableList<XinfaDeviceInfo>? = null
}
