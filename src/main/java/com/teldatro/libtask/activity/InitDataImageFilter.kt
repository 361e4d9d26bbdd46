/*
 * Predicate that returns true only for TaskExecutionDetailInputImageView instances, same as
 * AddEventsImageFilter.
 */
package com.teldatro.libtask.activity

import com.teldatro.libtask.widget.TaskExecutionDetailInputImageView

object InitDataImageFilter: (Any) -> Boolean{
    override fun invoke(obj: Any): Boolean {
        return obj is TaskExecutionDetailInputImageView
    }
}
