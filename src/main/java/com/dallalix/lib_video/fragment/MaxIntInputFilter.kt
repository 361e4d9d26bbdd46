/*
 * Accepts an edit only if the resulting text is a whole number from 0 up to but not including
 * maxInt, written without leading zeros.
 */
package com.dallalix.lib_video.fragment

import android.text.InputFilter
import android.text.Spanned

class MaxIntInputFilter(private val maxInt: Int) :
    InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        val startStr = dest.subSequence(0, dstart)
        val endStr = dest.subSequence(dend, dest.length)
        val destStr = "$startStr$source$endStr".trim()
        if (destStr.isEmpty()) return source
        // Rejects leading zeros such as "05" or "00", while a lone "0" still passes.
        if (destStr.length > 1 && destStr[0] == '0') {
            return ""
        }
        try {
            val num = destStr.toInt()
            // The upper bound is exclusive, so with maxInt 100, "99" passes and "100" is rejected;
            // text too long for an Int fails parsing and is rejected as well.
            if (num in 0 until maxInt) return source
        } catch (e: NumberFormatException) {
            return ""
        }
        return ""
    }
}
