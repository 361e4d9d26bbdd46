/*
 * Serializable reward record; only remark takes part in equality, amount starts at zero and the
 * rest at null.
 */
package com.teldatro.lib_patrol_shop.beans

import java.io.Serializable

data class CruiseReward(
    var remark: String?,
) : Serializable {
    var picUrls: List<String>? = null
    var videoUrls: List<String>? = null
    var type: Int? = null
    var amount: Float = 0f
}
