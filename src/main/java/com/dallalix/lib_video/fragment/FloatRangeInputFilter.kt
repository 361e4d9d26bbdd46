/*
 * Accepts an edit only if the resulting text is a number from 0 to 1 with at most one digit after
 * the decimal point; returning an empty string rejects the typed input.
 */
package com.dallalix.lib_video.fragment

import android.text.InputFilter
import android.text.Spanned

class FloatRangeInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        // Rebuilds the text as it would read after the edit, so the whole value is checked rather
        // than only the typed part.
        val startStr = dest.subSequence(0, dstart)
        val endStr = dest.subSequence(dend, dest.length)
        val destStr = "$startStr$source$endStr".trim()
        // Empty text is allowed so the field can be cleared.
        if (destStr.isEmpty()) return source
        try {
            val num = destStr.toFloat()
            if (num in 0f..1f) {
                // One decimal digit at most, so "0.5" passes and "0.55" is rejected; "1.5" has
                // already failed the range check.
                if (destStr.contains(".")) {
                    destStr.substringAfter(".").let {
                        if (it.length > 1) return ""
                    }
                }
                return source
            }
        } catch (e: NumberFormatException) {
            return ""
        }
        return ""
    }
}
