/*
 * Describes one attachment by its type, full URL and thumbnail URL; every field may be null.
 */
package com.teldatro.model.cruise

data class PictureProblemInfo(
        var attachType: Int? = null,
        var thumbUrl: String? = null,
        var url: String? = null
)
