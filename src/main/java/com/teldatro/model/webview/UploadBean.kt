/*
 * Mutable data class of id and keyPath strings plus an Int type.
 */
package com.teldatro.model.webview

data class UploadBean(
    var id: String,
    var keyPath: String,
    var type: Int
)
