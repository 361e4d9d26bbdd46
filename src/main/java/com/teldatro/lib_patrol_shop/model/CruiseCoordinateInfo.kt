/*
 * Holds coordinated-cruise flags and derives checks from them; each check compares isCoordinate
 * with == true, so null counts as false, and a default instance reports canCoordinate, isSlave and
 * shouldSyncLocation all false.
 */
package com.teldatro.lib_patrol_shop.model

data class CruiseCoordinateInfo(
    var isCoordinate: Boolean? = false,       // 是否多人协同行巡
    var isMaster: Boolean = false,            // 是否为主控人
    var allowCooperate: Boolean? = false,     // 是否允许协同行巡
    var isInteract: Boolean = false,          // 是否允许交互
    var isSendLocation: Boolean = false,      // 是否允许发送位置（协同行巡时同步）
) {
    /** 能否发起/接受协同协议 */
    fun canCoordinate(): Boolean = isCoordinate == true && allowCooperate == true

    /** 是否为子控（非主控人的协同行巡参与者） */
    fun isSlave(): Boolean = isCoordinate == true && !isMaster

    /** 是否需要发送位置同步 */
    fun shouldSyncLocation(): Boolean = isCoordinate == true && isSendLocation
}
