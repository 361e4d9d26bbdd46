package com.teldatro.model.xinfa

import java.io.Serializable

/**
 * One page of sound-box devices: the rows and the count of all devices.
 */
class XiaoyinDeviceInfoData : Serializable {
    var all: Int = 0
    var list: MutableList<XinfaDeviceInfo> = mutableListOf()
}
