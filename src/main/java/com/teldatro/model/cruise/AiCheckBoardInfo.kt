/*
 * Holds mutable fields that are all nullable and default to null, so an empty instance can be
 * created.
 */
package com.teldatro.model.cruise

data class AiCheckBoardInfo (
    var createTime: String? = null,
    var diffCount: Int? = null,
    var diffRatio: Int? = null,
    var totalTimes: Int? = null,
    var modelLabelIdStr: String? = null,
        )
