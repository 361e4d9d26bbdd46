/*
 * Sorts PathPointInfo elements ascending by sort; a non-PathPointInfo element throws
 * ClassCastException.
 */
package com.teldatro.lib_robot.ui.activity.map

import com.teldatro.model.robot.PathPointInfo

class MapEditActivityInitRecViewComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as PathPointInfo).sort, (b as PathPointInfo).sort)
}
