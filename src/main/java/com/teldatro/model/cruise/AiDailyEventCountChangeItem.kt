/*
 * Holds one date's event count next to the previous count, with the change, its percentage and
 * direction.
 */
package com.teldatro.model.cruise

/**
 * Every field defaults to null, so an instance can be built empty.
 */
data class AiDailyEventCountChangeItem(
    var date: String? = null,
    var eventCount: Int? = null,//当前的数据
    var previousCount: Int? = null,//上次的数据
    var changeValue: Int? = null,
    var changePercent: Float? = null,
    var changeDirection: Int? = null     //上升还是下降
)
