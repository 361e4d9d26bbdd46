/*
 * Orders parts by String key ascending, and returns -1 whenever either part or its key is null.
 */
package com.oblaria.okhttplib.okhttp.platform

import com.oblaria.okhttplib.okhttp.Part
import java.util.Comparator

class PartComparator : Comparator<Part?> {
    override fun compare(o1: Part?, o2: Part?): Int {
        return o2?.key?.let { o1?.key?.compareTo(it) } ?: -1
    }
}
