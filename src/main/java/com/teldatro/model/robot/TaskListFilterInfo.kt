/*
 * Filter criteria for a task list query, with paging parameters.
 */
package com.teldatro.model.robot

/**
 * Default paging asks for page 1 with Int.MAX_VALUE as the page size.
 */
data class TaskListFilterInfo(
    var depId: Int? = null,
    var taskTypes: MutableList<Int>? = arrayListOf(),
    var macList: MutableList<String>? = null,
    var obstacleIds: MutableList<Int>? = null,//障碍点集合
    var pathIds: MutableList<Int>? = null,//路径点集合
    val pageSize: Int = Int.MAX_VALUE,
    val pageNumber: Int = 1
)
