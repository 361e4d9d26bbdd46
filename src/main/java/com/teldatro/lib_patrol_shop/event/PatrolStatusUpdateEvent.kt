/*
 * Carries a patrol task's new status, its task id and optional extra values.
 */
package com.teldatro.lib_patrol_shop.event

data class PatrolStatusUpdateEvent(
    val status: String,
    val taskId: String,
    val extra: Map<String, Any>?
)
