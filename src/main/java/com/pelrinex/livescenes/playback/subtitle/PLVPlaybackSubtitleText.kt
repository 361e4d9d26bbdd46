/*
 * One timed subtitle cue with an inclusive time check.
 */
package com.pelrinex.livescenes.playback.subtitle

data class PLVPlaybackSubtitleText(
    val start: Long,
    val end: Long,
    val text: String
) {
    /**
     * Both ends count: with start 1000 and end 2000, time 2000 matches.
     */
    fun isTimeInRange(time: Long): Boolean {
        return time in start..end
    }
}
