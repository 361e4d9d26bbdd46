/*
 * Holds one tag record as a mutable data class; only name is nullable.
 */
package com.teldatro.model.calendar

data class TaskTagModel(
    var createTime: Long,
    var creatorId: Int,
    var enterpriseId: Int,
    var id: Int,
    var name: String?,
    var status: Int
)
