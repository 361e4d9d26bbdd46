package com.teldatro.utils

import android.widget.CompoundButton

/**
 * Makes a list of check boxes act as one choice: unCheck clears them all, getOne gives the
 * position of the checked one ("-1" when none is checked).
 */
object SelectorUtil {

    @JvmStatic
    fun unCheck(boxes: List<CompoundButton>) {
        for (box in boxes) {
            box.isChecked = false
        }
    }

    @JvmStatic
    fun getOne(boxes: List<CompoundButton>): String {
        return boxes.indexOfFirst { it.isChecked }.toString()
    }
}
