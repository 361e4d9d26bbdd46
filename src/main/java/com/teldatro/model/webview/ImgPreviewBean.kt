/*
 * Immutable data class holding a string list, an Int index and a callback string.
 */
package com.teldatro.model.webview

data class ImgPreviewBean(
    val imgs: List<String>,
    val index: Int,
    val callback: String
)
