package com.teldatro.lib_patrol_shop.activity

import java.io.File

import kotlin.comparisons.compareValues

// Orders files from oldest to newest modification time.
class FileLastModifiedComparator : java.util.Comparator<File> {
    /**
     * Equal timestamps compare as 0; a missing file reports 0, so it sorts first.
     */
    override fun compare(f1: File, f2: File): Int {
        return compareValues(f1.lastModified(), f2.lastModified())
    }
}
