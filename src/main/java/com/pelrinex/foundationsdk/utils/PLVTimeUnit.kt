package com.pelrinex.foundationsdk.utils

/**
 * A length of time given in one unit and read in another (e.g. hours(1).toMillis() = 3600000).
 */
class PLVTimeUnit private constructor(private val millis: Long) {

    fun toMillis(): Long = millis

    fun toSeconds(): Long = millis / 1000

    companion object {
        @JvmStatic
        fun millis(value: Long): PLVTimeUnit = PLVTimeUnit(value)

        @JvmStatic
        fun seconds(value: Long): PLVTimeUnit = PLVTimeUnit(value * 1000)

        @JvmStatic
        fun minutes(value: Long): PLVTimeUnit = PLVTimeUnit(value * 60_000)

        @JvmStatic
        fun hours(value: Long): PLVTimeUnit = PLVTimeUnit(value * 3_600_000)
    }
}
