/*
 * Holds one image's URL together with its size string.
 */
package com.teldatro.model.im

data class HistoryImgResponse(
    var imgUrl: String,
    var size: String
)
