/*
 * Holds one flow record whose id and time both default to null.
 */
package com.teldatro.model.ai.event

data class FlowEventRecordV2(
    val id: Long? = null,
    val recordTime: String? = null
)
