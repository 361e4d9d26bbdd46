/*
 * An event with a required creation time and an optional picture URL, inheriting the hide flag.
 */
package com.teldatro.model.ai.event

data class DetectionEvent(
    val createTime: String,
    val picUrl: String?,
) : EventBaseEntity()
