/*
 * Describes one media attachment; everything is nullable except the integer media type.
 */
package com.teldatro.zeropage.model

data class ImageModel(
    var url: String?,
    var width: Int?,
    var height: Int?,
    var mediaType: Int,
    var mediaSize: String?
)
