package com.teldatro.libaicheck.utils

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

/**
 * Rounds to the nearest pixel: 10 at density 2.75 gives 27.5 + 0.5 = 28.
 */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Nothing truncates here, so the 0.5 stays: 10f at density 2 gives 20.5f.
 */
val Float.dp: Float get() = this * Resources.getSystem().displayMetrics.density + 0.5f

fun Float.toScoreSpannable(decimalPlaces: Int = 2, boldSizeSp: Int = 20, normalSizeSp: Int = 12): SpannableString {
    // Formats with the default locale. Where the decimal separator is not '.', no dot is found and
    // the whole string is styled bold.
    val scoreStr = String.format("%.${decimalPlaces}f", this)
    return scoreStr.toScoreSpannable(boldSizeSp, normalSizeSp)
}

fun String.toScoreSpannable(boldSizeSp: Int = 20, normalSizeSp: Int = 12): SpannableString {
    val spannable = SpannableString(this)
    
    // "85.50" gives "85" bold at boldSizeSp and ".50", dot included, at normalSizeSp. The true
    // flag reads sizes as dp.
    val dotIndex = this.indexOf('.')
    if (dotIndex != -1) {
        spannable.setSpan(
            AbsoluteSizeSpan(boldSizeSp, true),
            0,
            dotIndex,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            dotIndex,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        spannable.setSpan(
            AbsoluteSizeSpan(normalSizeSp, true),
            dotIndex,
            this.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else {
        spannable.setSpan(
            AbsoluteSizeSpan(boldSizeSp, true),
            0,
            this.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            this.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    
    return spannable
}
