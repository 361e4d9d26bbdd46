/*
 * Holds a location, its address and an isEnable status; 1 means in shop range, 0 out of range, and
 * the default -1 neither.
 */
package com.teldatro.lib_patrol_shop.model

import com.teldatro.model.ungroup.DefLocation

data class CruiseLocationInfo(
    var aMapLocation: DefLocation? = null,
    var address: String? = null,              // 详细地址
    var isEnable: Int = -1,
) {
    /** 是否在店内 */
    fun isInShopRange(): Boolean = isEnable == 1

    /** 是否在店外 */
    fun isOutOfRange(): Boolean = isEnable == 0

    /** 是否有定位数据 */
    fun hasLocation(): Boolean = aMapLocation != null
}
