/*
 * Mutable SRT entry whose fields all start null, so it can be filled in piece by piece.
 */
package com.pelrinex.livescenes.playback.subtitle

data class SrtItem(
    var index: Int? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var text: String? = null
)
