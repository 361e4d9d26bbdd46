/*
 * Mutable data class holding two nullable strings and a Long, compared by value.
 */
package com.teldatro.model.webview

data class OpenCameraBean(
    var keyPath: String?,
    var url: String?,
    var videoTime: Long
)
