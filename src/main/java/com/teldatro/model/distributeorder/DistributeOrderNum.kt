/*
 * Order counts by status: all, not completed, to be recorded, settled and closed, each an Int.
 */
package com.teldatro.model.distributeorder

data class DistributeOrderNum(
    var all: Int,
    var notCompletedNum: Int,
    var toBeRecordedNum: Int,
    var settledNum: Int,
    var closedNum: Int
)
