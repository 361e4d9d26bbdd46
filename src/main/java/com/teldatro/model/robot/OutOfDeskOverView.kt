/*
 * Inspection and shortage counts; previousPeriod nests another instance of this type and defaults
 * to null.
 */
package com.teldatro.model.robot

data class OutOfDeskOverView(
    /**
     * 巡检次数
     */
    var inspectionCount: Int? = 0,
    /**
     * 上期同比
     */
    var previousPeriod: OutOfDeskOverView? = null,
    /**
     * 缺货数量
     */
    var shortageCount: Int? = 0,
    /**
     * 缺货货架次数
     */
    var shortageShelfCount: Int? = 0
)
