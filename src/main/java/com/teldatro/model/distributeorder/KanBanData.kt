/*
 * Summary figures: paid order and paid user counts plus a to-be-recorded gold amount as Double.
 */
package com.teldatro.model.distributeorder

data class KanBanData(
    var payOrderNum: Int,
    var payUserNum: Int,
    var toBeRecordedGoldNum: Double
)
