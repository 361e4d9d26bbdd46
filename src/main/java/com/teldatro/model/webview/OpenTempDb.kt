/*
 * Immutable data class with two Booleans, six Ints, a nullable watermark and a callback string.
 */
package com.teldatro.model.webview

data class OpenTempDb(
    val upload: Boolean,
    val related: Boolean,
    val taskId: Int,
    val deptId: Int,
    val count: Int,
    val minTime: Int,
    val maxTime: Int,
    val watermark: String?,
    val taskExpireHours:Int,
    val callback: String
)
