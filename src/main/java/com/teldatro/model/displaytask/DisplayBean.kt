/*
 * Pairs an integer status with a non-null list of child-task detail beans.
 */
package com.teldatro.model.displaytask

data class DisplayBean(
    val status: Int,
    val list: List<DisplayChildTaskDetailBean>
)
