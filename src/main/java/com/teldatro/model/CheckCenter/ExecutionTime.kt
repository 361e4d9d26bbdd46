/*
 * Immutable record of three strings, startTime, endTime and executionTime, kept as unparsed text.
 */
package com.teldatro.model.CheckCenter

data class ExecutionTime(
        val endTime: String,
        val executionTime: String,
        val startTime: String
)
