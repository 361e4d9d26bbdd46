/*
 * Holds a subtitle response with code, message, status and a Data page. The page has a total and a
 * list of raw JsonObjects, and Item names the typed fields for one entry, all nullable.
 */
package com.pelrinex.livescenes.video.subtitle.vo

import com.google.gson.JsonObject

data class PLVLiveSubtitleResponse(
    val code: Int?,
    val data: Data?,
    val message: String?,
    val status: String?
) {
    data class Data(
        val list: List<JsonObject>?,
        val total: Int?
    ) {
        data class Item(
            val duration: Int?,
            val index: Int?,
            val providerDuration: Int?,
            val relativeTime: Int?,
            val sliceType: Int?
        )
    }
}
