/*
 * Mutable data class holding nullable keyPath and url strings, compared by value.
 */
package com.teldatro.model.webview

data class UploadFileBean(
    var keyPath: String?,
    var url: String?
)
