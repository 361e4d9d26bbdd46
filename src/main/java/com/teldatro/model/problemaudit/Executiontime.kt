/*
 * Holds four nullable text timing fields, kept as strings without parsing.
 */
package com.teldatro.model.problemaudit

data class Executiontime(
    val executionTime: String?,
    val endTime: String?,
    val starTime: String?,
    val startTime: String?
)
