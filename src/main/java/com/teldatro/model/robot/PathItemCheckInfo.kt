/*
 * One position entry of a path, held in PathItemInfo.pathCheckItems; only appIsChoose is non-null,
 * and it defaults to false.
 */
package com.teldatro.model.robot

data class PathItemCheckInfo(
    /**
     * 任务点对应的检查点个数
     */
    var needCheck: Int? = 0,
    var picUrl: String? = "",
    var positionId: Int? = 0,
    var positionName: String? = "",

    var isExecFinish: Boolean? = false,
    var isError: Boolean? = false,

    /**
     * app内字段 选中状态
     */
    var appIsChoose: Boolean = false
)
