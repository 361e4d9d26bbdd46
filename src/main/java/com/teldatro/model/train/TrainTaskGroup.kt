package com.teldatro.model.train

/**
 * 阶段任务集合
 */
data class TrainTaskGroup(
    var id: Int,
    var stageName: String?,
    val rounds: Int?,
    var turns: Int,
    var isPaperType : Int,
    var description: String?,
    val showContent: String?,
    var taskList: List<TrainTask>
)
