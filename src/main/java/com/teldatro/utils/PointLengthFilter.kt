/*
 * Limits what a text field accepts to a number with at most KEEP_SEVERAL_DECIMAL_PLACES fraction
 * digits and, when MAX_NUM is not 0, no larger than MAX_NUM. Android calls filter with the text
 * about to go in (source from start to end) and the current text (dest) with the range it
 * replaces. Returning "" rejects the input, null keeps it as typed, and any other sequence
 * replaces it. An empty field only gets a parse, bound and truncate pass. A non-empty field also
 * gets checks on the digits already after the dot, and any parse failure rejects the input.
 */
package com.teldatro.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

/**
 * @desc: 过滤浮点小数点位数
 * @param: KEEP_SEVERAL_DECIMAL_PLACES 最大小数位数
 * @param: 最大数 MAX_NUM =0表示不做数值限制
 */
class PointLengthFilter (index: Int, maxNum: Float = 0f): InputFilter{
    private var KEEP_SEVERAL_DECIMAL_PLACES = index
    /**
     * Public and mutable, so the bound can change after construction; 0 turns the upper bound off.
     */
    var MAX_NUM = maxNum
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var tmpStr = source
        // Empty source, as on a deletion, is let through unchanged.
        if ("" == source.toString()) {
            return null
        }
        val dValue = dest.toString()
        if (TextUtils.isEmpty(dValue)) {
            if (source.toString().toFloatOrNull() == null) {  //不是浮点数
                return ""
            }
            if (MAX_NUM != 0f) {  //不超过最大限制
                if (source.toString().toFloat() > MAX_NUM) {
                    return ""
                }
            }
            if (source.contains(".")) {
                val splitArray = source.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (splitArray.size > 1) {
                    if (splitArray[1].length > KEEP_SEVERAL_DECIMAL_PLACES) {
                        // Input into an empty field keeps only the allowed fraction digits: with 2
                        // places, "3.14159" becomes "3.14".
                        return splitArray[0] + "." + splitArray[1].subSequence(0, KEEP_SEVERAL_DECIMAL_PLACES)
                    }
                }
            }
        } else {
            try {
                // Once the field equals a nonzero MAX_NUM, nothing more is accepted. While the
                // field reads as zero, input passes only if the field already has a dot or the
                // source is ".".
                if (dValue.toFloat() == MAX_NUM && MAX_NUM != 0f || dValue.toFloat() == 0f && !dValue.contains(".") && source != ".") {
                    return ""
                }
                // Trailing empty pieces are dropped, so "12." splits to ["12"] and counts as
                // having no fraction digits yet.
                val splitArray = dValue.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (splitArray != null && splitArray.size > 1 && dend > dValue.indexOf(".")) {
                    // Rejects typing after the dot once the fraction is full: with 2 places and
                    // dest "1.23", 2 + 1 - 2 = 1 > 0. Edits before the dot are not affected by
                    // this check.
                    if (splitArray[1].length + 1 - KEEP_SEVERAL_DECIMAL_PLACES > 0) {
                        return ""
                    }
                }
                // Input of several characters placed after the dot is cut to the room left: dest
                // "12." with 2 places turns "4567" into "45", and dest "1.2" with 3 places gives
                // keepDecimalCount 2, so "456" becomes "45".
                if (end >= KEEP_SEVERAL_DECIMAL_PLACES && dValue.contains(".") && splitArray != null && dend > dValue.indexOf(".")) {
                    if (splitArray.size == 1) {
                        if ((dValue + source).toFloat() > MAX_NUM && MAX_NUM != 0f) {
                            return ""
                        }
                        return source.subSequence(start, KEEP_SEVERAL_DECIMAL_PLACES)
                    } else {
                        val keepDecimalCount = KEEP_SEVERAL_DECIMAL_PLACES - splitArray[1].length  //最终小数点最多有几位
                        return if (keepDecimalCount > 0) {
                            source.subSequence(start, keepDecimalCount)
                        } else {
                            ""
                        }
                    }
                }
                // The bound is checked on dest with source appended at its end.
                if ((dValue + source).toFloat() > MAX_NUM && MAX_NUM != 0f) {
                    return ""
                }
            } catch (e: Exception) {
                return ""
            }
            // A lone "." passes as is; a longer source with a dot is truncated as in the
            // empty-field case, and tmpStr is returned.
            if (source.contains(".") && source.toString() != ".") {
                val splitArray = source.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (splitArray.size > 1 && splitArray[1].length > KEEP_SEVERAL_DECIMAL_PLACES) {
                    tmpStr = splitArray[0] + "." + splitArray[1].subSequence(0, KEEP_SEVERAL_DECIMAL_PLACES)
                }
            }

        }
        return tmpStr
    }


}
