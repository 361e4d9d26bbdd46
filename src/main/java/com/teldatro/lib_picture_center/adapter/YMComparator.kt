/*
 * Orders pictures by createTime strings in descending order; a null createTime on o2 makes them
 * equal.
 */
package com.teldatro.lib_picture_center.adapter

import com.teldatro.model.ungroup.Pictures

import java.util.Comparator

class YMComparator : Comparator<Pictures> {
    override fun compare(o1: Pictures, o2: Pictures): Int {
        return o2.createTime?.compareTo(o1.createTime?:"") ?: 0
    }
}
