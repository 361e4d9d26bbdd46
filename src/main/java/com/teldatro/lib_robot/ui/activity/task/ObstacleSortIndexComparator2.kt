/*
 * Uses the same ordering as ObstacleSortIndexComparator1: by sortIndex after casting each element
 * to Obstacle.
 */
package com.teldatro.lib_robot.ui.activity.task

import com.teldatro.model.robot.Obstacle

internal class ObstacleSortIndexComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as Obstacle).sortIndex, (b as Obstacle).sortIndex)
}
