/*
 * Holds a name, obstacle, path and task ids and a sort value; every field is nullable and defaults
 * to empty or zero.
 */
package com.teldatro.model.robot

data class ExecuteObjectInfo(
        var name: String? = "",
        var obstacleId: Int? = 0,
        var pathId: Int? = 0,
        var sort: Int? = 0,
        var taskId: Int? = 0)
