package com.teldatro.model.xinfa

import java.io.Serializable

/**
 * One page of warning messages: the rows and the total the list pages against.
 */
class XinfaWarningInfoData : Serializable {
    var total: Int = 0
    var list: MutableList<XinfaWarningInfo> = mutableListOf()
}
