/*
 * Orders files oldest first by last-modified time; missing files read as 0 and sort first.
 */
package com.teldatro.camrea.secend.activity

import java.io.File
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class TempImgComparator : Comparator<File> {

    override fun compare(o1: File, o2: File): Int {
        return compareValues(o1.lastModified(), o2.lastModified())
    }

}
