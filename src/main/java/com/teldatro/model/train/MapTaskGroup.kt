package com.teldatro.model.train

/**
 *任务实体类分组
 *
 */
data class MapTaskGroup(
    var stageName: String,
    var jobStageTaskList: List<MapTask>,
)
