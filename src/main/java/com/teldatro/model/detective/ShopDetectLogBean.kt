/*
 * Groups a display name, a report URL string and a list of DetectLog entries, where the name and
 * the list may be null.
 */
package com.teldatro.model.detective

data class ShopDetectLogBean(
    var showName: String?,
    var reportUrl: String,
    var userTaskLogs: List<DetectLog>?
)
