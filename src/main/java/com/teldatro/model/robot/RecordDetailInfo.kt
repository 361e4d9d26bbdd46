/*
 * Carries one task execution record: task identity, counts of paths, obstacles and child shelves
 * checked, and per-item path, obstacle and goods results.
 */
package com.teldatro.model.robot

/**
 * Only checkObstacleNames defaults to null; the rest start at zero, empty string or empty list.
 */
data class RecordDetailInfo(
    var checkObstacleNames: String? = null,
    var checkObstacleNums: Int? = 0,
    var checkPathName: String? = "",
    var checkPathNums: Int? = 0,
    var needCheckObstacleNums: Int? = 0,
    var obstacleInfos: MutableList<ObstacleItemInfo>? = ArrayList(),
    var pathInfos: MutableList<PathItemInfo>? = ArrayList(),
    var status: Int? = 0,
    var taskExecuteRecordId: Int? = 0,
    var taskId: Int? = 0,
    var taskName: String? = "",
    var taskType: Int? = 0,

    var checkChildShelfNums: Int? = 0,
    var taskLogResults: MutableList<SkuGoodInfo>? = ArrayList()
    )
