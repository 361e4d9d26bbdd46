/*
 * Progress report that pairs a code with current and total counts; the companion holds two code
 * constants.
 */
package com.teldatro.model.ungroup

class PerCentBean(var code: Int, var currentProgress: Long, var totalProgress: Long) {
    var indexProgress: String? = ""
    var isVideo: Boolean = false

    companion object {
        const val TYPE_OSS_UPLOAD = 0
        const val TYPE_COMPRESS = 16
    }
}
