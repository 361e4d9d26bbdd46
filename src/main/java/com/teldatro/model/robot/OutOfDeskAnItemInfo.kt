/*
 * Carries shortage and inspection counts for one obstacle plane; the record ids are held both as a
 * string and as a list, and nothing here keeps the two in step.
 */
package com.teldatro.model.robot

data class OutOfDeskAnItemInfo(
    var hasShortage: Boolean? = false,
    var inspectionCount: Int? = 0,
    var obstacleId: Int? = 0,
    var obstacleName: String? = "",
    var plane: Int? = 0,
    var objLayer: Int? = 0,
    var planeName: String? = "",
    var shortageCount: Int? = 0,
    /**
     * 缺货记录id集合的字符串形式
     */
    var shortageRecordIdListStr: String? = "",
    var shortageRecordIds: MutableList<Int>? = mutableListOf()
)
