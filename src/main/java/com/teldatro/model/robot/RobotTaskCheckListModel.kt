/*
 * Holds one page of task check items plus paging counters.
 */
package com.teldatro.model.robot

/**
 * Every field is a required non-null val, with no defaults.
 */
data class RobotTaskCheckListModel(
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
   val list : MutableList<RobotTaskChildItemInfoListModel>
)
