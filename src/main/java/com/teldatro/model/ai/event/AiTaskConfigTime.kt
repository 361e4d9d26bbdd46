/*
 * Serializable pair of start and end time strings, either of which may be null.
 */
package com.teldatro.model.ai.event

import java.io.Serializable

data class AiTaskConfigTime(
    var startTime: String?,
    var endTime: String?
) : Serializable
