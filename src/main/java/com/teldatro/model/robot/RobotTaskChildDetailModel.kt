/*
 * Holds a child task's required and completed check counts, its check type and an optional list of
 * image entries.
 */
package com.teldatro.model.robot

data class RobotTaskChildDetailModel(
    var taskId: Int,
    var robotTaskChildId: Int,
    var needCheckNum: Int,
    var checkedNum: Int,
    var checkType: String,
    val showCheckType: String?,
    var robotTaskChildItemInfoList: MutableList<RobotTaskChildImgModel>?
)
