/*
 * Row callback in which every method takes the position of the affected item, and the two time
 * methods also take a time string.
 */
package com.teldatro.libtask.iview

interface ITaskChildCallback {

    fun onSelectTime(position: Int, taskPreTime: String)

    fun onSelectStartTime(position: Int, taskAfterTime: String)

    fun onDelete(position: Int)
}
