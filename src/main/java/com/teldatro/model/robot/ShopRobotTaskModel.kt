/*
 * Read-only page of TaskListModel records with paging counters, all nullable and defaulting to
 * null.
 */
package com.teldatro.model.robot

data class ShopRobotTaskModel(
    val pages: Int? = null,
    val size: Int? = null,
    val total: Int? = null,
    val current: Int? = null,
    val records: List<TaskListModel>? = null,
)
