/*
 * Holds three quality-level paths selected by the integer mode constants, and chooses one for
 * playback.
 */
package com.teldatro.train.player.model

data class ResolutionSource(
    val ultra: String = "",
    val high: String = "",
    val low: String = ""
) {
    companion object {
        const val MODE_ULTRA = 0
        const val MODE_HIGH = 1
        const val MODE_LOW = 2
    }

    /**
     * Any mode other than 0, 1 or 2 yields an empty string.
     */
    fun pathFor(mode: Int): String {
        return when (mode) {
            MODE_ULTRA -> ultra
            MODE_HIGH -> high
            MODE_LOW -> low
            else -> ""
        }
    }

    fun hasAllLevels(): Boolean {
        return ultra.isNotBlank() && high.isNotBlank() && low.isNotBlank()
    }

    /**
     * A blank ultra path falls back to defaultPath, and a null default gives an empty string.
     */
    fun preferredPlaybackPath(defaultPath: String?): String {
        val ultraPath = pathFor(MODE_ULTRA)
        if (ultraPath.isNotBlank()) {
            return ultraPath
        }
        return defaultPath.orEmpty()
    }

    fun asCandidates(): List<String> {
        return listOf(ultra, high, low)
    }
}
