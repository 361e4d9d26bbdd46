package com.teldatro.widget.workcircle

/** Hears a click on one of the date-sort presets, by its position. */
interface IWorkCircleSortClick {
    fun onViewClick(position: Int)
}
