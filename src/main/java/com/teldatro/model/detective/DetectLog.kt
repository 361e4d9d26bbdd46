/*
 * Holds one log entry with an integer status, its text, and a time stored as a string.
 */
package com.teldatro.model.detective

 data class DetectLog(
    var logStatus: Int,
    var logInfo: String,
    var logTime: String
)
