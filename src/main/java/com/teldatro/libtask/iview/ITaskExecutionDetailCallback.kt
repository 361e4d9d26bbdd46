/*
 * Row callback for execution details. It covers count selection with an apply count and a maximum,
 * deletion, and moving a row up or down.
 */
package com.teldatro.libtask.iview

interface ITaskExecutionDetailCallback {

    fun onSelectCount(mPosition: Int, applyCount: Int, applyMaxCount: Int)

    fun onDelete(mPosition: Int)

    fun onSortUp(position: Int)

    fun onSortDown(position: Int)
}
