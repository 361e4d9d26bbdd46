/*
 * Holds a task's name, department and source type; ids are required, names nullable.
 */
package com.teldatro.model.cruise

data class ProblemTaskNameBean(
    val commitTime: String?,
    val deptId: Int,
    val deptName: String?,
    val taskId: Int,
    val taskName: String?,
    val taskSourceType: Int,
    val taskSourceTypeName: String?
)
