/*
 * Display formatters for file sizes, signed percentages, rank changes and durations, plus
 * color-resource pickers that map positive values to one color, negative to green and zero or null
 * to grey.
 */
package com.teldatro.lib_store_home.utils

import com.teldatro.lib_store_home.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

object Utils {
    fun formatFileSize(length: Long): String {
        val K: Long = (1024)
        val M = K * K
        val G = M * K
        // Binary units with at most one decimal, truncated rather than rounded; 1536 gives
        // "1.5KB", while 1100 is 1.07 KB and gives "1KB".
        val formater = DecimalFormat()
        formater.maximumFractionDigits =1
        formater.roundingMode = RoundingMode.DOWN
        if (length >= G) {
            return formater.format(length / (G.toDouble())) + "GB"
        }

        if (length >= M) {
            val f1 = length.toDouble() / (M.toDouble())
            return formater.format(f1) + "MB"
        }

        if (length >= K) {
            return formater.format(length / K.toDouble()) + "KB"
        }

        // Below 1024, including negative lengths, the raw byte count is shown.
        return "${length}B"
    }

    fun doubleToPercent(number: Double, compare: Boolean = true): String {
        // The percent instance multiplies by 100 and follows the default locale, so 0.1234 formats
        // as about "12.34%".
        val percentFormat = NumberFormat.getPercentInstance()
        percentFormat.maximumFractionDigits = 2
        val percentString = percentFormat.format(number)

        // With compare on, zero gets "±" and positives get "+"; negatives already carry the
        // formatter's minus sign.
        return if (number == 0.0 && compare) {
            "±$percentString"
        } else if (number > 0.0 && compare) {
            "+$percentString"
        } else {
            percentString
        }
    }

    fun getTextColorByDouble(number: Number?, compare: Boolean = true) : Int {
        if (number == null) {
            return R.color.color_FFB2B2B2;
        }
        // Only Double values get sign-based colors; other Number types such as Int fall through to
        // black.
        if (number is Double) {
            return if (compare) {
                if (number > 0.0) {
                    R.color.color_FF1111;
                } else if (number < 0.0) {
                    R.color.work_circle_tag_green;
                } else {
                    R.color.color_FFB2B2B2;
                }
            } else {
                R.color.color_FF000000;
            }
        }
        return R.color.color_FF000000;
    }

    fun formatRank(rank : Int?) : String {
        if (rank == null) {
            return "-"
        }
        // Null and zero both show "-"; positive ranks get an explicit "+", negatives keep their
        // minus.
        if (rank == 0){
            return "-"
        } else if (rank > 0) {
            return "+$rank"
        }
        return "$rank"
    }

    fun getTextColorByRank(rank : Int?) : Int {
        if (rank == null) {
            return R.color.color_FFB2B2B2;
        }
        return if (rank > 0){
            R.color.color_FF1111;
        } else if (rank < 0){
            R.color.work_circle_tag_green;
        } else {
            R.color.color_FFB2B2B2;
        }

    }

    fun formatTime(seconds: Int) : String {
        if (seconds == 0) {
            return "0m"
        }
        // Under a minute shows "<1m" and under an hour shows whole minutes, so 125 gives "2m".
        if (1 <= seconds && seconds < 60) {
            return "<1m"
        }
        if (60 <= seconds && seconds < 60 * 60) {
            return "${seconds / 60}m"
        }
        // From one hour on, the leftover minutes are truncated; 3660 gives "1h1m" and 7200 gives
        // "2h".
        val hour: Int = seconds / 3600;
        val minute: Int = (seconds % 3600) / 60;
        if (minute == 0) {
            return "${hour}h"
        }
        return "${hour}h${minute}m"
    }
}
