/*
 * UI helpers: dp-to-pixel conversion from the system display density, and score text where the
 * whole-number part is large and bold while the dot and decimals are smaller.
 */
package com.teldatro.libaicheck.utils

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import java.util.Locale

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 3 at density 1.5 gives 4.5 + 0.5 = 5.
 */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * No rounding is needed for a float result: 10f at density 2 gives 20f.
 */
val Float.dp: Float get() = this * Resources.getSystem().displayMetrics.density

/**
 * 85.456f with two places becomes "85.46"; with decimalPlaces 0 there is no dot, so all of it is
 * bold.
 */
fun Float.toScoreSpannable(decimalPlaces: Int = 2, boldSizeSp: Int = 20, normalSizeSp: Int = 12): SpannableString {
    // Formats with Locale.US so the decimal separator is always '.' and the split below applies.
    val scoreStr = String.format(Locale.US, "%.${decimalPlaces}f", this)
    return scoreStr.toScoreSpannable(boldSizeSp, normalSizeSp)
}

fun String.toScoreSpannable(boldSizeSp: Int = 20, normalSizeSp: Int = 12): SpannableString {
    val spannable = SpannableString(this)
    
    // For "85.50" the dot is at index 2: "85" gets the bold size and style, and ".50" gets the
    // normal size.
    val dotIndex = this.indexOf('.')
    if (dotIndex != -1) {
        // The true flag makes both sizes density-independent pixels.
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
