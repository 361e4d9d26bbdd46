package net.torlevo.android.common.libs.lang

/**
 * A length of time, kept in milliseconds.
 */
class Duration private constructor(private val millis: Long) : Comparable<Duration> {

    fun toMillis(): Long = millis

    fun toSeconds(): Long = millis / 1000

    override fun compareTo(other: Duration): Int = millis.compareTo(other.millis)

    override fun equals(other: Any?): Boolean = other is Duration && other.millis == millis

    override fun hashCode(): Int = millis.hashCode()

    override fun toString(): String = "${millis}ms"

    companion object {
        @JvmStatic
        fun millis(value: Long): Duration = Duration(value)

        @JvmStatic
        fun seconds(value: Long): Duration = Duration(value * 1000)

        @JvmStatic
        fun minutes(value: Long): Duration = Duration(value * 60_000)

        @JvmStatic
        fun hours(value: Long): Duration = Duration(value * 3_600_000)
    }
}
