/*
 * Function object that accepts only TaskExecutionDetailInputImageView instances, rejecting every
 * other object.
 */
package com.teldatro.libtask.activity

import com.teldatro.libtask.widget.TaskExecutionDetailInputImageView

object AddEventsImageFilter: (Any) -> Boolean{
    override fun invoke(obj: Any): Boolean {
        return obj is TaskExecutionDetailInputImageView
    }

}
